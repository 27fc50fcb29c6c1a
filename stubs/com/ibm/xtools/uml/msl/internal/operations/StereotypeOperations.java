/*
 * Stand-in for the modeler's UML model services (the host, not served): reads what a stereotype
 * says about how it is shown.
 */
package com.ibm.xtools.uml.msl.internal.operations;

import org.eclipse.uml2.uml.Stereotype;

/**
 * Stereotype queries.
 */
public final class StereotypeOperations {

	private StereotypeOperations() {
	}

	/**
	 * @return whether the stereotype is suppressed
	 */
	public static boolean isSuppressed(Stereotype stereotype) {
		return false;
	}

	/**
	 * @return the stereotype's shape image data, or null
	 */
	public static byte[] getShapeImageData(Stereotype stereotype) {
		return null;
	}
}
