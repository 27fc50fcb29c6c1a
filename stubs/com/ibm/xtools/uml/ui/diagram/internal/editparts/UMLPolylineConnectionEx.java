/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): the figure of a
 * UML edge.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editparts;

import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;

/**
 * The figure of a UML edge.
 */
public class UMLPolylineConnectionEx extends PolylineConnectionEx {
	// PolylineConnectionEx's painting
}
