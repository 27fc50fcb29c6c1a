/*
 * Stand-in for the GMF runtime's ResizableCompartmentEditPart (the host, not served): the edit
 * part of a named compartment of a shape.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a compartment.
 */
public class ResizableCompartmentEditPart extends GraphicalEditPart {

	public ResizableCompartmentEditPart(View view) {
		super(view);
	}

	/**
	 * @return the compartment's title; by default its view's type
	 */
	public String getCompartmentName() {
		return getNotationView().getType();
	}
}
