/*
 * Stand-in for the modeler's UML model services (the host, not served): reads what a stereotype
 * says about how it is shown. A stereotype is suppressed when it has the keyword "suppressed";
 * its shape image is its first icon (a UML Image) with content, the content holding the image's
 * bytes in Base64.
 */
package com.ibm.xtools.uml.msl.internal.operations;

import java.util.Base64;
import java.util.Iterator;

import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Stereotype queries.
 */
public final class StereotypeOperations {

	/**
	 * The keyword that suppresses a stereotype.
	 */
	private static final String SUPPRESSED = "suppressed"; //$NON-NLS-1$

	private StereotypeOperations() {
	}

	/**
	 * @return whether the stereotype is suppressed
	 */
	public static boolean isSuppressed(Stereotype stereotype) {
		return stereotype.hasKeyword(SUPPRESSED);
	}

	/**
	 * @return the stereotype's shape image data, or null
	 */
	public static byte[] getShapeImageData(Stereotype stereotype) {
		for (Iterator i = stereotype.getIcons().iterator(); i.hasNext();) {
			String content = ((Image) i.next()).getContent();
			if (content != null) {
				return Base64.getMimeDecoder().decode(content);
			}
		}
		return null;
	}
}
