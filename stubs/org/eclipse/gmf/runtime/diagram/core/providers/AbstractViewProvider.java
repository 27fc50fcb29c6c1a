/*
 * Stand-in for the GMF runtime's AbstractViewProvider (the host, not served): asks its subclass
 * for the view factory class of a diagram, node or edge, and creates the view through it.
 */
package org.eclipse.gmf.runtime.diagram.core.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractViewFactory;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A view provider that maps what it is asked for to view factory classes.
 */
public abstract class AbstractViewProvider {

	protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		return null;
	}

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return null;
	}

	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return null;
	}

	/**
	 * @return the element's metaclass, or the element type's before the element exists
	 */
	protected EClass getSemanticEClass(IAdaptable semanticAdapter) {
		if (semanticAdapter == null) {
			return null;
		}
		EObject element = getSemanticElement(semanticAdapter);
		if (element != null) {
			return element.eClass();
		}
		IElementType type = (IElementType) semanticAdapter.getAdapter(IElementType.class);
		return type == null ? null : type.getEClass();
	}

	protected EObject getSemanticElement(IAdaptable semanticAdapter) {
		return semanticAdapter == null ? null : (EObject) semanticAdapter.getAdapter(EObject.class);
	}

	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		return (Diagram) create(getDiagramViewClass(semanticAdapter, diagramKind), semanticAdapter, null, diagramKind,
			-1, true, preferencesHint);
	}

	public Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
		boolean persisted, PreferencesHint preferencesHint) {
		return (Node) create(getNodeViewClass(semanticAdapter, containerView, semanticHint), semanticAdapter,
			containerView, semanticHint, index, persisted, preferencesHint);
	}

	public Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
		boolean persisted, PreferencesHint preferencesHint) {
		return (Edge) create(getEdgeViewClass(semanticAdapter, containerView, semanticHint), semanticAdapter,
			containerView, semanticHint, index, persisted, preferencesHint);
	}

	private View create(Class factoryClass, IAdaptable semanticAdapter, View containerView, String semanticHint,
		int index, boolean persisted, PreferencesHint preferencesHint) {
		// This stub has no provides test, unlike GMF, where ViewService asks each provider's
		// provides before creating anything; here a null factory class just makes create return
		// null, and ViewService then tries the next provider.
		if (factoryClass == null) {
			return null;
		}
		try {
			AbstractViewFactory factory = (AbstractViewFactory) factoryClass.getDeclaredConstructor().newInstance();
			return factory.createView(semanticAdapter, containerView, semanticHint, index, persisted,
				preferencesHint);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
