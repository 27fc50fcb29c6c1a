/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): the figure that holds
 * a classifier's compartments.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.draw2d;

import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

/**
 * The figure of a classifier.
 */
public class ClassifierNodeFigure extends NodeFigure {
	// a plain Draw2D figure
}
