/*
 * Diagram edit part for deployment diagrams. After the superclass defaults are installed, it puts
 * InstanceDropElementEditPolicy in the drag-drop role, replacing the inherited drop handling.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLDiagramEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.InstanceDropElementEditPolicy;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

public class DeploymentDiagramEditPart extends UMLDiagramEditPart {
	
	public DeploymentDiagramEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {		
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new InstanceDropElementEditPolicy());
	}
}
