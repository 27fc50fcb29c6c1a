/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): the edit part of
 * a UML diagram, which gives dropped elements their views.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editpolicies.UMLDiagramDragDropEditPolicy;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a UML diagram.
 */
public class UMLDiagramEditPart extends DiagramEditPart {

	public UMLDiagramEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new UMLDiagramDragDropEditPolicy());
	}
}
