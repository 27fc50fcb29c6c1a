package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

/**
 * Debug options for Deployment.
 *
 */
public final class DeploymentDebugOptions {

	/**
	 * Holds only option keys, so it is never instantiated. Every key extends DEBUG, e.g. the
	 * plugin id followed by "/debug/methods/entering", so all keys share one prefix.
	 */
	private DeploymentDebugOptions() {
	}

	/**
	 * Debug option indicating if Deployment is in "debug" mode.
	 */
	public static final String DEBUG =  DeploymentPlugin.getPluginId() + "/debug"; //$NON-NLS-1$

	/**
	 * Debug Option indicating if exceptions are being caught.
	 */
	public static final String EXCEPTIONS_CATCHING = DeploymentDebugOptions.DEBUG + "/exceptions/catching"; //$NON-NLS-1$

	/**
	 * Debug Option indicating if exceptions are being thrown.
	 */
	public static final String EXCEPTIONS_THROWING = DeploymentDebugOptions.DEBUG + "/exceptions/throwing"; //$NON-NLS-1$

	/**
	 * Debug Option indicating if method entry is being indicated.
	 */
	public static final String METHODS_ENTERING = DeploymentDebugOptions.DEBUG + "/methods/entering"; //$NON-NLS-1$

	/**
	 * Debug Option indicating if method exit is being indicated.
	 */
	public static final String METHODS_EXITING = DeploymentDebugOptions.DEBUG + "/methods/exiting"; //$NON-NLS-1$
}
