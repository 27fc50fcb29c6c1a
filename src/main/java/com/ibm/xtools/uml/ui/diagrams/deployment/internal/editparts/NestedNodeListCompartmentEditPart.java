/*
 * Lists a node's nested nodes as rows in a compartment, sorted and filtered by name. The rows
 * refresh only when the node's nested node list changes and re-sort only when a name changes,
 * using a named-element sorter built from the chosen preference and direction.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.dialogs.sortfilter.NamedElementViewerSorter;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.NestedNodeListCompartmentCanonicalEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.NestedNodeListDropElementEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.NestedNodeListFilterContentEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n.DeploymentDiagramResourceManager;

import java.util.Comparator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.UMLPackage;

public class NestedNodeListCompartmentEditPart
	extends ListCompartmentEditPart {

    public NestedNodeListCompartmentEditPart(View view) {
        super(view);
    }

    /**
     * A notification on any feature other than the nested node list returns false, so only adding,
     * removing or reordering nested nodes refreshes the rows.
     */
    protected boolean hasModelChildrenChanged(Notification evt) {
        return UMLPackage.Literals.NODE__NESTED_NODE.equals(evt.getFeature());
    }

    protected void createDefaultEditPolicies() {
        
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new NestedNodeListDropElementEditPolicy());
        // The sort/filter policy is keyed by this literal string rather than a role constant, so
        // any lookup of it must use the same string.
        installEditPolicy("Sortfilter_contentPolicy", //$NON-NLS-1$
            new NestedNodeListFilterContentEditPolicy());
        installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new NestedNodeListCompartmentCanonicalEditPolicy());
    }

    public String getCompartmentName() {
        return DeploymentDiagramResourceManager.DeployNestedNodeCompartmentEditPart_title;
    }

    /**
     * Identity comparison works because the feature literal is one shared instance; renaming a
     * nested node re-sorts and re-filters, while any other feature change does not.
     */
    protected boolean isAffectingSortingFiltering(Object feature) {
        if(UMLPackage.Literals.NAMED_ELEMENT__NAME == feature) {
            return true;
        }
        return false;
    }
    
    protected Comparator getComparator(String preference, SortingDirection direction) {
        // One sorter class covers both orders: it compares by the given preference and then takes
        // the requested ascending or descending direction.
        NamedElementViewerSorter sorter = new NamedElementViewerSorter(preference);
        sorter.setSortingDirection(direction);
        return sorter;
    }
}
