package com.ibm.xtools.uml.ui.diagrams.deployment.internal.commands;

import com.ibm.xtools.uml.core.internal.util.UMLInstanceSpecificationUtil;
import com.ibm.xtools.uml.type.UMLElementFactory;
import com.ibm.xtools.uml.type.UMLElementTypes;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeployListCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentShapesCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentShapesDiagramEditPart;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Command that adds an artifact or deployment specification to the deployers list of an instance
 * specification of a Node, Device or Execution environment
 */
public class DeployInstanceElementsCommand extends AbstractTransactionalCommand {

	/**
	 * Drop target; the command runs only if this is an instance specification of a Node, Device or
	 * ExecutionEnvironment.
	 */
	private InstanceSpecification dropToinstanceSpecification;

	private EObject droppedElement;

	private Object dropEditPart;

	/**
	 * @param label,
	 *            Name of the command
	 * @param hostEditPart,
	 *            EditPart where the element is being dropped to
	 * @param anElementContext,
	 *            The host context
	 * @param droppedObject,
	 *            The element that is being dropped
	 */
	public DeployInstanceElementsCommand(String label, Object hostEditPart, EObject anElementContext, Object droppedObject) {
		// The affected files come from the context before it is cast, so a context that is not an
		// InstanceSpecification fails on the cast below.
		super(MEditingDomain.getInstance(), label, getWorkspaceFiles(anElementContext));
		dropToinstanceSpecification = (InstanceSpecification) anElementContext;
		// Must not be null: both doExecuteWithResult and canExecute read its EClass.
		this.droppedElement = (EObject) droppedObject;
		this.dropEditPart = hostEditPart;
	}

	/**
	 * The method creates a deployment from the instance specification to the dropped element,
	 * creating an instance specification for the dropped element first if needed.
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {

		// Only these three host kinds are accepted; canExecute starts with the same test.
		if (!(dropEditPart instanceof DeployListCompartmentEditPart) && !(dropEditPart instanceof DeploymentShapesCompartmentEditPart) && !(dropEditPart instanceof DeploymentShapesDiagramEditPart)) {
			return CommandResult.newCancelledCommandResult();
		}

		// A null target or one with no classifiers is cancelled before any kind test.
		if (dropToinstanceSpecification == null || dropToinstanceSpecification.getClassifiers().size() == 0) {
			return CommandResult.newCancelledCommandResult();
		}

		if (isElementAnInstanceOf(dropToinstanceSpecification, UMLPackage.Literals.NODE)
				|| isElementAnInstanceOf(dropToinstanceSpecification, UMLPackage.Literals.DEVICE) || isElementAnInstanceOf(dropToinstanceSpecification, UMLPackage.Literals.EXECUTION_ENVIRONMENT)) {
			// Instance specifications are tested by the kind of their classifier, other elements
			// by their own EClass.
			if (UMLPackage.Literals.INSTANCE_SPECIFICATION.isSuperTypeOf(droppedElement.eClass())) {
				if (!isElementAnInstanceOf(droppedElement, UMLPackage.Literals.ARTIFACT) && !isElementAnInstanceOf(droppedElement, UMLPackage.Literals.DEPLOYMENT_SPECIFICATION)
						&& !isElementAnInstanceOf(droppedElement, UMLPackage.Literals.COMPONENT)) {
					return CommandResult.newCancelledCommandResult();
				}

			} else {
				// UMLPackage.Literals.XXX.isSuperTypeOf(), works fine for non InstanceSpecification
				// elements But the isInstanceSpecificationOf() better used for objects, InstanceSpecifiction
				// Objects
				if (!UMLPackage.Literals.ARTIFACT.isSuperTypeOf(droppedElement.eClass())
						&& !UMLPackage.Literals.DEPLOYMENT_SPECIFICATION.isSuperTypeOf(droppedElement.eClass())
						&& !UMLPackage.Literals.COMPONENT.isSuperTypeOf(droppedElement.eClass())) {
					return CommandResult.newCancelledCommandResult();
				}
			}

			// An existing instance specification is deployed as it is; a classifier first gets a
			// new instance specification in the target's nearest package.
			InstanceSpecification instanceSpec = null;
			if (droppedElement instanceof InstanceSpecification) {
				instanceSpec = (InstanceSpecification) droppedElement;
			} else {

				Map parameters = new HashMap();
				// Types the new instance specification by the dropped classifier.
				parameters.put("uml.instanceSpecification.classifier", droppedElement); //$NON-NLS-1$
				instanceSpec = (InstanceSpecification) UMLElementFactory.createElement(dropToinstanceSpecification.getNearestPackage(), UMLElementTypes.INSTANCE_SPECIFICATION, parameters,
						progressMonitor);

				if (instanceSpec == null) {
					return CommandResult.newCancelledCommandResult();
				}

			}

			// The target instance specification is both the source and the container of the new
			// Deployment.
			CreateRelationshipRequest createElementRequest = new CreateRelationshipRequest(dropToinstanceSpecification, dropToinstanceSpecification, instanceSpec, UMLElementTypes.DEPLOYMENT);

			Command cmd = null;
			if (dropEditPart instanceof DeployListCompartmentEditPart) {

				cmd = ((DeployListCompartmentEditPart) dropEditPart).getCommand(new EditCommandRequestWrapper(createElementRequest));

			}

			if (dropEditPart instanceof DeploymentShapesCompartmentEditPart) {
				cmd = ((DeploymentShapesCompartmentEditPart) dropEditPart).getCommand(new EditCommandRequestWrapper(createElementRequest));

			}

			// No command is obtained for a diagram edit part
			if (cmd != null) {
				// Runs directly while this command executes, not through a command stack.
				cmd.execute();
			}

			// The instance specification is returned even when no Deployment command ran, as for a
			// diagram host.
			return CommandResult.newOKCommandResult(instanceSpec);

		}

		return CommandResult.newCancelledCommandResult();

	}

	protected boolean isElementAnInstanceOf(EObject element, EClass ekind) {
		return UMLInstanceSpecificationUtil.isInstanceSpecificationOf(element, ekind);

	}


	/**
	 * The canExecute method checks to make sure that the drop is OK. The dependency list
	 * also accepts connection of types Artifact and component instances.
	 */

