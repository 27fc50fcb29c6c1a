/*
 * Stand-in for the GMF runtime's MEditingDomain (the host, not served): the one editing domain,
 * whose resource set holds the models that the host opens. Commands write to the models as nested
 * writes; work that waits for the outermost write to end then runs, as the host's listeners hear
 * of a transaction's changes once it commits.
 */
package org.eclipse.gmf.runtime.emf.core.edit;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * The editing domain of the models.
 */
public class MEditingDomain {

	public static final MEditingDomain INSTANCE = new MEditingDomain();

	private final ResourceSet resourceSet = new ResourceSetImpl();

	private int writes;

	private final Set afterWrite = new LinkedHashSet();

	public static MEditingDomain getInstance() {
		return INSTANCE;
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	/**
	 * Starts a write to the models; writes nest.
	 */
	public void startWrite() {
		writes++;
	}

	/**
	 * Ends a write; when the outermost one ends, runs the work that waited for it.
	 */
	public void endWrite() {
		if (--writes == 0) {
			while (!afterWrite.isEmpty()) {
				Runnable work = (Runnable) afterWrite.iterator().next();
				afterWrite.remove(work);
				work.run();
			}
		}
	}

	/**
	 * Runs the work now, or once when the current write ends.
	 */
	public void runAfterWrite(Runnable work) {
		if (writes == 0) {
			work.run();
		} else {
			afterWrite.add(work);
		}
	}
}
