/*
 * Holds the localized strings for the deployment diagram UI, along with fixed image file names. On
 * first load, the static initializer asks NLS to fill each public non-final String field from the
 * messages bundle, using the field name as the key. Callers read the fields statically; for
 * example, the deploy command in the sibling edit policy takes its label from Command_Deploy.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * Manage the localization
 */
public final class DeploymentDiagramResourceManager
	extends NLS {

	/**
	 * Base name of the properties bundle that NLS loads.
	 */
	private static final String BUNDLE_NAME = "com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n.messages"; //$NON-NLS-1$

	/**
	 * These final constants are image file names fixed in code, not bundle keys.
	 */
	public static final String DESC_ACTION_SHOWDEPLOYCOMPARTMENT = "deploy_comp_vis.gif"; //$NON-NLS-1$
	public static final String DESC_ACTION_NESTEDNODECOMPARTMENT = "nested_node_comp_vis.gif"; //$NON-NLS-1$
	/**
	 * Shares its image file with the nested-node list compartment action.
	 */
	public static final String DESC_ACTION_NESTEDNODEGRAPHICALCOMPARTMENT = "nested_node_comp_vis.gif"; //$NON-NLS-1$
	public static final String DESC_ACTION_DEPLOYMENTSHAPECOMPARTMENT = "deployment_shape_comp_vis.gif"; //$NON-NLS-1$
	public static final String DESC_ACTION_SHOWSLOTLISTCOMPARTMENT = "slot_comp_vis.gif"; //$NON-NLS-1$

	/**
	 * Each field below is filled by NLS and holds null until the static initializer runs.
	 */
	public static String DeployListCompartmentEditPart_title;
	public static String DeploymentPropertyDescriptors_ShowDeployListCompartment;
	public static String ShowDeployCompartmentAction_ActionToolTipText;
	public static String ShowDeployCompartmentAction_ActionLabelText;
	public static String DeployNestedNodeCompartmentEditPart_title;
	public static String DeploymentPropertyDescriptors_ShowNestedNodeCompartment;
	public static String ShowNestedNodeCompartmentAction_ActionToolTipText;
	public static String ShowNestedNodeCompartmentAction_ActionLabelText;
	public static String ShowNestedNodeShapesCompartmentAction_ActionToolTipText;
	public static String ShowNestedNodeShapesCompartmentAction_ActionLabelText;
	public static String DeploymentShapeCompartmentEditPart_title;
	public static String DeploymentPropertyDescriptors_ShowDeploymentShapeCompartment;
	public static String ShowDeploymentShapeCompartmentAction_ActionToolTipText;
	public static String ShowDeploymentShapeCompartmentAction_ActionLabelText;
	public static String SlotCompartmentAction_ActionLabelText;
	public static String SlotCompartmentAction_ActionToolTipText;
	public static String deployment_attribute_menuItem;
	public static String deployment_node_menuItem;
	public static String deployment_nodeInstance_menuItem;
	public static String ObjectDeployShapeCompartmentEditPart_title;
	public static String ArtifactShapeCompartmentEditPart_title;
	public static String NestedNodeShapeCompartmentEditPart_title;

	public static String Command_Deploy;
	static {
		// Runs once when the class is first used, so the fields are populated before any read.
		NLS.initializeMessages(BUNDLE_NAME,
			DeploymentDiagramResourceManager.class);
	}

	/**
	 * The class is used only through its static fields, so no instance is ever needed.
	 */
	private DeploymentDiagramResourceManager() {// prevent instantiation here
	}
}
