/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): the compartment of
 * a shape's tagged values.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a tagged value compartment.
 */
public class TaggedValuesCompartmentEditPart extends GraphicalEditPart {

	public TaggedValuesCompartmentEditPart(View view) {
		super(view);
	}
}
