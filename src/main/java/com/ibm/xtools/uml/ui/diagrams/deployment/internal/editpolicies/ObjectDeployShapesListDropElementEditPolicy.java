package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.type.UMLElementTypes;
import com.ibm.xtools.uml.ui.diagram.internal.editpolicies.UMLShapeCompartmentDragDropEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.commands.DeployInstanceElementsCommand;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n.DeploymentDiagramResourceManager;

import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.UMLPackage;

public class ObjectDeployShapesListDropElementEditPolicy
	extends UMLShapeCompartmentDragDropEditPolicy {



	@Override
	public Command getDropObjectsCommand(DropObjectsRequest dropRequest) {
		CompoundCommand cm = new CompoundCommand();
		Iterator elements = dropRequest.getObjects().iterator();
		while (elements.hasNext()) {
			Object obj = elements.next();
			// Objects that are not EObjects are skipped without a command.
			if (obj instanceof EObject) {

				EObject element = (EObject)obj;
				// An element whose deploy command is missing or not executable goes to the
				// superclass instead.
				Command cmd = getDropElementCommand(element, dropRequest);
				if (cmd != null && cmd.canExecute()) {
					cm.add(cmd);
				} else {
//drop the other elements (unsupported) by calling the superclass
					DropObjectsRequest unsupportedRequest = new DropObjectsRequest();
					unsupportedRequest.setObjects(Collections.singletonList(element));
					unsupportedRequest.setLocation(dropRequest.getLocation());
					cmd = super.getDropObjectsCommand(unsupportedRequest);
					if (cmd != null && cmd.canExecute())
						cm.add(cmd);
				}
			}
		}
		// Returns null rather than an unexecutable command, so an empty result leaves the drop
		// unhandled by this policy.
		if (cm.isEmpty()) {
			return null;
		}
		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}





	/**
	 * Creates the command to deploy the specified element into the host
	 * 
	 * @param element EObject
	 * @param request DropObjectsRequest
	 * @return Command
	 */
	protected Command getDropElementCommand(EObject element, DropObjectsRequest request) {
		// For a Node host the command deploys the given element if it is a Classifier; other
		// objects add nothing.
		if (isHostAnInstanceOf(UMLPackage.Literals.NODE)) {
			// Any other request type on a Node host falls through to the Deployment relationship
			// below.
			if ("drop_objects".equals(request.getType())) { //$NON-NLS-1$
				CompoundCommand cc = new CompoundCommand();
				Iterator i = Collections.singletonList(element).iterator();
				while (i.hasNext()) {
					Object obj = i.next();
					if (obj instanceof Classifier) {
						Classifier clazz = (Classifier)obj;
						DeployInstanceElementsCommand deployCommand = new DeployInstanceElementsCommand(
							DeploymentDiagramResourceManager.Command_Deploy,
							getHost(), getHostObject(),
							clazz);
						cc.add(new ICommandProxy(deployCommand));
					}
				}
				return cc;
			}

		} else if (Constraint.class.isInstance(element) || Comment.class.isInstance(element)) {
			CreateViewRequest createViewRequest = new CreateViewRequest(new CreateViewRequest.ViewDescriptor(new EObjectAdapter(element), ((IGraphicalEditPart)getHost()).getDiagramPreferencesHint()));
			createViewRequest.setLocation(request.getLocation());
			return getHost().getCommand(createViewRequest);
		}
		// The host object is both source and container of the new Deployment; the dropped element
		// is its target.
		CreateRelationshipRequest createElementRequest = new CreateRelationshipRequest(
			getHostObject(), getHostObject(), element, UMLElementTypes.DEPLOYMENT);
		return getHost().getCommand(new EditCommandRequestWrapper(createElementRequest));

	}





	/**
	 * Creates a deployment connection from the host to the given edit part.
	 * 
	 * @param graphicalEditPart the dropped edit part
	 * @return the command for creating the deployment
	 */
	protected Command getDropElementCommand(IGraphicalEditPart graphicalEditPart) {
		// The connection runs from the host's parent edit part, the shape that owns this
		// compartment, to the dragged part.
		Command cmd = CreateConnectionViewAndElementRequest.getCreateCommand(
			UMLElementTypes.DEPLOYMENT,
			getHost().getParent(),
			graphicalEditPart,
			((IGraphicalEditPart)getHost()).getDiagramPreferencesHint());
		return cmd;
	}





	/**
	 * Creates the command necessary to deploy the dropped elements
	 * 
	 * @param request
	 *            the change bounds request
	 * @return the requested command
	 */
	@Override
	protected Command getDropCommand(ChangeBoundsRequest request) {
		CompoundCommand cm = new CompoundCommand();
		for (Iterator editParts = request.getEditParts().iterator(); editParts.hasNext();) {
			// Every dragged part must be an IGraphicalEditPart, or the cast throws.
			IGraphicalEditPart editPart = (IGraphicalEditPart)editParts.next();
			EObject eobj=ViewUtil.resolveSemanticElement(editPart.getNotationView());
			// Unsupported parts are left out instead of rejecting the whole drop.
			if (isSupportedElement(eobj))//supported elements are deployed 
				cm.add(getDropElementCommand(editPart));
		}
		// If no part is supported, unwrapping the empty compound gives an unexecutable command, so
		// the drop is refused.
		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}





	/**
	 * Returns true if the dropped element can be deployed into the host object
	 * 
	 * @param element to be dropped
	 * @return whether the element is supported
	 */
	protected boolean isSupportedElement(EObject element) {
		return EditPolicyUtil.canDeployDroppedElementIntoNode(getHostObject(), element);
	}





	/**
	 * @param ekind the EClass to test the host object against
	 * @return boolean
	 */
	protected boolean isHostAnInstanceOf(EClass ekind) {

		EObject hostElement = getHostObject();

		return EditPolicyUtil.isElementAnInstanceOf(hostElement, ekind);

	}




}
