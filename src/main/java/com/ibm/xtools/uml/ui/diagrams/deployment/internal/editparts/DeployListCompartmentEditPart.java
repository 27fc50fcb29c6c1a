/*
 * List compartment whose rows follow the element's client dependencies. It rebuilds children only
 * when that feature changes. Rows are sorted with a DeploymentViewerSorter built for the requested
 * column and direction, and a name change triggers re-sorting and re-filtering.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.DeployFilterContentEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.DeployListCompartmentCanonicalEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.DeployListDropElementEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n.DeploymentDiagramResourceManager;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers.DeploymentViewerSorter;

import java.util.Comparator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.UMLPackage;

public class DeployListCompartmentEditPart extends ListCompartmentEditPart {

	public DeployListCompartmentEditPart(View view) {
		super(view);
	}

	protected boolean hasModelChildrenChanged(Notification evt) {
		// Only changes to clientDependency count as child changes; every other feature leaves the
		// children as they are.
		return UMLPackage.Literals.NAMED_ELEMENT__CLIENT_DEPENDENCY.equals(evt.getFeature());
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new DeployListDropElementEditPolicy());
		// This role is a plain string key, not an EditPolicyRoles constant, so any lookup must use
		// exactly the same text.
		installEditPolicy("Sortfilter_contentPolicy", new DeployFilterContentEditPolicy()); //$NON-NLS-1$
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new DeployListCompartmentCanonicalEditPolicy());
	}
	
	public String getCompartmentName() {
		return DeploymentDiagramResourceManager.DeployListCompartmentEditPart_title;
	}
	
	protected Comparator getComparator(String name, SortingDirection sortingDirection) {
		// A new sorter is made on each call, keyed by the column name and set to the given
		// direction.
		DeploymentViewerSorter comparator = new DeploymentViewerSorter(name);
		comparator.setSortingDirection(sortingDirection);
		return comparator;
	}
	
	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart#isAffectingSortingFiltering(java.lang.Object)
	 */
	protected boolean isAffectingSortingFiltering(Object feature) {
		// The feature is compared by identity with the name literal. Only a name change returns
		// true, which makes the list re-sort and re-filter.
		if (UMLPackage.Literals.NAMED_ELEMENT__NAME == feature) {
			// content affecting - so update view
			return true;
		}
		return false;
	}	
	
}
