/*
 * Stand-in for the GMF runtime's SortFilterElement (the host, not served): an element of the sort
 * and filter dialog, and whether it is shown.
 */
package org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter;

/**
 * An element of the sort and filter dialog.
 */
public class SortFilterElement {

	private final boolean visible;

	private final Object data;

	public SortFilterElement(boolean visible, Object data) {
		this.visible = visible;
		this.data = data;
	}

	public boolean isVisible() {
		return visible;
	}

	public Object getData() {
		return data;
	}
}
