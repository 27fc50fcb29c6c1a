/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): the sort and
 * filter contents of a list of the suppliers of the host element's client dependencies for which
 * isDependencyForList holds.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editpolicies;

import com.ibm.xtools.uml.ui.diagram.internal.dialogs.sortfilter.NamedElementViewerSorter;
import com.ibm.xtools.uml.ui.diagram.internal.l10n.UMLDiagramResourceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterCollectionColumn;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterElement;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SortFilterContentEditPolicy;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.NamedElement;

/**
 * The sort and filter contents of a dependency supplier list.
 */
public abstract class AbstractDependencySupplierListFilterContentEditPolicy extends SortFilterContentEditPolicy {

	/**
	 * @return whether the dependency's suppliers belong in the list
	 */
	protected abstract boolean isDependencyForList(Dependency dependency);

	public List getCollectionColumns() {
		return Collections.singletonList(new SortFilterCollectionColumn(UMLDiagramResourceManager.SortFilter_Name,
			new NamedElementViewerSorter(1)));
	}

	public List getContents() {
		List contents = new ArrayList();
		Object element = ((IGraphicalEditPart) getHost()).resolveSemanticElement();
		if (element instanceof NamedElement) {
			for (Iterator i = ((NamedElement) element).getClientDependencies().iterator(); i.hasNext();) {
				Dependency dependency = (Dependency) i.next();
				if (isDependencyForList(dependency)) {
					for (Iterator j = dependency.getSuppliers().iterator(); j.hasNext();) {
						contents.add(new SortFilterElement(true, j.next()));
					}
				}
			}
		}
		return contents;
	}
}
