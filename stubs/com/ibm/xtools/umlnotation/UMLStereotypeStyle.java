/*
 * Stand-in for the modeler's UML notation model (the host, not served): the style that says how a
 * view shows its element's stereotypes.
 */
package com.ibm.xtools.umlnotation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * The stereotype style of a view.
 */
public interface UMLStereotypeStyle extends Style {

	UMLStereotypeDisplay getShowStereotype();

	void setShowStereotype(UMLStereotypeDisplay value);
}
