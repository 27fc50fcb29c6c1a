/*
 * Stand-in for the GMF runtime's SortFilterElement (the host, not served): an element of the sort
 * and filter dialog.
 */
package org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter;

/**
 * An element of the sort and filter dialog.
 */
public class SortFilterElement {

	private final Object data;

	public SortFilterElement(boolean visible, Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
}
