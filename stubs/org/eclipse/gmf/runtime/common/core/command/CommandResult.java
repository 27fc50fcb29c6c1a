/*
 * Stand-in for the GMF runtime's CommandResult (the host, not served): the value a command
 * returns.
 */
package org.eclipse.gmf.runtime.common.core.command;

/**
 * The outcome of a command.
 */
public final class CommandResult {

	private final Object returnValue;

	private CommandResult(Object returnValue) {
		this.returnValue = returnValue;
	}

	public static CommandResult newOKCommandResult() {
		return newOKCommandResult(null);
	}

	public static CommandResult newOKCommandResult(Object returnValue) {
		return new CommandResult(returnValue);
	}

	public static CommandResult newCancelledCommandResult() {
		return new CommandResult(null);
	}

	public Object getReturnValue() {
		return returnValue;
	}
}
