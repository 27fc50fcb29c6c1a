/*
 * Stand-in for the GMF runtime's MEditingDomain (the host, not served): the one editing domain,
 * whose resource set holds the models that the host opens.
 */
package org.eclipse.gmf.runtime.emf.core.edit;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * The editing domain of the models.
 */
public class MEditingDomain {

	public static final MEditingDomain INSTANCE = new MEditingDomain();

	private final ResourceSet resourceSet = new ResourceSetImpl();

	public static MEditingDomain getInstance() {
		return INSTANCE;
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}
}
