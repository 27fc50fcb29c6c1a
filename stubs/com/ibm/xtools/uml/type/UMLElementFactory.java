/*
 * Stand-in for the modeler's UML element types (the host, not served): creates an element of a
 * type in a container.
 */
package com.ibm.xtools.uml.type;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Creates UML elements.
 */
public final class UMLElementFactory {

	private UMLElementFactory() {
	}

	/**
	 * @return the new element, or null when the container can't hold it
	 */
	public static EObject createElement(EObject container, IElementType elementType, Map parameters,
		IProgressMonitor progressMonitor) {
		return null;
	}
}
