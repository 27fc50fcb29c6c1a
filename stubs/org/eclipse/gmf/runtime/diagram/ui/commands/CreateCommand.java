/*
 * Stand-in for the GMF runtime's CreateCommand (the host, not served): creates the view that a
 * descriptor describes in a container view.
 */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Creates a view.
 */
public class CreateCommand extends AbstractTransactionalCommand {

	protected CreateViewRequest.ViewDescriptor viewDescriptor;

	protected View containerView;

	public CreateCommand(MEditingDomain editingDomain, CreateViewRequest.ViewDescriptor viewDescriptor,
		View containerView) {
		super(editingDomain, "Create", null); //$NON-NLS-1$
		this.viewDescriptor = viewDescriptor;
		this.containerView = containerView;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
		throws ExecutionException {
		View view = ViewService.getInstance().createView(viewDescriptor.getViewKind(),
			viewDescriptor.getElementAdapter(), containerView, viewDescriptor.getSemanticHint(),
			viewDescriptor.getIndex(), viewDescriptor.isPersisted(), viewDescriptor.getPreferencesHint());
		// GMF asserts here that the created view is not null; this stub stores a null view and
		// still reports success.
		viewDescriptor.setView(view);
		return CommandResult.newOKCommandResult(viewDescriptor);
	}
}
