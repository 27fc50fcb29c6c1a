/*
 * Stand-in for the GMF runtime's CanonicalShapeCompartmentLayout (the host, not served): a
 * freeform layout that places the shapes of a compartment at their preferred sizes, side by side.
 */
package org.eclipse.gmf.runtime.diagram.ui.figures;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Lays out the shapes of a compartment.
 */
public class CanonicalShapeCompartmentLayout extends FreeformLayout {

	private static final int GAP = 10;

	public CanonicalShapeCompartmentLayout(Map visualPartMap) {
		// shapes are placed by their figures alone
	}

	public void layout(IFigure parent) {
		Rectangle area = parent.getClientArea();
		int x = area.x + GAP;
		for (Iterator i = parent.getChildren().iterator(); i.hasNext();) {
			IFigure child = (IFigure) i.next();
			Dimension size = child.getPreferredSize();
			child.setBounds(new Rectangle(x, area.y + GAP, size.width, size.height));
			x += size.width + GAP;
		}
	}
}
