/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): object helpers.
 */
package com.ibm.xtools.uml.ui.diagram.internal.util;

import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.InstanceSpecification;

/**
 * Object helpers.
 */
public final class ObjectUtils {

	private ObjectUtils() {
	}

	/**
	 * @return whether the instance is typed by an association, that is, is a link
	 */
	public static boolean isInstanceOfAssociation(InstanceSpecification instance) {
		return !instance.getClassifiers().isEmpty() && instance.getClassifiers().get(0) instanceof Association;
	}
}
