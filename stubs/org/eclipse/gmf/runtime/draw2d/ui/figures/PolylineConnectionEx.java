/*
 * Stand-in for the GMF runtime's PolylineConnectionEx (the host, not served): a Draw2D polyline
 * connection that paints with the dash pattern set by setLineDash when its line style is custom.
 */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineConnection;

/**
 * A connection with a custom dash.
 */
public class PolylineConnectionEx extends PolylineConnection {

	private int[] lineDash;

	/**
	 * Sets the on and off lengths that a custom line style paints.
	 */
	public void setLineDash(int[] dash) {
		this.lineDash = dash;
		repaint();
	}

	protected void outlineShape(Graphics graphics) {
		if (lineDash != null && getLineStyle() == Graphics.LINE_CUSTOM) {
			graphics.setLineDash(lineDash);
		}
		super.outlineShape(graphics);
	}
}
