/*
 * Stand-in for the modeler's UML notation model (the host, not served): the kinds of UML
 * diagrams, by the names that diagram views take as their type.
 */
package com.ibm.xtools.umlnotation;

/**
 * UML diagram kinds.
 */
public enum UMLDiagramKind {

	DEPLOYMENT_LITERAL("Deployment"); //$NON-NLS-1$

	private final String name;

	private UMLDiagramKind(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
