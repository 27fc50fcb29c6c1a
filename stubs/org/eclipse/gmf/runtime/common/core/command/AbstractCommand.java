/*
 * Stand-in for the GMF runtime's AbstractCommand (the host, not served): runs
 * doExecuteWithResult.
 */
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Base of the host's commands.
 */
public abstract class AbstractCommand implements ICommand {

	private String label;

	protected AbstractCommand(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public boolean canExecute() {
		return true;
	}

	public CommandResult execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return doExecuteWithResult(monitor, info);
	}

	/**
	 * Does the command's work.
	 */
	protected abstract CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
		throws ExecutionException;
}