	public boolean canExecute() {

		// These checks repeat those of doExecuteWithResult without creating anything; keep the two
		// in step.
		if (!(dropEditPart instanceof DeployListCompartmentEditPart) && !(dropEditPart instanceof DeploymentShapesCompartmentEditPart) && !(dropEditPart instanceof DeploymentShapesDiagramEditPart)) {
			return false;
		}

		if (dropToinstanceSpecification == null || dropToinstanceSpecification.getClassifiers().size() == 0) {
			return false;
		}

		if (isElementAnInstanceOf(dropToinstanceSpecification, UMLPackage.Literals.NODE)
				|| isElementAnInstanceOf(dropToinstanceSpecification, UMLPackage.Literals.DEVICE) || isElementAnInstanceOf(dropToinstanceSpecification, UMLPackage.Literals.EXECUTION_ENVIRONMENT)) {

			if (UMLPackage.Literals.INSTANCE_SPECIFICATION.isSuperTypeOf(droppedElement.eClass())) {
				if (!isElementAnInstanceOf(droppedElement, UMLPackage.Literals.ARTIFACT) && !isElementAnInstanceOf(droppedElement, UMLPackage.Literals.DEPLOYMENT_SPECIFICATION)
						&& !isElementAnInstanceOf(droppedElement, UMLPackage.Literals.COMPONENT)) {
					return false;
				}

			} else {
				// UMLPackage.Literals.XXX.isSuperTypeOf(), works fine for non InstanceSpecification
				// elements But the isInstanceSpecificationOf() better used for objects, InstanceSpecifiction
				// Objects
				if (!UMLPackage.Literals.ARTIFACT.isSuperTypeOf(droppedElement.eClass())
						&& !UMLPackage.Literals.DEPLOYMENT_SPECIFICATION.isSuperTypeOf(droppedElement.eClass())
						&& !UMLPackage.Literals.COMPONENT.isSuperTypeOf(droppedElement.eClass())) {
					return false;
				}
			}

			return true;

		}

		return false;
	}



}
