/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): gives each element
 * dropped on a shape compartment a view there, through the view service, and moves dropped shapes
 * into it: their views into its view, their elements into its element where that takes them.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editpolicies;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The drop policy of a UML shape compartment.
 */
public class UMLShapeCompartmentDragDropEditPolicy extends DragDropEditPolicy {

	/**
	 * Gives each dropped element a view in the compartment.
	 */
	protected Command getDropObjectsCommand(DropObjectsRequest request) {
		IGraphicalEditPart host = (IGraphicalEditPart) getHost();
		CompoundCommand command = new CompoundCommand();
		for (Iterator i = request.getObjects().iterator(); i.hasNext();) {
			Object object = i.next();
			if (object instanceof EObject) {
				command.add(new ICommandProxy(new CreateCommand(MEditingDomain.getInstance(),
					new CreateViewRequest.ViewDescriptor(new EObjectAdapter((EObject) object),
						host.getDiagramPreferencesHint()), host.getNotationView())));
			}
		}
		return command.isEmpty() ? null : command.unwrap();
	}

	/**
	 * Moves each dragged view into the compartment, and then its element into the compartment's
	 * element, so that a canonical compartment finds the moved view and makes no second one.
	 */
	protected Command getDropCommand(ChangeBoundsRequest request) {
		final View container = ((IGraphicalEditPart) getHost()).getNotationView();
		CompoundCommand command = new CompoundCommand();
		for (Iterator i = request.getEditParts().iterator(); i.hasNext();) {
			final View view = ((IGraphicalEditPart) i.next()).getNotationView();
			command.add(new Command() {

				public void execute() {
					container.insertChild(view);
				}
			});
			EObject element = ViewUtil.resolveSemanticElement(view);
			if (element != null) {
				MoveRequest move = new MoveRequest(getHostObject(), element);
				command.add(getHost().getCommand(new EditCommandRequestWrapper(move)));
			}
		}
		return command.isEmpty() ? null : command.unwrap();
	}
}
