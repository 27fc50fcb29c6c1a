/*
 * Stand-in for the GMF runtime's ListCompartmentEditPart (the host, not served): a compartment
 * that lists its children, ordered by getComparator for each key of its view's sorting style when
 * sorting is automatic; while active it listens to its children's elements too, and re-sorts when
 * that style changes or on the changes that isAffectingSortingFiltering names.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a list compartment.
 */
public class ListCompartmentEditPart extends GraphicalEditPart {

	/**
	 * How many listener filters it holds on the children's elements.
	 */
	private int sortFilterListeners;

	public ListCompartmentEditPart(View view) {
		super(view);
	}

	/**
	 * @return the visible child views, sorted by the sorting style's keys when it is automatic
	 */
	protected List getModelChildren() {
		List children = new ArrayList(super.getModelChildren());
		SortingStyle style = getSortingStyle();
		if (style != null && Sorting.AUTOMATIC_LITERAL.equals(style.getSorting())) {
			List keys = new ArrayList(style.getSortingKeys().entrySet());
			// the first key decides: the stable sorts run from the last key to the first
			for (int i = keys.size() - 1; i >= 0; i--) {
				Map.Entry key = (Map.Entry) keys.get(i);
				Comparator comparator = getComparator((String) key.getKey(), (SortingDirection) key.getValue());
				if (comparator != null) {
					Collections.sort(children, comparator);
				}
			}
		}
		return children;
	}

	private SortingStyle getSortingStyle() {
		return (SortingStyle) getNotationView().getStyle(NotationPackage.Literals.SORTING_STYLE);
	}

	/**
	 * @return the comparator that orders the list by the key in the direction
	 */
	protected Comparator getComparator(String name, SortingDirection direction) {
		return null;
	}

	/**
	 * @return whether a change of the feature re-sorts or re-filters the list
	 */
	protected boolean isAffectingSortingFiltering(Object feature) {
		return false;
	}

	/**
	 * Re-sorts when the sorting style changes, or a change of the semantic model affects sorting.
	 */
	protected void handleNotificationEvent(Notification event) {
		Object notifier = event.getNotifier();
		if (notifier instanceof SortingStyle
			|| notifier != getNotationView() && isAffectingSortingFiltering(event.getFeature())) {
			refreshChildren();
		}
		super.handleNotificationEvent(event);
	}

	public void activate() {
		super.activate();
		listenToSortFilterNotifiers();
	}

	public void deactivate() {
		stopListeningToSortFilterNotifiers();
		super.deactivate();
	}

	protected void refreshChildren() {
		super.refreshChildren();
		if (isActive()) {
			listenToSortFilterNotifiers();
		}
	}

	private void listenToSortFilterNotifiers() {
		stopListeningToSortFilterNotifiers();
		for (Iterator i = getNotationView().getChildren().iterator(); i.hasNext();) {
			EObject element = ViewUtil.resolveSemanticElement((View) i.next());
			if (element != null) {
				addListenerFilter("SortFilter" + sortFilterListeners++, this, element); //$NON-NLS-1$
			}
		}
	}

	private void stopListeningToSortFilterNotifiers() {
		while (sortFilterListeners > 0) {
			removeListenerFilter("SortFilter" + --sortFilterListeners); //$NON-NLS-1$
		}
	}
}
