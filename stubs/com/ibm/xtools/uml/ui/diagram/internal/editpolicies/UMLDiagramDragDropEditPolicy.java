/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): gives an element
 * dropped on a diagram its view there, through the view service.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editpolicies;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;

/**
 * The drop policy of a UML diagram.
 */
public class UMLDiagramDragDropEditPolicy extends DragDropEditPolicy {
	// DragDropEditPolicy's behaviour
}
