/*
 * Stand-in for the GMF runtime's OperationUtil (the host, not served): with one thread and no
 * transactions, a read operation just runs its work.
 */
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.gmf.runtime.emf.core.edit.MRunnable;

/**
 * Runs work inside model operations.
 */
public final class OperationUtil {

	private OperationUtil() {
	}

	public static Object runAsRead(MRunnable runnable) {
		return runnable.run();
	}
}
