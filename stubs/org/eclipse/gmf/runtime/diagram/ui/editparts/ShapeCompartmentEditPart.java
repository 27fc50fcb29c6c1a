/*
 * Stand-in for the GMF runtime's ShapeCompartmentEditPart (the host, not served): a compartment
 * that holds shapes, whose connection refresh manager shows or hides the connections inside it.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a shape compartment.
 */
public abstract class ShapeCompartmentEditPart extends ResizableCompartmentEditPart {

	/**
	 * Shows, hides and refreshes the connections of a compartment's shapes.
	 */
	public static class ConnectionRefreshMgr {

		/**
		 * @return the connection edit parts whose ends lie in the compartment
		 */
		protected List getConnectionNodes(ShapeCompartmentEditPart scep) {
			return new ArrayList();
		}

		/**
		 * Shows or hides the compartment's connections as it is expanded or collapsed.
		 */
		public void hideChildConnectors(ShapeCompartmentEditPart scep) {
			// nothing by default
		}

		/**
		 * Refreshes the compartment's connections.
		 */
		protected void refreshConnections(ShapeCompartmentEditPart scep) {
			// nothing by default
		}
	}

	private ConnectionRefreshMgr connectionRefreshMgr;

	public ShapeCompartmentEditPart(View view) {
		super(view);
	}

	protected ConnectionRefreshMgr createConnectionRefreshMgr() {
		return new ConnectionRefreshMgr();
	}

	protected ConnectionRefreshMgr getConnectionRefreshMgr() {
		if (connectionRefreshMgr == null) {
			connectionRefreshMgr = createConnectionRefreshMgr();
		}
		return connectionRefreshMgr;
	}

	protected IFigure createFigure() {
		FreeformLayer layer = new FreeformLayer();
		layer.setLayoutManager(getLayoutManager());
		return layer;
	}

	/**
	 * @return the layout of the compartment's shapes
	 */
	protected org.eclipse.draw2d.LayoutManager getLayoutManager() {
		return new org.eclipse.draw2d.FreeformLayout();
	}
}
