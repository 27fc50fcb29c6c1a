/*
 * Stand-in for the GMF runtime's GraphicalEditPart (the host, not served): a GEF edit part whose
 * model is a notation view. Its model children are the view's visible children; while active it
 * listens to its view, the view's styles and its semantic element and hands each change to
 * handleNotificationEvent.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a view.
 */
public abstract class GraphicalEditPart extends AbstractGraphicalEditPart
	implements IGraphicalEditPart, NotificationListener {

	/**
	 * The listeners added by addListenerFilter, by id: the element and its adapter.
	 */
	private final Map listenerFilters = new HashMap();

	/**
	 * How many listener filters it holds on its view's styles.
	 */
	private int styleListeners;

	public GraphicalEditPart(View view) {
		setModel(view);
	}

	protected List getModelChildren() {
		return getNotationView().getVisibleChildren();
	}

	protected IFigure createFigure() {
		Figure figure = new Figure();
		figure.setLayoutManager(new ToolbarLayout());
		return figure;
	}

	protected final void createEditPolicies() {
		createDefaultEditPolicies();
	}

	/**
	 * Installs the edit part's policies.
	 */
	protected void createDefaultEditPolicies() {
		installEditPolicy(org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles.SEMANTIC_ROLE,
			new org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy());
	}

	/**
	 * Listens before the policies activate, so the views they make show up, and first catches up
	 * with the views (e.g. edges) that other policies made before it listened.
	 */
	public void activate() {
		addListenerFilter("View", this, getNotationView()); //$NON-NLS-1$
		listenToStyles();
		addSemanticListeners();
		refresh();
		super.activate();
	}

	public void deactivate() {
		removeSemanticListeners();
		stopListeningToStyles();
		removeListenerFilter("View"); //$NON-NLS-1$
		super.deactivate();
	}

	/**
	 * Listens to each of the view's styles, whose changes reach the view's edit part.
	 */
	private void listenToStyles() {
		stopListeningToStyles();
		for (Iterator i = getNotationView().getStyles().iterator(); i.hasNext();) {
			addListenerFilter("Style" + styleListeners++, this, (EObject) i.next()); //$NON-NLS-1$
		}
	}

	private void stopListeningToStyles() {
		while (styleListeners > 0) {
			removeListenerFilter("Style" + --styleListeners); //$NON-NLS-1$
		}
	}

	protected void addSemanticListeners() {
		EObject element = resolveSemanticElement();
		if (element != null) {
			addListenerFilter("SemanticModel", this, element); //$NON-NLS-1$
		}
	}

	protected void removeSemanticListeners() {
		removeListenerFilter("SemanticModel"); //$NON-NLS-1$
	}

	/**
	 * Passes the element's changes to the listener until the filter is removed by its id.
	 */
	protected void addListenerFilter(String filterId, final NotificationListener listener, EObject element) {
		removeListenerFilter(filterId);
		Adapter adapter = new AdapterImpl() {

			public void notifyChanged(Notification notification) {
				if (!notification.isTouch()) {
					listener.notifyChanged(notification);
				}
			}
		};
		element.eAdapters().add(adapter);
		listenerFilters.put(filterId, new Object[] {element, adapter});
	}

	protected void removeListenerFilter(String filterId) {
		Object[] filter = (Object[]) listenerFilters.remove(filterId);
		if (filter != null) {
			((EObject) filter[0]).eAdapters().remove(filter[1]);
		}
	}

	/**
	 * Listens again to the semantic element and what the edit part follows with it.
	 */
	protected void reactivateSemanticModel() {
		removeSemanticListeners();
		addSemanticListeners();
	}

	public void notifyChanged(Notification notification) {
		handleNotificationEvent(notification);
	}

	/**
	 * @return whether the change of the semantic model alters the children
	 */
	protected boolean hasModelChildrenChanged(Notification evt) {
		return false;
	}

	/**
	 * Refreshes the children or connections when the view's change, the parent's children when
	 * this view's visibility changes, and the children where hasModelChildrenChanged says so;
	 * listens to the view's styles again when they change.
	 */
	protected void handleNotificationEvent(Notification event) {
		Object feature = event.getFeature();
		if (event.getNotifier() == getNotationView()) {
			if (NotationPackage.Literals.VIEW__VISIBLE.equals(feature) && getParent() != null) {
				getParent().refresh();
			} else if (NotationPackage.Literals.VIEW__PERSISTED_CHILDREN.equals(feature)
				|| NotationPackage.Literals.VIEW__TRANSIENT_CHILDREN.equals(feature)) {
				refreshChildren();
			} else if (NotationPackage.Literals.VIEW__SOURCE_EDGES.equals(feature)) {
				refreshSourceConnections();
			} else if (NotationPackage.Literals.VIEW__TARGET_EDGES.equals(feature)) {
				refreshTargetConnections();
			} else if (NotationPackage.Literals.VIEW__STYLES.equals(feature)) {
				listenToStyles();
			}
		} else if (hasModelChildrenChanged(event)) {
			refreshChildren();
		}
		refreshVisuals();
	}

	/**
	 * @return the child edit part whose view has the type
	 */
	public IGraphicalEditPart getChildBySemanticHint(String semanticHint) {
		for (Iterator i = getChildren().iterator(); i.hasNext();) {
			IGraphicalEditPart child = (IGraphicalEditPart) i.next();
			if (semanticHint.equals(child.getNotationView().getType())) {
				return child;
			}
		}
		return null;
	}

	/**
	 * @return the figure that holds the child's figure
	 */
	protected IFigure getContentPaneFor(IGraphicalEditPart editPart) {
		return getContentPane();
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		IGraphicalEditPart child = (IGraphicalEditPart) childEditPart;
		IFigure pane = getContentPaneFor(child);
		pane.add(child.getFigure(), index <= pane.getChildren().size() ? index : -1);
	}

	protected void removeChildVisual(EditPart childEditPart) {
		IFigure figure = ((IGraphicalEditPart) childEditPart).getFigure();
		figure.getParent().remove(figure);
	}
}
