/*
 * Stand-in for the modeler's UML element types (the host, not served): helpers over instance
 * specifications.
 */
package com.ibm.xtools.uml.type.util;

import java.util.Iterator;

import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.InstanceSpecification;

/**
 * Instance specification helpers.
 */
public final class InstanceSpecificationUtil {

	private InstanceSpecificationUtil() {
	}

	/**
	 * @return whether one of the instance's classifiers is an active class
	 */
	public static boolean isActiveClassifier(InstanceSpecification instance) {
		for (Iterator i = instance.getClassifiers().iterator(); i.hasNext();) {
			Object classifier = i.next();
			if (classifier instanceof Class && ((Class) classifier).isActive()) {
				return true;
			}
		}
		return false;
	}
}
