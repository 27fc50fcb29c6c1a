/*
 * Stand-in for the GMF runtime's MRunnable (the host, not served): work run inside a model
 * operation.
 */
package org.eclipse.gmf.runtime.emf.core.edit;

/**
 * Work that reads or writes the model.
 */
public interface MRunnable {

	/**
	 * @return the work's result
	 */
	Object run();
}
