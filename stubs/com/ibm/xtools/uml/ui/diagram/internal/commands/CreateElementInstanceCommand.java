/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): gives each
 * instance it was given a view in its container's diagram.
 */
package com.ibm.xtools.uml.ui.diagram.internal.commands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Creates the views of instances.
 */
public class CreateElementInstanceCommand extends AbstractTransactionalCommand {

	private final EObject container;

	private final List instances;

	private final IGraphicalEditPart host;

	public CreateElementInstanceCommand(String label, EObject container, List instances,
		DropObjectsRequest request, EditPart host) {
		super(MEditingDomain.getInstance(), label, getWorkspaceFiles(container));
		this.container = container;
		this.instances = instances;
		this.host = (IGraphicalEditPart) host;
	}

	public EObject getContainer() {
		return container;
	}

	/**
	 * Makes a view of each instance in the diagram of the container view, or of the host's view
	 * when the container is a model element.
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		View diagram = (container instanceof View ? (View) container : host.getNotationView()).getDiagram();
		List views = new ArrayList();
		for (Iterator i = instances.iterator(); i.hasNext();) {
			views.add(ViewService.getInstance().createNode(new EObjectAdapter((EObject) i.next()), diagram, null,
				-1, true, host.getDiagramPreferencesHint()));
		}
		return CommandResult.newOKCommandResult(views);
	}
}
