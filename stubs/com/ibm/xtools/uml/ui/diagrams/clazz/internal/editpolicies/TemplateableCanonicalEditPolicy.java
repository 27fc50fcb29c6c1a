/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): keeps a templateable
 * element's template parameter compartment in step with its owned template signature.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.editpolicies;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.TemplateSignature;
import org.eclipse.uml2.uml.TemplateableElement;

/**
 * The canonical policy of a templateable element.
 */
public class TemplateableCanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * @return the owned template signature, if any
	 */
	protected List getSemanticChildrenList() {
		EObject element = resolveSemanticElement();
		TemplateSignature signature = element instanceof TemplateableElement
			? ((TemplateableElement) element).getOwnedTemplateSignature()
			: null;
		return signature == null ? Collections.EMPTY_LIST : Collections.singletonList(signature);
	}

	protected String getDefaultFactoryHint() {
		return "TemplateParameterListCompartment"; //$NON-NLS-1$
	}

	/**
	 * Only a signature's compartment goes with its signature; the element's other children stay.
	 */
	protected boolean shouldDeleteView(View view) {
		return view.getElement() instanceof TemplateSignature;
	}
}
