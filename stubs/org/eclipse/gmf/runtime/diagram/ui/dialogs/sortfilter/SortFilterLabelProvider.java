/*
 * Stand-in for the GMF runtime's SortFilterLabelProvider (the host, not served): the labels of the
 * sort and filter dialog's columns.
 */
package org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the dialog's elements.
 */
public abstract class SortFilterLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
