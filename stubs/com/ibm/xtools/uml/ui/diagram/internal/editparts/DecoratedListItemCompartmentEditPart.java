/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): an item of a list
 * compartment, labelled with its element's name.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.NamedElement;

/**
 * The edit part of a list item.
 */
public class DecoratedListItemCompartmentEditPart extends GraphicalEditPart {

	public DecoratedListItemCompartmentEditPart(View view) {
		super(view);
	}

	protected IFigure createFigure() {
		return new Label();
	}

	/**
	 * Shows the element's name.
	 */
	protected void refreshVisuals() {
		EObject element = resolveSemanticElement();
		if (element instanceof NamedElement) {
			((Label) getFigure()).setText(((NamedElement) element).getName());
		}
	}
}
