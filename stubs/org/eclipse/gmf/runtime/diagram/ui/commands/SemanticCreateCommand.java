/*
 * Stand-in for the GMF runtime's SemanticCreateCommand (the host, not served): runs the command
 * that creates an element and gives the new element to the request adapter's request.
 */
package org.eclipse.gmf.runtime.diagram.ui.commands;


import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates an element for a view to be made.
 */
public class SemanticCreateCommand extends AbstractCommand {

	private final CreateElementRequestAdapter requestAdapter;

	private final Command createElementCommand;

	public SemanticCreateCommand(CreateElementRequestAdapter requestAdapter, Command createElementCommand) {
		super(createElementCommand == null ? null : createElementCommand.getLabel());
		this.requestAdapter = requestAdapter;
		this.createElementCommand = createElementCommand;
	}

	public boolean canExecute() {
		return createElementCommand != null && createElementCommand.canExecute();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		createElementCommand.execute();
		EObject element = ((CreateElementRequest) requestAdapter.getAdapter(CreateElementRequest.class)).getNewElement();
		return CommandResult.newOKCommandResult(element);
	}
}
