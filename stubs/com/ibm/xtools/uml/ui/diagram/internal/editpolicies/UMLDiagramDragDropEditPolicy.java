/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): gives an element
 * dropped on a diagram its view there, through the view service.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editpolicies;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;

/**
 * The drop policy of a UML diagram.
 */
public class UMLDiagramDragDropEditPolicy extends DragDropEditPolicy {

	/**
	 * @return a command that makes the element's view in the host's view
	 */
	protected Command getDropElementCommand(EObject element, DropObjectsRequest request) {
		IGraphicalEditPart host = (IGraphicalEditPart) getHost();
		CreateViewRequest.ViewDescriptor descriptor = new CreateViewRequest.ViewDescriptor(
			new EObjectAdapter(element), host.getDiagramPreferencesHint());
		return new ICommandProxy(new CreateCommand(MEditingDomain.getInstance(), descriptor, host.getNotationView()));
	}
}
