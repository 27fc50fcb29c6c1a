/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): a shape
 * compartment of a UML shape, which gives dropped elements their views in it.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editpolicies.UMLShapeCompartmentDragDropEditPolicy;

import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a UML shape compartment.
 */
public abstract class UMLShapeCompartmentEditPart extends ShapeCompartmentEditPart {

	public UMLShapeCompartmentEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new UMLShapeCompartmentDragDropEditPolicy());
	}
}
