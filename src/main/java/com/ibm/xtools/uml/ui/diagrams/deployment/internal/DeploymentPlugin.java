package com.ibm.xtools.uml.ui.diagrams.deployment.internal;

/**
 * The deployment diagram plug-in. Its id is the one that plugin.xml declares.
 */
public final class DeploymentPlugin {

	/**
	 * The plug-in's id.
	 */
	private static final String PLUGIN_ID = "com.ibm.xtools.uml.ui.diagrams.deployment"; //$NON-NLS-1$

	/**
	 * All members are static, so no instance is needed.
	 */
	private DeploymentPlugin() {
	}

	/**
	 * @return the plug-in's id
	 */
	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
