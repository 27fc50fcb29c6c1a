package com.ibm.xtools.uml.ui.diagrams.deployment.internal.commands;

import com.ibm.xtools.uml.core.internal.util.UMLInstanceSpecificationUtil;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.DeployedArtifact;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.DeploymentTarget;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * InstanceCreateCommand Command that creates a view and, when an artifact instance is created
 * inside a node instance, adds the artifact to the deployments of the node
 */
public class InstanceCreateCommand extends CreateCommand {

	/**
	 * Constructor
	 * 
	 * @param viewDescriptor
	 *            Desriptor for view to be created
	 * @param containerView
	 *            container view for the view to be created
	 */
	public InstanceCreateCommand(CreateViewRequest.ViewDescriptor viewDescriptor, View containerView) {

		super(MEditingDomain.getInstance(), viewDescriptor, containerView);
	}

	/**
	 * The doExecuteWithResult method creates the view and a deploy element on the instance specification.
	 */

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {

		// The view is created first because both semantic elements below are resolved from views.
		View view = ViewService.getInstance().createView(viewDescriptor.getViewKind(), viewDescriptor.getElementAdapter(), containerView, viewDescriptor.getSemanticHint(),
				viewDescriptor.getIndex(), viewDescriptor.isPersisted(), viewDescriptor.getPreferencesHint());

		// if view is null, abort
		Assert.isNotNull(view, "failed to create a view"); //$NON-NLS-1$
		// Stored so that the result, which is the descriptor, carries the new view.
		viewDescriptor.setView(view);

		EObject hostElement = ViewUtil.resolveSemanticElement(containerView);
		EObject modelElementBeingServed = ViewUtil.resolveSemanticElement(view);

		// Deployment is allowed from node and artifact instance
		if (UMLInstanceSpecificationUtil.isInstanceSpecificationOf(hostElement, UMLPackage.Literals.NODE)) {

			// Only an artifact instance created inside a node instance gets a Deployment; any
			// other pair only gets the view.
			if (UMLInstanceSpecificationUtil.isInstanceSpecificationOf(modelElementBeingServed, UMLPackage.Literals.ARTIFACT)) {
				addToDeploymentList(hostElement, modelElementBeingServed);

				// The classifier level gets a Deployment too. Only the first classifier of each
				// instance is used, so both need at least one. The host's first classifier must be
				// a DeploymentTarget and the artifact's a DeployedArtifact, or the casts in
				// addToDeploymentList fail.
				if (UMLInstanceSpecificationUtil.isInstanceSpecificationOf(modelElementBeingServed, UMLPackage.Literals.ARTIFACT)) {
					// Also add it to the classifier deployment list
					addToDeploymentList(((InstanceSpecification) hostElement).getClassifiers().get(0),
							((InstanceSpecification) modelElementBeingServed).getClassifiers().get(0));
				}

			}

		}

		return CommandResult.newOKCommandResult(viewDescriptor);
	}

	/**
	 * Method is used to set/adjust the Deployment relationships
	 * 
	 * @param hostElement
	 *            , the hostElement/parent
	 * @param modelElementBeingServed
	 *            , the element to be added to the deploymentArtifacts dependency list
	 */
	protected void addToDeploymentList(EObject hostElement, EObject modelElementBeingServed) {
		// Adds a Deployment only when no existing deployment of the host already lists the
		// element, so repeated calls add nothing. E.g. with deployments {D1:[a]}, adding a changes
		// nothing, while adding b creates D2:[b].
		if (((DeploymentTarget) hostElement).getDeployments().size() != 0) {
			EList<Deployment> deployList = ((DeploymentTarget) hostElement).getDeployments();
			boolean bFound = false;

			for (Iterator<Deployment> it = deployList.iterator(); it.hasNext();) {
				Deployment dep = it.next();
				if (dep.getDeployedArtifacts().contains(modelElementBeingServed)) {
					bFound = true;
					break;
				}

			}

			if (!bFound) {
				// If we dont find it then lets add it to the deployments list
				Deployment deployment = ((DeploymentTarget) hostElement).createDeployment(null);

				// Make the location point to the Host Element
				deployment.setLocation((DeploymentTarget) hostElement);

				if (!deployment.getDeployedArtifacts().contains(modelElementBeingServed)) {
					// The cast holds for InstanceSpecification and Artifact, since UML2 makes both
					// DeployedArtifacts.
					deployment.getDeployedArtifacts().add((DeployedArtifact) modelElementBeingServed);

				}

			}

		} else {

			// A host with no deployments always gets a new one, owned by the host and located at
			// it.
			Deployment deployment = ((DeploymentTarget) hostElement).createDeployment(null);

			// Make the location point to the Host Element
			deployment.setLocation((DeploymentTarget) hostElement);

			if (!deployment.getDeployedArtifacts().contains(modelElementBeingServed)) {
				deployment.getDeployedArtifacts().add((DeployedArtifact) modelElementBeingServed);
			}
		}

	}

	protected boolean isElementAnInstanceOf(EObject element, EClass ekind) {
		return UMLInstanceSpecificationUtil.isInstanceSpecificationOf(element, ekind);
	}
}
