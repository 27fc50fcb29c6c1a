package com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers;

/**
 * Constants used by diagram objects for the deployment diagram.
 */
public class DeploymentProperites {

	/**
	 * The providers compare view types with these strings. A changed value no longer matches views
	 * whose type holds the old string.
	 */
	public static final String ID_DEPLOYMENT_LIST_COMPARTMENT = "DeploymentListCompartment"; //$NON-NLS-1$

	public static final String ID_NESTED_NODE_LIST_COMPARTMENT = "NestedNodeListCompartment"; //$NON-NLS-1$

	public static final String ID_DEPLOYMENT_SHAPE_COMPARTMENT = "DeploymentShapeCompartment"; //$NON-NLS-1$

	public static final String ID_NESTED_NODE_SHAPE_COMPARTMENT = "NestedNodeShapeCompartment"; //$NON-NLS-1$

	public static final String ID_ARTIFACT_SHAPE_COMPARTMENT = "ArtifactShapeCompartment"; //$NON-NLS-1$
	
	public static final String ID_SLOT_COMPARTMENT = "SlotCompartment"; //$NON-NLS-1$
}
