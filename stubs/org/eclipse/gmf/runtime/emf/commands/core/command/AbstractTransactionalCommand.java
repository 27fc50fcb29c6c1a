/*
 * Stand-in for the GMF runtime's AbstractTransactionalCommand (the host, not served): a command
 * that changes the models of an editing domain, as one write of the domain.
 */
package org.eclipse.gmf.runtime.emf.commands.core.command;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;

/**
 * A command that edits the model.
 */
public abstract class AbstractTransactionalCommand extends AbstractCommand {

	private final MEditingDomain editingDomain;

	protected AbstractTransactionalCommand(MEditingDomain domain, String label, List affectedFiles) {
		super(label);
		this.editingDomain = domain;
	}

	/**
	 * Runs as one write, so the host's listeners hear of its changes once it ends.
	 */
	public CommandResult execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		editingDomain.startWrite();
		try {
			return super.execute(monitor, info);
		} finally {
			editingDomain.endWrite();
		}
	}

	/**
	 * The workspace files of an element; the stand-in has no workspace, so there are none.
	 */
	public static List getWorkspaceFiles(EObject eObject) {
		return Collections.EMPTY_LIST;
	}
}
