/*
 * Stand-in for the GMF runtime's CompositeTransactionalCommand (the host, not served): a
 * composite command in an editing domain.
 */
package org.eclipse.gmf.runtime.emf.commands.core.command;

import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;

/**
 * A composite command that edits the model.
 */
public class CompositeTransactionalCommand extends CompositeCommand {

	public CompositeTransactionalCommand(MEditingDomain domain, String label) {
		super(label);
	}
}
