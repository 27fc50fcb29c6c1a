/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): the compartment
 * that shows a shape's stereotype image.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an image compartment.
 */
public class ImageCompartmentEditPart extends GraphicalEditPart {

	public ImageCompartmentEditPart(View view) {
		super(view);
	}
}
