/*
 * Stand-in for the GMF runtime's RectangularDropShadowLineBorder (the host, not served): a line
 * border that paints through paintDropShadowBorder when it draws a drop shadow, and through
 * paintLineBorder otherwise.
 */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A line border with a drop shadow.
 */
public class RectangularDropShadowLineBorder extends LineBorder {

	public RectangularDropShadowLineBorder() {
		super(1);
	}

	public RectangularDropShadowLineBorder(int width) {
		super(width);
	}

	public void paint(IFigure figure, Graphics graphics, Insets insets) {
		if (shouldDrawDropShadow()) {
			Rectangle box = getPaintRectangle(figure, insets).getCopy();
			paintDropShadowBorder(figure, graphics, insets, box);
		} else {
			paintLineBorder(figure, graphics, insets);
		}
	}

	/**
	 * Paints the line around the figure.
	 */
	public void paintLineBorder(IFigure figure, Graphics graphics, Insets insets) {
		super.paint(figure, graphics, insets);
	}

	/**
	 * Paints the line and the shadow of the box; subclasses draw the shadow.
	 */
	public void paintDropShadowBorder(IFigure figure, Graphics graphics, Insets insets, Rectangle rBox) {
		paintLineBorder(figure, graphics, insets);
	}

	protected boolean shouldDrawShadow(IFigure figure) {
		return false;
	}

	public boolean shouldDrawDropShadow() {
		return false;
	}

	protected int getShadowWidth() {
		return 0;
	}

	protected int getShadowHeight() {
		return 0;
	}
}
