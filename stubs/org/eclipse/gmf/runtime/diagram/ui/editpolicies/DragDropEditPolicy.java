/*
 * Stand-in for the GMF runtime's DragDropEditPolicy (the host, not served): answers a
 * "drop_objects" request with getDropObjectsCommand, which asks getDropElementCommand for each
 * dropped element that isSupportedElement accepts, and a "drop" request with getDropCommand.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editpolicies.GraphicalEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;

/**
 * The drag and drop policy of a view's edit part.
 */
public class DragDropEditPolicy extends GraphicalEditPolicy {

	public static final String REQ_DROPOBJECTS = "drop_objects"; //$NON-NLS-1$

	public static final String REQ_DROP = "drop"; //$NON-NLS-1$

	public Command getCommand(Request request) {
		if (REQ_DROPOBJECTS.equals(request.getType())) {
			return getDropObjectsCommand((DropObjectsRequest) request);
		}
		if (REQ_DROP.equals(request.getType())) {
			return getDropCommand((ChangeBoundsRequest) request);
		}
		return null;
	}

	protected Command getDropObjectsCommand(DropObjectsRequest request) {
		CompoundCommand command = new CompoundCommand();
		for (Iterator i = request.getObjects().iterator(); i.hasNext();) {
			Object object = i.next();
			if (object instanceof EObject && isSupportedElement((EObject) object)) {
				Command elementCommand = getDropElementCommand((EObject) object, request);
				if (elementCommand != null) {
					command.add(elementCommand);
				}
			}
		}
		return command.isEmpty() ? null : command.unwrap();
	}

	protected Command getDropCommand(ChangeBoundsRequest request) {
		return null;
	}

	protected Command getDropElementCommand(EObject element, DropObjectsRequest request) {
		return null;
	}

	protected boolean isSupportedElement(EObject element) {
		return true;
	}

	/**
	 * @return the host's semantic element
	 */
	protected EObject getHostObject() {
		return ((IGraphicalEditPart) getHost()).resolveSemanticElement();
	}
}
