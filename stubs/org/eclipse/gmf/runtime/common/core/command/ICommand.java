/*
 * Stand-in for the GMF runtime's ICommand (the host, not served): a command that a GEF command
 * proxy can run.
 */
package org.eclipse.gmf.runtime.common.core.command;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A command of the host's command framework.
 */
public interface ICommand {

	/**
	 * @return the command's label
	 */
	String getLabel();

	/**
	 * @return whether the command can run now
	 */
	boolean canExecute();

	/**
	 * Runs the command and keeps its result.
	 */
	CommandResult execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;
}
