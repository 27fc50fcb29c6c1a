/*
 * Stand-in for the GMF runtime's ViewService (the host, not served): makes notation views through
 * the view providers that plugin.xml registers, then the host's own.
 */
package org.eclipse.gmf.runtime.diagram.core.services;

import com.ibm.xtools.uml.ui.diagram.internal.providers.UMLViewProvider;

import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The service that creates views.
 */
public final class ViewService extends Service {

	private static ViewService instance;

	private ViewService() {
		super("org.eclipse.gmf.runtime.diagram.core.viewProviders"); //$NON-NLS-1$
		// GMF's ViewService never names a particular provider, but this stub adds UMLViewProvider
		// itself, after the super constructor has set up the extension point.
		addProvider(new UMLViewProvider());
	}

	public static synchronized ViewService getInstance() {
		if (instance == null) {
			instance = new ViewService();
		}
		return instance;
	}

	/**
	 * Creates a diagram, a node or an edge as the kind says.
	 */
	public View createView(Class viewKind, IAdaptable semanticAdapter, View containerView, String semanticHint,
		int index, boolean persisted, PreferencesHint preferencesHint) {
		if (viewKind == Diagram.class) {
			return createDiagram(semanticAdapter, semanticHint, preferencesHint);
		}
		if (viewKind == Edge.class) {
			return createEdge(semanticAdapter, containerView, semanticHint, index, persisted, preferencesHint);
		}
		return createNode(semanticAdapter, containerView, semanticHint, index, persisted, preferencesHint);
	}

	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		// Providers are tried in list order and the first non-null diagram wins, whereas GMF
		// orders them by priority and asks only those whose provides accepts the operation.
		for (Iterator i = getProviders().iterator(); i.hasNext();) {
			Diagram diagram = ((AbstractViewProvider) i.next()).createDiagram(semanticAdapter, diagramKind,
				preferencesHint);
			if (diagram != null) {
				return diagram;
			}
		}
		return null;
	}

	public Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
		boolean persisted, PreferencesHint preferencesHint) {
		for (Iterator i = getProviders().iterator(); i.hasNext();) {
			Node node = ((AbstractViewProvider) i.next()).createNode(semanticAdapter, containerView, semanticHint,
				index, persisted, preferencesHint);
			if (node != null) {
				return node;
			}
		}
		return null;
	}

	public Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
		boolean persisted, PreferencesHint preferencesHint) {
		for (Iterator i = getProviders().iterator(); i.hasNext();) {
			Edge edge = ((AbstractViewProvider) i.next()).createEdge(semanticAdapter, containerView, semanticHint,
				index, persisted, preferencesHint);
			if (edge != null) {
				return edge;
			}
		}
		return null;
	}
}
