/*
 * Stand-in for the GMF runtime's RefreshConnectionsRequest (the host, not served): asks for the
 * connections of new views to be refreshed.
 */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.List;

import org.eclipse.gef.Request;

/**
 * A request to refresh connections.
 */
public class RefreshConnectionsRequest extends Request {

	public RefreshConnectionsRequest(List viewAdapters) {
		super("refresh_connections"); //$NON-NLS-1$
	}
}
