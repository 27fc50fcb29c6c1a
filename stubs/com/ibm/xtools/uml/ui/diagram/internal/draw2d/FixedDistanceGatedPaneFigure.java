/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): the outer figure
 * of a shape, holding the figure it wraps.
 */
package com.ibm.xtools.uml.ui.diagram.internal.draw2d;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

/**
 * The outer figure of a shape.
 */
public class FixedDistanceGatedPaneFigure extends NodeFigure {

	public FixedDistanceGatedPaneFigure(IFigure contents) {
		setLayoutManager(new StackLayout());
		add(contents);
	}
}
