/*
 * Stand-in for the GMF runtime's ListCompartmentEditPart (the host, not served): a compartment
 * that lists its children.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.Comparator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a list compartment.
 */
public class ListCompartmentEditPart extends ResizableCompartmentEditPart {

	public ListCompartmentEditPart(View view) {
		super(view);
	}

	/**
	 * @return whether the change alters the list's semantic children
	 */
	protected boolean hasModelChildrenChanged(Notification evt) {
		return false;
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
}
