/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): shape style
 * helpers.
 */
package com.ibm.xtools.uml.ui.diagram.internal.util;

import com.ibm.xtools.uml.msl.internal.operations.StereotypeOperations;

import java.util.Iterator;

import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Stereotype;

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
		Object element = ViewUtil.resolveSemanticElement(view);
		if (!(element instanceof Element)) {
			return false;
		}
		for (Iterator i = ((Element) element).getAppliedStereotypes().iterator(); i.hasNext();) {
			Stereotype stereotype = (Stereotype) i.next();
			if (!StereotypeOperations.isSuppressed(stereotype)
				&& StereotypeOperations.getShapeImageData(stereotype) != null) {
				return true;
			}
		}
		return false;
	}
}
