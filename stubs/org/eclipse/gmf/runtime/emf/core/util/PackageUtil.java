/*
 * Stand-in for the GMF runtime's PackageUtil (the host, not served): finds a metamodel element
 * by its id, "package.Class.feature", among the registered packages.
 */
package org.eclipse.gmf.runtime.emf.core.util;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EPackage;

/**
 * Metamodel look-ups.
 */
public final class PackageUtil {

	private PackageUtil() {
	}

	/**
	 * @return the package, classifier or feature that the id names, or null
	 */
	public static ENamedElement getElement(String id) {
		String[] names = id.split("\\."); //$NON-NLS-1$
		for (Iterator i = new ArrayList(EPackage.Registry.INSTANCE.keySet()).iterator(); i.hasNext();) {
			EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage((String) i.next());
			if (ePackage == null || !names[0].equals(ePackage.getName())) {
				continue;
			}
			if (names.length == 1) {
				return ePackage;
			}
			EClassifier classifier = ePackage.getEClassifier(names[1]);
			if (names.length == 2 || !(classifier instanceof EClass)) {
				return classifier;
			}
			return ((EClass) classifier).getEStructuralFeature(names[2]);
		}
		return null;
	}
}
