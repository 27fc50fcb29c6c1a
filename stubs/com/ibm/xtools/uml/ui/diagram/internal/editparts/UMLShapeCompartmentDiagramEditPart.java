/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): a diagram shown
 * as the shapes of a compartment.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a shape compartment diagram.
 */
public class UMLShapeCompartmentDiagramEditPart extends UMLDiagramEditPart {

	public UMLShapeCompartmentDiagramEditPart(View view) {
		super(view);
	}
}
