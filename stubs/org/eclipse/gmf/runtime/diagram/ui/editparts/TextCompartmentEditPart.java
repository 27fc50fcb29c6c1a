/*
 * Stand-in for the GMF runtime's TextCompartmentEditPart (the host, not served): a label in a
 * shape's header, such as its name.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.NamedElement;

/**
 * The edit part of a text compartment.
 */
public class TextCompartmentEditPart extends GraphicalEditPart {

	public TextCompartmentEditPart(View view) {
		super(view);
	}

	protected IFigure createFigure() {
		return new Label();
	}

	/**
	 * @return whether the label shows the element's name: in a Name compartment
	 */
	protected boolean isNameShown() {
		return "Name".equals(getNotationView().getType()); //$NON-NLS-1$
	}

	/**
	 * Shows the element's name where isNameShown says so.
	 */
	protected void refreshVisuals() {
		EObject element = resolveSemanticElement();
		if (isNameShown() && element instanceof NamedElement) {
			((Label) getFigure()).setText(((NamedElement) element).getName());
		}
	}
}
