/*
 * Shape compartment that lays out an artifact's nested shapes with a canonical shape layout. It
 * installs component, canonical and drag-drop policies, and takes its title from the localized
 * deployment resources.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLShapeCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.ArtifactShapesCompartmentCanonicalEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.ArtifactShapesDropElementEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n.DeploymentDiagramResourceManager;

import org.eclipse.draw2d.LayoutManager;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.figures.CanonicalShapeCompartmentLayout;
import org.eclipse.gmf.runtime.notation.View;

public class ArtifactShapesCompartmentEditPart 
	extends UMLShapeCompartmentEditPart {

    public ArtifactShapesCompartmentEditPart(View view) {
        super(view);
    }
	
	protected LayoutManager getLayoutManager() {
		// A new layout is built on each call, backed by the viewer's map from figures to edit
		// parts.
		return new CanonicalShapeCompartmentLayout(
			getViewer().getVisualPartMap());
	}

    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        // These policies are installed after the superclass defaults, so each one replaces
        // whatever that role held before.
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new ArtifactShapesCompartmentCanonicalEditPolicy());
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new ArtifactShapesDropElementEditPolicy());
    }
    
    public String getCompartmentName() {
        return DeploymentDiagramResourceManager.ArtifactShapeCompartmentEditPart_title;
    }

}
