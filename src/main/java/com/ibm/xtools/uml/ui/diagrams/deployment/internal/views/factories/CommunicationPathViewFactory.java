/*
 * Creates the view for a communication path by reusing the association view setup, then choosing
 * how its stereotypes are displayed. decorateView asks hasStereotypeImageData whether any applied
 * stereotype supplies shape image data, and sets the stereotype style to icon if so and to none
 * otherwise.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.views.factories;

import com.ibm.xtools.uml.msl.internal.operations.StereotypeOperations;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.views.factories.AssociationViewFactory;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeStyle;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Initialize values on the Association
 */
public class CommunicationPathViewFactory extends AssociationViewFactory {
	
	@Override
	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint,
			int index, boolean persisted) {		
		
		super.decorateView(containerView, view, semanticAdapter, semanticHint,
				index, persisted);
		
		// Stereotype Style
		UMLStereotypeStyle style = (UMLStereotypeStyle) view.getStyle(
				UmlnotationPackage.Literals.UML_STEREOTYPE_STYLE);
		// A view without a stereotype style is left as the superclass made it, and the style is
		// written only when the chosen display differs from the current one.
		if (style != null) {
			Element element = (Element)semanticAdapter.getAdapter(EObject.class);

			UMLStereotypeDisplay display = (hasStereotypeImageData(element))
					? UMLStereotypeDisplay.ICON_LITERAL
					: UMLStereotypeDisplay.NONE_LITERAL;
			if (style.getShowStereotype() != display)
				style.setShowStereotype(display);
		}
	}
	
   /**
    * Returns true as soon as one applied stereotype is both unsuppressed and has non-null shape
    * image data. For example, a suppressed stereotype with an image followed by an unsuppressed
    * one without an image yields false.
    */
   private boolean hasStereotypeImageData(Element element) {
		boolean bHasImage = false;

		List stereotypes = element.getAppliedStereotypes();
		// If no stereotypes, return false
		if (stereotypes.isEmpty()) {
			return false;
		}

		// If the stereotype does not have any supported image data, return
		// false
		Iterator iter = stereotypes.iterator();
		while (iter.hasNext()) {
			Stereotype tempStereotype = (Stereotype) iter.next();
			if (!StereotypeOperations.isSuppressed(tempStereotype)) {
				byte[] imageData = StereotypeOperations
						.getShapeImageData(tempStereotype);
				if (imageData != null) {
					bHasImage = true;
					break;
				}
			}
		}
		return bHasImage;
	}
}
