/*
 * Stand-in for the GMF runtime's SortFilterLabelProvider (the host, not served): the labels of the
 * sort and filter dialog's elements.
 */
package org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels of the dialog's elements.
 */
public abstract class SortFilterLabelProvider extends LabelProvider {
	// JFace's label provider
}
