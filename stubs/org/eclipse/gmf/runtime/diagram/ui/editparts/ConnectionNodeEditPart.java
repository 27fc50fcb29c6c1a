/*
 * Stand-in for the GMF runtime's ConnectionNodeEditPart (the host, not served): the edit part of
 * an edge that shows a semantic element.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a semantic edge.
 */
public abstract class ConnectionNodeEditPart extends ConnectionEditPart {

	public ConnectionNodeEditPart(View view) {
		super(view);
	}
}
