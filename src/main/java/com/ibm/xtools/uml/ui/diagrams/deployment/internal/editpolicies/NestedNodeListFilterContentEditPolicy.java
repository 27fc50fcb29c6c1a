/*
 * Supplies the sort/filter dialog for a nested node list compartment. It provides one sortable
 * name column, labels from NamedElementLabelProvider, and one entry per nested node of the host's
 * semantic Node.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.ui.diagram.internal.dialogs.sortfilter.NamedElementLabelProvider;
import com.ibm.xtools.uml.ui.diagram.internal.dialogs.sortfilter.NamedElementViewerSorter;
import com.ibm.xtools.uml.ui.diagram.internal.l10n.UMLDiagramResourceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterCollectionColumn;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterElement;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterLabelProvider;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SortFilterContentEditPolicy;
import org.eclipse.gmf.runtime.emf.core.util.ProxyUtil;
import org.eclipse.uml2.uml.Node;

public class NestedNodeListFilterContentEditPolicy
	extends SortFilterContentEditPolicy {

	public static final String NAME = UMLDiagramResourceManager.SortFilter_Name;

	public List getCollectionColumns() {
		return createOperationColumns();
	}

	public SortFilterLabelProvider getLabelProvider() {
		return new NamedElementLabelProvider();
	}

	private List createOperationColumns() {
		List list = new ArrayList();
		// The list holds exactly one column, inserted at index 0 and titled with NAME.
		list.add(0, new SortFilterCollectionColumn(NAME, new NamedElementViewerSorter(
				1)));
		
		
		return list;
	}

	/**
	 * @see SortFilterContentEditPolicy#getContents()
	 */
	public List getContents() {
		List contents = new ArrayList();
		// The host must be a GraphicalEditPart. When its semantic element is not a Node,
		// references stays null and an empty list is returned.
		Object uml2element = ViewUtil.resolveSemanticElement(((GraphicalEditPart)
				getHost()).getNotationView());
		List references = null;
		if (uml2element instanceof Node) {
			references = ((Node) uml2element).getNestedNodes();
		}
		if (null != references) {
			for (Iterator iter = references.iterator(); iter.hasNext();) {
				// Each nested node is resolved through ProxyUtil before wrapping, and every entry
				// is created with the flag set to true.
				Object element = ProxyUtil.resolve((EObject) iter.next());
				contents.add(new SortFilterElement(true, element));
			}
			return contents;
		} else
			return contents;
	}
}
