/*
 * Decides what happens when shapes are dragged into, or model objects are dropped on, a
 * nested-node compartment, using a host-specific support check that delegates to EditPolicyUtil.
 * Shape drags are refused (null) when any dragged view is missing or is not a note or text and
 * resolves to an unsupported element; otherwise the superclass handles them. Dropped objects are
 * split one by one. Supported ones become move commands into the host element, and unsupported
 * ones are handed to the superclass in single-object requests. All results are gathered in one
 * compound command, and file drops are not handled.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.ui.diagram.internal.editpolicies.UMLShapeCompartmentDragDropEditPolicy;

import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewType;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InstanceSpecification;

public class NestedNodeShapesDropElementEditPolicy
	extends UMLShapeCompartmentDragDropEditPolicy {




	@Override
	protected Command getDropCommand(ChangeBoundsRequest request) {
		// The support check runs only for a graphical host; any other host goes straight to the
		// superclass.
		if (getHost() instanceof IGraphicalEditPart) {
			for (Iterator<EditPart> iter = request.getEditParts().iterator(); iter.hasNext();) {
				EditPart requestEP = iter.next();
				View view = (View)requestEP.getModel();
				if (view == null) {
					// Returning null leaves the whole request unhandled, even if other dragged
					// parts were valid.
					return null;
				}
				// Note and text views skip the support check and never block the drag.
				if (!ViewType.NOTE.equals(view.getType())
					&& !ViewType.TEXT.equals(view.getType())) {
					EObject eObject = ViewUtil.resolveSemanticElement(view);
					if (!isSupportedElement(eObject)) {
						/**
						 * Return null if the request is not supported, leaving it unhandled by this edit policy.
						 */
						return null;
					}
				}
			}
		}
		return super.getDropCommand(request);
	}





	@Override
	protected Command getDropObjectsCommand(DropObjectsRequest request) {
		CompoundCommand cm = new CompoundCommand();
		Iterator elements = request.getObjects().iterator();
		while (elements.hasNext()) {
			Object obj = elements.next();
			// The first non-EObject makes the whole original request go to the superclass, and
			// anything collected so far is discarded.
			if (obj instanceof EObject) {
				EObject element = (EObject)obj;
				if (isSupportedElement(element)) {

					Command cmd = getDropElementCommand(element, request);
					// Commands that cannot execute are silently skipped, so one bad element does
					// not spoil the rest.
					if (cmd != null && cmd.canExecute())
						cm.add(cmd);
				} else {
//drop the other elements (unsupported) by calling the superclass
					DropObjectsRequest unsupportedRequest = new DropObjectsRequest();
					// The unsupported element gets its own request at the original drop location,
					// so the superclass sees only this element.
					unsupportedRequest.setObjects(Collections.singletonList(element));
					unsupportedRequest.setLocation(request.getLocation());
					Command cmd = super.getDropObjectsCommand(unsupportedRequest);
					if (cmd != null && cmd.canExecute())
						cm.add(cmd);
				}
			} else
				return super.getDropObjectsCommand(request);
		}
		// If no element produced an executable command, the drop is refused. For example, two
		// unsupported elements that the superclass also rejects end here.
		if (cm.getChildren().length > 0)
			return new ICommandProxy(new CommandProxy(cm.unwrap()));
		return UnexecutableCommand.INSTANCE;
	}





	/**
	 * Creates a command to move the specified element into the host element
	 * 
	 * @param element EObject
	 * @param request DropObjectsRequest
	 * @return Command
	 */
	protected Command getDropElementCommand(EObject element, DropObjectsRequest request) {
		CompoundCommand cm = new CompoundCommand();

		// An instance dropped on an instance is moved along with its classifiers, so the dropped
		// instance's types follow it.
		if (element instanceof InstanceSpecification && getHostObject() instanceof InstanceSpecification) {
			InstanceSpecification instspec = (InstanceSpecification)element;
			InstanceSpecification hostObj = (InstanceSpecification)getHostObject();

			// Dropping an instance onto itself adds no moves.
			if (hostObj != instspec) {
				MoveRequest moveInstanceRequest = new MoveRequest(hostObj, instspec);
				cm.add(getHost().getCommand(
					new EditCommandRequestWrapper(moveInstanceRequest)));

				for (Iterator<Classifier> listClassifiers = instspec.getClassifiers().iterator(); listClassifiers
					.hasNext();) {
					Classifier cls = listClassifiers.next();
					// Each classifier of the dropped instance moves into the host's first
					// classifier, so the host instance must have at least one classifier.
					MoveRequest moveElementRequest = new MoveRequest(hostObj.getClassifiers().get(0), cls);
					cm.add(getHost().getCommand(
						new EditCommandRequestWrapper(moveElementRequest)));
				}
			}
		} else {

			// Any other supported element is simply moved into the host's semantic element.
			MoveRequest moveElementRequest = new MoveRequest(getHostObject(), element);
			cm.add(getHost().getCommand(new EditCommandRequestWrapper(moveElementRequest)));
		}
		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}





	/**
	 * Null out the behavior
	 */
	protected Command getDropFileCommand(DropObjectsRequest dropRequest) {
		// do nothing, dropping files is not supported
		return null;
	}





	/**
	 * Both drop paths use this check to compare the host's semantic element with the dropped or
	 * dragged element.
	 */
	protected boolean isSupportedElement(EObject element) {
		return EditPolicyUtil.isSupportedElementInNestedNodeCompartment(getHostObject(), element);
	}

}
