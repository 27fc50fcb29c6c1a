/*
 * Stand-in for the GMF runtime's SortFilterContentEditPolicy (the host, not served): gives a list
 * compartment's sort and filter dialog its columns and elements.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.List;

import org.eclipse.gef.editpolicies.AbstractEditPolicy;

/**
 * The sort and filter contents of a list compartment.
 */
public abstract class SortFilterContentEditPolicy extends AbstractEditPolicy {

	/**
	 * @return the dialog's columns
	 */
	public abstract List getCollectionColumns();

	/**
	 * @return the elements, as SortFilterElements
	 */
	public abstract List getContents();
}
