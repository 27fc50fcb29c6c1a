/*
 * Stand-in for the GMF runtime's SortFilterViewerSorter (the host, not served): a JFace sorter
 * that compares strings with its ICU4J collator in its sorting direction.
 */
package org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter;

import com.ibm.icu.text.Collator;

import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * A sorter of the dialog's elements.
 */
public abstract class SortFilterViewerSorter extends ViewerSorter {

	/**
	 * The column to sort by.
	 */
	protected int criteria;

	/**
	 * The collator that compares the strings.
	 */
	protected Collator collator = Collator.getInstance();

	private SortingDirection sortingDirection = SortingDirection.ASCENDING_LITERAL;

	public void setSortingDirection(SortingDirection direction) {
		this.sortingDirection = direction;
	}

	/**
	 * @return the order of the two strings, reversed when descending
	 */
	protected int compareString(String string1, String string2) {
		int result = collator.compare(string1 == null ? "" : string1, string2 == null ? "" : string2); //$NON-NLS-1$ //$NON-NLS-2$
		return SortingDirection.DESCENDING_LITERAL.equals(sortingDirection) ? -result : result;
	}
}
