/*
 * Stand-in for the modeler's UML notation model (the host, not served): how a view shows its
 * element's stereotypes.
 */
package com.ibm.xtools.umlnotation;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Stereotype display kinds.
 */
public enum UMLStereotypeDisplay implements Enumerator {

	NONE_LITERAL(0, "None"), //$NON-NLS-1$
	ICON_LITERAL(1, "Icon"), //$NON-NLS-1$
	IMAGE_LITERAL(2, "Image"); //$NON-NLS-1$

	private final int value;

	private final String literal;

	private UMLStereotypeDisplay(int value, String literal) {
		this.value = value;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return literal;
	}

	public String getLiteral() {
		return literal;
	}
}
