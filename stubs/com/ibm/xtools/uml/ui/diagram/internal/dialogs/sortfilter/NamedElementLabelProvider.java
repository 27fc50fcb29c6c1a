/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): labels named
 * elements by their names.
 */
package com.ibm.xtools.uml.ui.diagram.internal.dialogs.sortfilter;

import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterElement;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterLabelProvider;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Labels of named elements.
 */
public class NamedElementLabelProvider extends SortFilterLabelProvider {

	public String getText(Object element) {
		Object data = element instanceof SortFilterElement ? ((SortFilterElement) element).getData() : element;
		return data instanceof NamedElement ? ((NamedElement) data).getName() : null;
	}
}
