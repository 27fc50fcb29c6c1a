/*
 * Stand-in for the GMF runtime's CommandProxy (the host, not served): a host command that runs a
 * GEF command.
 */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * A host command over a GEF command.
 */
public class CommandProxy extends AbstractCommand {

	private final Command command;

	public CommandProxy(Command command) {
		super(command == null ? null : command.getLabel());
		this.command = command;
	}

	public boolean canExecute() {
		return command != null && command.canExecute();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		command.execute();
		return CommandResult.newOKCommandResult();
	}
}
