/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): gives an element
 * dropped on a shape compartment its view there, and moves dropped shapes into it.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editpolicies;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;

/**
 * The drop policy of a UML shape compartment.
 */
public class UMLShapeCompartmentDragDropEditPolicy extends DragDropEditPolicy {
	// DragDropEditPolicy's behaviour
}
