/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): shape style
 * helpers.
 */
package com.ibm.xtools.uml.ui.diagram.internal.util;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Shape style helpers.
 */
public final class UMLShapeStyleUtil {

	private UMLShapeStyleUtil() {
	}

	/**
	 * @return whether the view's element has an unsuppressed stereotype with a shape image
	 */
	public static boolean hasShapeStereotypeImage(View view) {
		return false;
	}
}
