/*
 * Stand-in for the GMF runtime's ViewUtil (the host, not served): helpers over notation views.
 */
package org.eclipse.gmf.runtime.diagram.core.util;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.emf.core.util.ProxyUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * View helpers.
 */
public final class ViewUtil {

	private ViewUtil() {
	}

	/**
	 * @return the view's element (a compartment's is its container's), proxies resolved; null
	 *         when it is gone
	 */
	public static EObject resolveSemanticElement(View view) {
		return view == null ? null : ProxyUtil.resolve(view.getElement());
	}

	/**
	 * Sets the feature on the view, or on the view's style of the feature's class.
	 */
	public static void setStructuralFeatureValue(View view, EStructuralFeature feature, Object value) {
		EClass owner = feature.getEContainingClass();
		EObject target = owner.isSuperTypeOf(view.eClass()) ? view : view.getStyle(owner);
		if (target != null) {
			target.eSet(feature, value);
		}
	}
}
