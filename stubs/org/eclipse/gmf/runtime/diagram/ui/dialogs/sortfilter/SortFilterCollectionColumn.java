/*
 * Stand-in for the GMF runtime's SortFilterCollectionColumn (the host, not served): a column of
 * the sort and filter dialog and the sorter that orders by it.
 */
package org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter;

/**
 * A column of the sort and filter dialog.
 */
public class SortFilterCollectionColumn {

	private final SortFilterViewerSorter sorter;

	public SortFilterCollectionColumn(String name, SortFilterViewerSorter sorter) {
		this.sorter = sorter;
	}

	public SortFilterViewerSorter getSorter() {
		return sorter;
	}
}
