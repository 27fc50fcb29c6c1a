/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): orders named
 * elements, or their views, by name.
 */
package com.ibm.xtools.uml.ui.diagram.internal.dialogs.sortfilter;

import java.util.Comparator;

import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterElement;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterViewerSorter;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.uml2.uml.NamedElement;

/**
 * A sorter of named elements by name.
 */
public class NamedElementViewerSorter extends SortFilterViewerSorter implements Comparator {

	/**
	 * Sorts by name, whatever the column title.
	 */
	public NamedElementViewerSorter(String title) {
		this(1);
	}

	public NamedElementViewerSorter(int criteria) {
		this.criteria = criteria;
	}

	public int compare(Viewer viewer, Object obj1, Object obj2) {
		return compare(obj1, obj2);
	}

	public int compare(Object obj1, Object obj2) {
		return compareString(getName(obj1), getName(obj2));
	}

	private static String getName(Object object) {
		if (object instanceof SortFilterElement) {
			object = ((SortFilterElement) object).getData();
		}
		if (object instanceof View) {
			object = ViewUtil.resolveSemanticElement((View) object);
		}
		return object instanceof NamedElement ? ((NamedElement) object).getName() : null;
	}
}
