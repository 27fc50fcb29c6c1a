/*
 * Stand-in for the modeler's UML core (the host, not served): tells whether an element is an
 * instance specification of a kind of classifier.
 */
package com.ibm.xtools.uml.core.internal.util;

import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InstanceSpecification;

/**
 * Instance specification helpers.
 */
public final class UMLInstanceSpecificationUtil {

	private UMLInstanceSpecificationUtil() {
	}

	/**
	 * @return whether the element is an instance specification with a classifier of the kind or
	 *         of a kind below it
	 */
	public static boolean isInstanceSpecificationOf(EObject element, EClass kind) {
		if (!(element instanceof InstanceSpecification)) {
			return false;
		}
		for (Iterator i = ((InstanceSpecification) element).getClassifiers().iterator(); i.hasNext();) {
			if (kind.isSuperTypeOf(((Classifier) i.next()).eClass())) {
				return true;
			}
		}
		return false;
	}
}
