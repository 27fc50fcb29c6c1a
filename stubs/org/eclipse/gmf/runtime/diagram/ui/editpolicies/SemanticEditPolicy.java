/*
 * Stand-in for the GMF runtime's SemanticEditPolicy (the host, not served): answers an
 * EditCommandRequestWrapper with the command of an element type, given the wrapper's extended
 * data as parameters: a create request's own type, or else the type of the element whose editing
 * rules decide the request.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.AbstractEditPolicy;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * The semantic policy of a view's edit part.
 */
public class SemanticEditPolicy extends AbstractEditPolicy {

	public Command getCommand(Request request) {
		if (!(request instanceof EditCommandRequestWrapper)) {
			return null;
		}
		IEditCommandRequest editRequest = ((EditCommandRequestWrapper) request).getEditCommandRequest();
		editRequest.getParameters().putAll(request.getExtendedData());
		IElementType type = editRequest instanceof CreateElementRequest
			? ((CreateElementRequest) editRequest).getElementType()
			: ElementTypeRegistry.getInstance().getElementType(editRequest.getEditHelperContext());
		ICommand command = type == null ? null : type.getEditCommand(editRequest);
		return command == null ? null : new ICommandProxy(command);
	}
}
