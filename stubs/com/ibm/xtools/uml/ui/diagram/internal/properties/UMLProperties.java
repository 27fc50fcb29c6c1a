/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): ids of the UML
 * notation's properties, as PackageUtil finds them.
 */
package com.ibm.xtools.uml.ui.diagram.internal.properties;

/**
 * UML notation property ids.
 */
public final class UMLProperties {

	/**
	 * How a shape shows its element's stereotypes.
	 */
	public static final String ID_SHAPESTEREOTYPESTYLE = "umlnotation.UMLStereotypeStyle.showStereotype"; //$NON-NLS-1$

	private UMLProperties() {
	}
}
