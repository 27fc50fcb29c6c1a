/*
 * Stand-in for the GMF runtime's DropObjectsRequest (the host, not served): a "drop_objects"
 * request carrying the model elements dropped and where.
 */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.Request;

/**
 * A request to drop objects.
 */
public class DropObjectsRequest extends Request {

	private List objects;

	private Point location;

	public DropObjectsRequest() {
		super("drop_objects"); //$NON-NLS-1$
	}

	public List getObjects() {
		return objects;
	}

	public void setObjects(List objects) {
		this.objects = objects;
	}

	public Point getLocation() {
		return location;
	}

	public void setLocation(Point location) {
		this.location = location;
	}
}
