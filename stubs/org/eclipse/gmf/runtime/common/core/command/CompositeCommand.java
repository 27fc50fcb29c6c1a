/*
 * Stand-in for the GMF runtime's CompositeCommand (the host, not served): runs its children in
 * order.
 */
package org.eclipse.gmf.runtime.common.core.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A command made of other commands.
 */
public class CompositeCommand extends AbstractCommand {

	private final List children = new ArrayList();

	public CompositeCommand(String label) {
		super(label);
	}

	/**
	 * Adds a command to run after the ones already held.
	 */
	public CompositeCommand compose(ICommand command) {
		if (command != null) {
			children.add(command);
		}
		return this;
	}

	/**
	 * @return the only child when there is one, else this command
	 */
	public ICommand reduce() {
		return children.size() == 1 ? (ICommand) children.get(0) : this;
	}

	/**
	 * Can run when it holds commands and the first can run; the later ones may depend on what the
	 * earlier ones make.
	 */
	public boolean canExecute() {
		return !children.isEmpty() && ((ICommand) children.get(0)).canExecute();
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
		throws ExecutionException {
		List values = new ArrayList();
		for (Iterator i = children.iterator(); i.hasNext();) {
			ICommand command = (ICommand) i.next();
			if (command.canExecute()) {
				CommandResult result = command.execute(progressMonitor, info);
				if (result != null && result.getReturnValue() != null) {
					values.add(result.getReturnValue());
				}
			}
		}
		return CommandResult.newOKCommandResult(values);
	}
}
