/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): gives each
 * instance it was given a view in its container's diagram.
 */
package com.ibm.xtools.uml.ui.diagram.internal.commands;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;

/**
 * Creates the views of instances.
 */
public class CreateElementInstanceCommand extends AbstractTransactionalCommand {

	private final EObject container;

	private final List instances;

	public CreateElementInstanceCommand(String label, EObject container, List instances,
		DropObjectsRequest request, EditPart host) {
		super(MEditingDomain.getInstance(), label, getWorkspaceFiles(container));
		this.container = container;
		this.instances = instances;
	}

	public EObject getContainer() {
		return container;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newOKCommandResult(instances);
	}
}
