/*
 * Orders deployments by the name of each one's first supplier. The viewer compare unwraps
 * SortFilterElement data, casts it to Deployment and passes it to the Comparator compare. That
 * method also resolves each View to its semantic element and compares names with compareString
 * when criteria is NAME.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers;

import com.ibm.icu.text.Collator;

import java.util.Comparator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterElement;
import org.eclipse.gmf.runtime.diagram.ui.dialogs.sortfilter.SortFilterViewerSorter;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.NamedElement;

/**
 * ViewerSorter for Deployment dialog.
 * 
 */
public class DeploymentViewerSorter
		extends SortFilterViewerSorter
		implements Comparator {

	/**
	 * Constant for the name column.
	 */
	public static final int NAME = 1;

	/**
	 * The title is not used; criteria always starts as NAME here.
	 */
	public DeploymentViewerSorter(String title) {
		this.criteria = NAME;
	}

	public DeploymentViewerSorter(int criteria) {
		this.criteria = criteria;
	}

	public int compare(Viewer viewer, Object obj1, Object obj2) {
		if (obj1 instanceof SortFilterElement) {
			obj1 = ((SortFilterElement) obj1).getData();
		}
		if (obj2 instanceof SortFilterElement) {
			obj2 = ((SortFilterElement) obj2).getData();
		}

		Deployment item1 = (Deployment) obj1;
		Deployment item2 = (Deployment) obj2;

		return compare(item1, item2);
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		if (obj1 instanceof View) {
			obj1 = ViewUtil.resolveSemanticElement((View) obj1);
		}
		if (obj2 instanceof View) {
			obj2 = ViewUtil.resolveSemanticElement((View) obj2);
		}

		// identical strength
		collator.setStrength(Collator.IDENTICAL);

		// Any pair that is not two deployments, and any criteria other than NAME, compares as
		// equal and returns 0.
		if (obj1 instanceof Deployment && obj2 instanceof Deployment) {

			Deployment item1 = (Deployment) obj1;
			Deployment item2 = (Deployment) obj2;

			switch (criteria) {
			case NAME:
				return compareString(get(item1, NAME), get(item2, NAME));
			default:
				return 0;
			}
		}
		return 0;
	}

	private String get(Deployment deployment, int columnIndex) {
		// A null deployment, a deployment with no suppliers, or a column other than NAME yields
		// this empty string.
		String result = "";
		if (deployment == null) {
			return result;
		}
		switch (columnIndex) {
		case NAME:
			EList suppliers = deployment.getSuppliers();
			if(suppliers.size() > 0) {
				// Only the first supplier counts: suppliers [web, db] give "web", so deployments
				// that share a first supplier tie.
				result = ((NamedElement)suppliers.get(0)).getName();
			}
			break;
		default:
			break;
		}
		return result;
	}
}
