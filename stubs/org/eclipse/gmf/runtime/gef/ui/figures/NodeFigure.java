/*
 * Stand-in for the GMF runtime's NodeFigure (the host, not served): the Draw2D figure of a shape.
 */
package org.eclipse.gmf.runtime.gef.ui.figures;

import org.eclipse.draw2d.Figure;

/**
 * The figure of a shape.
 */
public class NodeFigure extends Figure {
	// a plain Draw2D figure
}
