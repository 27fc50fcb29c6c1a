/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): its texts.
 */
package com.ibm.xtools.uml.ui.diagram.internal.l10n;

/**
 * Texts of the shared UML diagram plug-in.
 */
public final class UMLDiagramResourceManager {

	public static String Command_Create = "Create"; //$NON-NLS-1$

	public static String SortFilter_Name = "Name"; //$NON-NLS-1$

	private UMLDiagramResourceManager() {
	}
}
