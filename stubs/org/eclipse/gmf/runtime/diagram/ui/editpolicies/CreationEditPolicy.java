/*
 * Stand-in for the GMF runtime's CreationEditPolicy (the host, not served): answers a
 * CreateViewAndElementRequest with getCreateElementAndViewCommand and a CreateViewRequest with
 * getCreateCommand, when understandsRequest accepts it.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;

/**
 * The creation policy of a view's edit part.
 */
public class CreationEditPolicy extends AbstractEditPolicy {

	public boolean understandsRequest(Request request) {
		return RequestConstants.REQ_CREATE.equals(request.getType());
	}

	public Command getCommand(Request request) {
		if (!understandsRequest(request)) {
			return null;
		}
		if (request instanceof CreateViewAndElementRequest) {
			return getCreateElementAndViewCommand((CreateViewAndElementRequest) request);
		}
		if (request instanceof CreateViewRequest) {
			return getCreateCommand((CreateViewRequest) request);
		}
		return null;
	}

	protected Command getCreateCommand(CreateViewRequest request) {
		return null;
	}

	protected Command getCreateElementAndViewCommand(CreateViewAndElementRequest request) {
		return null;
	}
}
