/*
 * Handles drops onto a node's deployment list. Dragged artifact or deployment specification shapes
 * each get a new Deployment with its connection view, and the dragged view is deleted, all within
 * one compound command. Model objects dropped onto a node or node instance are deployed one by one
 * through DeployInstanceElementsCommand. Other drops ask the host for a Deployment creation
 * command with the host as source. isSupportedElement and isHostAnInstanceOf rely on the same
 * direct-or-instance metatype check.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.type.UMLElementTypes;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.commands.DeployInstanceElementsCommand;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n.DeploymentDiagramResourceManager;

import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Drop Element Policy for Artifacts, DeployElements, Nodes in deployment diagram
 */
public class DeployListDropElementEditPolicy
		extends DragDropEditPolicy {

	/**
	 * Returns the command for Creating a Deployment relationship on Drop of object on
	 * a valid shape on a diagram
	 * @param request
	 * @return Command
	 */
	protected Command getDropCommand(ChangeBoundsRequest request) {
		CompoundCommand cm = new CompoundCommand();
		for (Iterator i = request.getEditParts().iterator(); i.hasNext();) {
			IGraphicalEditPart editPart = (IGraphicalEditPart) i.next();
			EObject eobj = ViewUtil.resolveSemanticElement(editPart.getNotationView());
			// Unsupported shapes are skipped silently, so a mixed drag moves only the qualifying
			// ones.
			if (isSupportedElement(eobj)) {
				cm.add(getDropElementCommand(editPart));
				// Creation and deletion share one compound, so they execute and undo as a single
				// step.
				cm.add(new ICommandProxy(new DeleteCommand((View) editPart.getModel())));
			}
		}
		// If no shape qualified, unwrap on the empty compound gives an unexecutable command.
		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}

	protected Command getDropElementCommand(EObject element,
			DropObjectsRequest request) {
		// Only a drop_objects request onto something that counts as a Node takes the deploy path.
		// For example, dropping a class and an instance specification on a node instance gives two
		// deploy commands, while a dropped package adds nothing.
		if (this.isHostAnInstanceOf(UMLPackage.Literals.NODE) && "drop_objects".equals(request.getType())) { //$NON-NLS-1$
			//deploy the dropped Classifiers and InstanceSpecifications on the host
			CompoundCommand cc = new CompoundCommand();
			for (Iterator<?> i = request.getObjects().iterator(); i.hasNext();) {
				Object obj = i.next();
				if (obj instanceof Classifier || obj instanceof InstanceSpecification) {
					DeployInstanceElementsCommand deployCommand = new DeployInstanceElementsCommand(
						DeploymentDiagramResourceManager.Command_Deploy,
						this.getHost(), this.getHostObject(), obj);
					cc.add(new ICommandProxy(deployCommand));
				}
			}
			// The compound is returned even when no dropped object qualified. Empty, it cannot
			// execute.
			return cc;
		} else {
			// The host is both container and source, and the dropped element is the Deployment's
			// target.
			CreateRelationshipRequest createElementRequest =
				new CreateRelationshipRequest(
						getHostObject(),
						getHostObject(),
						element,
						UMLElementTypes.DEPLOYMENT);
			return getHost().getCommand(new EditCommandRequestWrapper(createElementRequest));
		}
	}

	protected Command getDropElementCommand(IGraphicalEditPart graphicalEditPart) {
		Command cmd =
			CreateConnectionViewAndElementRequest.getCreateCommand(
				UMLElementTypes.DEPLOYMENT, getHost().getParent(),
				graphicalEditPart, ((IGraphicalEditPart) getHost())
					.getDiagramPreferencesHint());
		return cmd;
	}

	protected boolean isSupportedElement(EObject element) {
		if (element == null) {
			return false;
		}
		// A host whose metaclass is exactly Node accepts only elements whose metaclass is exactly
		// Artifact or DeploymentSpecification. Hosts of any other metaclass, Node subclasses
		// included, fall to the instance-aware check below.
		if (getHostObject().eClass() == UMLPackage.Literals.NODE) {
			EClass ekind = element.eClass();
			if (ekind == UMLPackage.Literals.ARTIFACT
					|| ekind == UMLPackage.Literals.DEPLOYMENT_SPECIFICATION) {
				return true;
			}
		} else {
			// The host must count as a Node, and the element as an Artifact or a
			// DeploymentSpecification, each judged by EditPolicyUtil.isElementAnInstanceOf.
			if (isHostAnInstanceOf(UMLPackage.Literals.NODE)
					&& (EditPolicyUtil.isElementAnInstanceOf(element,
						UMLPackage.Literals.ARTIFACT) ||
						EditPolicyUtil.isElementAnInstanceOf(element,
						UMLPackage.Literals.DEPLOYMENT_SPECIFICATION))) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Determine if the container element is an instance of a given metatype, either directly, or via an Instance Specification
	 */
	protected boolean isHostAnInstanceOf(EClass ekind) {
		EObject hostElement = getHostObject();
		return EditPolicyUtil.isElementAnInstanceOf(hostElement, ekind);

	}
}
