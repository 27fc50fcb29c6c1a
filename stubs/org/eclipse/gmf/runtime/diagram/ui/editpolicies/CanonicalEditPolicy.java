/*
 * Stand-in for the GMF runtime's CanonicalEditPolicy (the host, not served): keeps the host
 * view's children in step with getSemanticChildrenList, on activation and on each change of the
 * host's semantic element (or of what it owns, such as its deployments) while enabled, once the
 * command that made the change ends, and makes edges for getSemanticConnectorsList between the
 * views of their ends, preferring the host's own child views.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Keeps a view's children canonical.
 */
public abstract class CanonicalEditPolicy extends AbstractEditPolicy {

	private boolean enabled = true;

	private EObject semanticHost;

	private final Runnable refresher = new Runnable() {

		public void run() {
			if (semanticHost != null) {
				refresh();
			}
		}
	};

	private final Adapter semanticListener = new EContentAdapter() {

		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (!notification.isTouch()) {
				MEditingDomain.getInstance().runAfterWrite(refresher);
			}
		}
	};

	public void activate() {
		super.activate();
		semanticHost = resolveSemanticElement();
		if (semanticHost != null) {
			semanticHost.eAdapters().add(semanticListener);
		}
		refresh();
	}

	public void deactivate() {
		if (semanticHost != null) {
			semanticHost.eAdapters().remove(semanticListener);
			semanticHost = null;
		}
		super.deactivate();
	}

	protected EObject resolveSemanticElement() {
		return ((IGraphicalEditPart) getHost()).resolveSemanticElement();
	}

	/**
	 * @return the elements that must have a child view
	 */
	protected abstract List getSemanticChildrenList();

	/**
	 * @return the relationships that must have an edge
	 */
	protected List getSemanticConnectorsList() {
		return Collections.EMPTY_LIST;
	}

	protected EObject getSourceElement(EObject relationship) {
		return null;
	}

	protected EObject getTargetElement(EObject relationship) {
		return null;
	}

	protected String getDefaultFactoryHint() {
		return null;
	}

	/**
	 * @return the hint for a new child view of the element
	 */
	protected String getFactoryHint(IAdaptable elementAdapter, String defaultHint) {
		return defaultHint;
	}

	/**
	 * @return whether a child view whose element is not listed may be deleted
	 */
	protected boolean shouldDeleteView(View view) {
		return true;
	}

	public void enableRefresh(boolean enable) {
		enabled = enable;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Deletes the child views of elements no longer listed, then creates the views and edges that
	 * are missing.
	 */
	public void refresh() {
		if (!isEnabled() || resolveSemanticElement() == null) {
			return;
		}
		View host = ((IGraphicalEditPart) getHost()).getNotationView();
		List semanticChildren = getSemanticChildrenList();
		for (Iterator i = new ArrayList(host.getChildren()).iterator(); i.hasNext();) {
			View child = (View) i.next();
			if (!semanticChildren.contains(ViewUtil.resolveSemanticElement(child)) && shouldDeleteView(child)) {
				EcoreUtil.remove(child);
			}
		}
		for (Iterator i = semanticChildren.iterator(); i.hasNext();) {
			EObject element = (EObject) i.next();
			if (element != null && findView(host, element, false) == null) {
				IAdaptable adapter = new EObjectAdapter(element);
				ViewService.getInstance().createNode(adapter, host, getFactoryHint(adapter, getDefaultFactoryHint()), -1,
					true, ((IGraphicalEditPart) getHost()).getDiagramPreferencesHint());
			}
		}
		for (Iterator i = getSemanticConnectorsList().iterator(); i.hasNext();) {
			createEdge(host, (EObject) i.next());
		}
	}

	private void createEdge(View host, EObject relationship) {
		View diagram = host.getDiagram();
		View source = findEnd(host, getSourceElement(relationship));
		View target = findEnd(host, getTargetElement(relationship));
		if (source == null || target == null || findEdge(source, relationship) != null) {
			return;
		}
		Edge edge = ViewService.getInstance().createEdge(new EObjectAdapter(relationship), diagram, null, -1, true,
			((IGraphicalEditPart) getHost()).getDiagramPreferencesHint());
		if (edge != null) {
			edge.setSource(source);
			edge.setTarget(target);
		}
	}

	/**
	 * @return the host's child view of the element, else the first view of it in the diagram
	 */
	private static View findEnd(View host, EObject element) {
		View view = findView(host, element, false);
		return view != null ? view : findView(host.getDiagram(), element, true);
	}

	private static Edge findEdge(View source, EObject relationship) {
		for (Iterator i = source.getSourceEdges().iterator(); i.hasNext();) {
			Edge edge = (Edge) i.next();
			if (edge.getElement() == relationship) {
				return edge;
			}
		}
		return null;
	}

	/**
	 * @return the child view (or, deep, the descendant view) that shows the element itself
	 */
	private static View findView(View container, EObject element, boolean deep) {
		if (element == null) {
			return null;
		}
		for (Iterator i = container.getChildren().iterator(); i.hasNext();) {
			View child = (View) i.next();
			if (child.isSetElement() && child.getElement() == element) {
				return child;
			}
			View found = deep ? findView(child, element, true) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
