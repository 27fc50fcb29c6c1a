/*
 * Stand-in for the GMF runtime's ProxyUtil (the host, not served): resolves proxies through
 * EMF.
 */
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;

/**
 * Proxy resolution.
 */
public final class ProxyUtil {

	private ProxyUtil() {
	}

	/**
	 * @return the object itself, or the one a proxy stands for (null when it can't be found)
	 */
	public static EObject resolve(EObject object) {
		if (object == null || !object.eIsProxy()) {
			return object;
		}
		EObject resolved = EcoreUtil.resolve(object, MEditingDomain.getInstance().getResourceSet());
		return resolved.eIsProxy() ? null : resolved;
	}
}
