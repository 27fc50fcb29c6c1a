package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InstanceSpecification;

/**
 * Drop policy for the nested node list. It moves dropped elements under the host node, or moves
 * the classifiers of a dropped instance into the host instance's classifier.
 */
public class NestedNodeListDropElementEditPolicy extends DragDropEditPolicy {

	/**
	 * Returns a command that will reparent the dropped editparts to the target
	 * node and delete their views.
	 */
	protected Command getDropCommand(ChangeBoundsRequest request) {
		// For each dragged edit part, the semantic move is queued before the deletion of its old
		// view. Both run in order as one compound command.
		CompoundCommand cm = new CompoundCommand();
		for (Iterator editParts = request.getEditParts().iterator(); editParts
			.hasNext();) {
			IGraphicalEditPart editPart = (IGraphicalEditPart) editParts.next();
			cm.add(getDropElementCommand(editPart));
			cm.add(new ICommandProxy(new DeleteCommand((View) editPart
				.getModel())));
		}
		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}

	/**
	 * Returns a command that will reparent the semantic element to the target
	 * node.
	 */
	protected Command getDropElementCommand(IGraphicalEditPart graphicalEditPart) {
		return getDropElementCommand(graphicalEditPart.resolveSemanticElement());
	}

	/**
	 * Returns a command that will reparent the dropped elements to the target
	 * node.
	 */
	protected Command getDropObjectsCommand(DropObjectsRequest request) {
		CompoundCommand cm = new CompoundCommand();

		for (Iterator elements = request.getObjects().iterator(); elements
			.hasNext();) {
			Object obj = elements.next();

			if (obj instanceof EObject) {
				EObject element = (EObject) obj;
				// Unsupported objects are skipped rather than failing the whole drop. If none
				// remain, the drop is refused with an unexecutable command.
				if (isSupportedElement(element)) {
					cm.add(getDropElementCommand(element));
				}
			}
		}
		if (cm.getChildren().length > 0) {
			return new ICommandProxy(new CommandProxy(cm.unwrap()));
		}
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Returns a command that will reparent the semantic element to the target
	 * node. For instances, the classifiers of the dropped instance are moved into
	 * the first classifier of the host instance.
	 */
	protected Command getDropElementCommand(EObject element) {
		CompoundCommand cm = new CompoundCommand();
		if (!isSupportedElement(element)) {
			// An empty compound unwraps to an unexecutable command, so any drop that includes this
			// element cannot execute.
			return new ICommandProxy(new CommandProxy(cm.unwrap()));
		}
		
		if (element instanceof InstanceSpecification && getHostObject() instanceof InstanceSpecification) {
			
			InstanceSpecification instspec = (InstanceSpecification)element;
			InstanceSpecification hostObj = (InstanceSpecification)getHostObject();
			// Dropping an instance onto itself adds nothing.
			if (hostObj != instspec) {
				for (Iterator listClassifiers = instspec.getClassifiers().iterator(); listClassifiers.hasNext();) {
					Classifier cls = (Classifier)listClassifiers.next();
					// The host instance must have at least one classifier. Its first classifier
					// receives every classifier of the dropped instance.
					MoveRequest moveElementRequest = new MoveRequest(hostObj.getClassifiers().get(0), cls);
					cm.add(getHost().getCommand(new EditCommandRequestWrapper(moveElementRequest)));
				}
			}
		}else{
			// For a classifier host, the element itself is moved into the host.
			MoveRequest moveElementRequest = new MoveRequest(getHostObject(), element);
			cm.add(getHost().getCommand(new EditCommandRequestWrapper(moveElementRequest)));
		}
		
		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}

	protected boolean isSupportedElement(EObject element) {
		// This is the same acceptance rule the nested node canonical policies use to filter their
		// children.
		return EditPolicyUtil.isSupportedElementInNestedNodeCompartment(getHostObject(), element);
	}
}
