/*
 * Stand-in for the GMF runtime's AbstractViewFactory (the host, not served): makes a notation
 * view with the hint as its type, the adapter's element, and the factory's styles, inserts it in
 * its container at the index, then lets the subclass decorate it.
 */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Base of the view factories; it makes nodes unless a subclass makes another kind of view.
 */
public abstract class AbstractViewFactory {

	private PreferencesHint preferencesHint;

	public View createView(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
		boolean persisted, PreferencesHint hint) {
		this.preferencesHint = hint;
		View view = createViewObject();
		view.getStyles().addAll(createStyles(view));
		view.setType(semanticHint == null ? "" : semanticHint); //$NON-NLS-1$
		EObject element = semanticAdapter == null ? null : (EObject) semanticAdapter.getAdapter(EObject.class);
		if (element != null && (containerView == null || containerView.getElement() != element)) {
			view.setElement(element);
		}
		if (view instanceof Edge) {
			containerView.getDiagram().insertEdge((Edge) view, persisted);
		} else if (containerView != null) {
			if (index < 0 || index > containerView.getChildren().size()) {
				containerView.insertChild(view, persisted);
			} else {
				containerView.insertChildAt(view, index);
			}
		}
		decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		return view;
	}

	/**
	 * @return a new, empty view of the kind this factory makes
	 */
	protected View createViewObject() {
		return NotationFactory.eINSTANCE.createNode();
	}

	/**
	 * @return the styles a new view gets
	 */
	protected List createStyles(View view) {
		return new ArrayList();
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
		int index, boolean persisted) {
		// nothing by default
	}

	protected ViewService getViewService() {
		return ViewService.getInstance();
	}

	protected PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}
}
