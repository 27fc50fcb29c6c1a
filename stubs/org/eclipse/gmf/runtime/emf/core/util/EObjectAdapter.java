/*
 * Stand-in for the GMF runtime's EObjectAdapter (the host, not served): adapts to the object it
 * holds.
 */
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

/**
 * An adaptable that holds a model element.
 */
public class EObjectAdapter implements IAdaptable {

	private final EObject element;

	public EObjectAdapter(EObject element) {
		this.element = element;
	}

	public Object getAdapter(Class adapter) {
		return adapter.isInstance(element) ? element : null;
	}
}
