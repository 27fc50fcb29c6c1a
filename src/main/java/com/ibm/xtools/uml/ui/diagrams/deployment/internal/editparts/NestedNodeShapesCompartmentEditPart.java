/*
 * Shows a node's nested nodes as shapes inside a compartment, laid out by a canonical shape layout
 * and given component, canonical and drag-and-drop policies for nested nodes.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLShapeCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.NestedNodeShapesCompartmentCanonicalEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.NestedNodeShapesDropElementEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n.DeploymentDiagramResourceManager;

import org.eclipse.draw2d.LayoutManager;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.figures.CanonicalShapeCompartmentLayout;
import org.eclipse.gmf.runtime.notation.View;

public class NestedNodeShapesCompartmentEditPart
	extends UMLShapeCompartmentEditPart {

    
    /**
     * Public constructor.
     * 
     * @param view
     */
    public NestedNodeShapesCompartmentEditPart(View view) {
        super(view);
    }

    protected LayoutManager getLayoutManager() {
        // A new layout is built on each call from the viewer's visual part map, so the edit part
        // must be attached to a viewer first.
        LayoutManager layout = new CanonicalShapeCompartmentLayout(getViewer().getVisualPartMap());
        return layout;
    }

    protected void createDefaultEditPolicies() {
        // Superclass policies go in first so the three installed below replace any held under the
        // same roles.
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy());
        installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new NestedNodeShapesCompartmentCanonicalEditPolicy());
        installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new NestedNodeShapesDropElementEditPolicy());
    }

    public String getCompartmentName() {
        // Returns the localized title that names this compartment.
        return DeploymentDiagramResourceManager.NestedNodeShapeCompartmentEditPart_title;
    }
}
