/*
 * Stand-in for the GMF runtime's ConnectionEditPart (the host, not served): a GEF connection edit
 * part whose model is a notation edge, drawn by a PolylineConnectionEx.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an edge.
 */
public abstract class ConnectionEditPart extends AbstractConnectionEditPart implements IGraphicalEditPart {

	public ConnectionEditPart(View view) {
		setModel(view);
	}

	protected IMapMode getMapMode() {
		return MapModeUtil.getMapMode();
	}

	protected IFigure createFigure() {
		return createConnectionFigure();
	}

	/**
	 * @return the figure of the connection
	 */
	protected Connection createConnectionFigure() {
		return new PolylineConnectionEx();
	}

	protected void createEditPolicies() {
		// none by default
	}
}
