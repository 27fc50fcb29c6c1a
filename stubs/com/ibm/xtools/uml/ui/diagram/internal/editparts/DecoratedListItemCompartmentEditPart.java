/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): an item of a list
 * compartment, labelled with its element's name.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a list item.
 */
public class DecoratedListItemCompartmentEditPart extends TextCompartmentEditPart {

	public DecoratedListItemCompartmentEditPart(View view) {
		super(view);
	}

	protected boolean isNameShown() {
		return true;
	}
}
