/*
 * Stand-in for the modeler's UML element types (the host, not served): the element types that the
 * plug-in names, each with its metaclass. A relationship type makes its relationship with the
 * request's source as client, held by the source: a Deployment located at the source that deploys
 * the target, or a Manifestation of the target (in the source's nearest package when the source is
 * no artifact). An instance type makes an instance specification of the classifier given as the
 * "uml.instanceSpecification.classifier" parameter, in the container or, when the container can't
 * hold it, the container's nearest package.
 */
package com.ibm.xtools.uml.type;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.DeployedArtifact;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.DeploymentTarget;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Manifestation;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * UML element types.
 */
public final class UMLElementTypes {

	private static final String CLASSIFIER = "uml.instanceSpecification.classifier"; //$NON-NLS-1$

	/**
	 * A UML element type.
	 */
	private static final class UMLElementType implements IElementType {

		private final EClass eClass;

		UMLElementType(EClass eClass) {
			this.eClass = eClass;
		}

		public EClass getEClass() {
			return eClass;
		}

		/**
		 * @return the command that makes the element and gives it to the request, or null when
		 *         this type can't make it from the request
		 */
		public ICommand getEditCommand(IEditCommandRequest request) {
			if (!canCreate(request)) {
				return null;
			}
			final CreateElementRequest createRequest = (CreateElementRequest) request;
			return new AbstractTransactionalCommand(MEditingDomain.getInstance(), "Create", null) { //$NON-NLS-1$

				protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info)
					throws ExecutionException {
					createRequest.setNewElement(create(createRequest));
					return CommandResult.newOKCommandResult(createRequest.getNewElement());
				}
			};
		}

		private boolean canCreate(IEditCommandRequest request) {
			if (request instanceof CreateRelationshipRequest) {
				EObject source = ((CreateRelationshipRequest) request).getSource();
				EObject target = ((CreateRelationshipRequest) request).getTarget();
				return this == DEPLOYMENT ? source instanceof DeploymentTarget && target instanceof DeployedArtifact
					: this == MANIFESTATION && source instanceof NamedElement && target instanceof PackageableElement;
			}
			return request instanceof CreateElementRequest && eClass == UMLPackage.Literals.INSTANCE_SPECIFICATION
				&& ((CreateElementRequest) request).getContainer() instanceof Element;
		}

		/**
		 * Makes the element and puts it in its owner, the relationship's source or else the
		 * request's container, or in the owner's nearest package when the owner can't hold it.
		 */
		private EObject create(CreateElementRequest request) throws ExecutionException {
			EObject element = UMLFactory.eINSTANCE.create(eClass);
			EObject owner = request.getContainer();
			Object classifier = request.getParameters().get(CLASSIFIER);
			if (request instanceof CreateRelationshipRequest) {
				owner = ((CreateRelationshipRequest) request).getSource();
				EObject target = ((CreateRelationshipRequest) request).getTarget();
				if (element instanceof Deployment) {
					((Deployment) element).getDeployedArtifacts().add((DeployedArtifact) target);
				} else {
					((Manifestation) element).setUtilizedElement((PackageableElement) target);
				}
			} else if (classifier instanceof Classifier) {
				((InstanceSpecification) element).getClassifiers().add((Classifier) classifier);
			}
			if (!moveInto(owner, element)) {
				moveInto(((Element) owner).getNearestPackage(), element);
			}
			if (element instanceof Dependency && !((Dependency) element).getClients().contains(owner)) {
				((Dependency) element).getClients().add((NamedElement) owner);
			}
			return element;
		}

		/**
		 * @return whether the container takes the element, which it then holds
		 */
		private static boolean moveInto(EObject container, EObject element) throws ExecutionException {
			ICommand move = ElementTypeRegistry.getInstance().getElementType(container)
				.getEditCommand(new MoveRequest(container, element));
			if (move != null) {
				move.execute(null, null);
			}
			return move != null;
		}
	}

	public static final IElementType INSTANCE_SPECIFICATION = new UMLElementType(
		UMLPackage.Literals.INSTANCE_SPECIFICATION);

	public static final IElementType DEPLOYMENT = new UMLElementType(UMLPackage.Literals.DEPLOYMENT);

	public static final IElementType MANIFESTATION = new UMLElementType(UMLPackage.Literals.MANIFESTATION);

	public static final IElementType COMPONENT_INSTANCE = new UMLElementType(
		UMLPackage.Literals.INSTANCE_SPECIFICATION);

	public static final IElementType ARTIFACT_INSTANCE = new UMLElementType(
		UMLPackage.Literals.INSTANCE_SPECIFICATION);

	private UMLElementTypes() {
	}
}
