/*
 * Stand-in for the GMF runtime's ShapeCompartmentEditPart (the host, not served): a compartment
 * that holds shapes, whose connection refresh manager shows or hides the connections inside it
 * when the compartment's drawer style collapses or expands, and refreshes them when the
 * compartment refreshes.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a shape compartment.
 */
public abstract class ShapeCompartmentEditPart extends GraphicalEditPart {

	/**
	 * Shows, hides and refreshes the connections of a compartment's shapes.
	 */
	public static class ConnectionRefreshMgr {

		/**
		 * @return the connection edit parts with an end inside the compartment
		 */
		protected List getConnectionNodes(ShapeCompartmentEditPart scep) {
			Set connections = new LinkedHashSet();
			addConnectionNodes(scep, connections);
			return new ArrayList(connections);
		}

		private static void addConnectionNodes(EditPart editPart, Set connections) {
			for (Iterator i = editPart.getChildren().iterator(); i.hasNext();) {
				AbstractGraphicalEditPart child = (AbstractGraphicalEditPart) i.next();
				List ends = new ArrayList(child.getSourceConnections());
				ends.addAll(child.getTargetConnections());
				for (Iterator j = ends.iterator(); j.hasNext();) {
					Object connection = j.next();
					if (connection instanceof ConnectionNodeEditPart) {
						connections.add(connection);
					}
				}
				addConnectionNodes(child, connections);
			}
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

	/**
	 * Shows or hides the connections inside when the compartment expands or collapses.
	 */
	protected void handleNotificationEvent(Notification event) {
		if (NotationPackage.Literals.DRAWER_STYLE__COLLAPSED.equals(event.getFeature())) {
			getConnectionRefreshMgr().hideChildConnectors(this);
		}
		super.handleNotificationEvent(event);
	}

	/**
	 * Refreshes the connections inside after the compartment.
	 */
	public void refresh() {
		super.refresh();
		getConnectionRefreshMgr().refreshConnections(this);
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
