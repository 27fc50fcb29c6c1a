/*
 * Turns drops onto an artifact into Manifestation relationships. When diagram shapes are dragged
 * onto the host, each dragged edit part gets its own connection-and-element creation command, and
 * all of these are merged into one compound. When model elements are dropped, the host is asked
 * for a Manifestation creation command with the host as source and the dropped element as target.
 * isSupportedElement accepts components on an Artifact host, and component instances on an
 * artifact instance, through the shared EditPolicyUtil instance check.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.type.UMLElementTypes;

import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Drop Element Policy for Artifact in deployment diagram
 */
public class ArtifactShapesDropElementEditPolicy
		extends DragDropEditPolicy {

	
	protected Command getDropCommand(ChangeBoundsRequest request) {
		CompoundCommand cm = new CompoundCommand();
		for (Iterator i = request.getEditParts().iterator(); i.hasNext();) {
			IGraphicalEditPart editPart = (IGraphicalEditPart) i.next();
			
			// Every dragged part is added without filtering, so the compound holds one
			// Manifestation command per part.
			cm.add(getDropElementCommand(editPart));

		}
		// GEF's unwrap returns the single command when only one was added and an unexecutable
		// command when the drag was empty. The result is then wrapped as a GMF command.
		return new ICommandProxy(new CommandProxy(cm.unwrap()));
	}

	protected Command getDropElementCommand(EObject element,
			DropObjectsRequest request) {
		// The host is both container and source, and the dropped element is the target. The
		// manifestation therefore runs from the artifact to the element it manifests.
		CreateRelationshipRequest createElementRequest =
			new CreateRelationshipRequest(
				getHostObject(),
				getHostObject(),
				element,
				UMLElementTypes.MANIFESTATION);
		return getHost().getCommand(new EditCommandRequestWrapper(createElementRequest));
	}

	protected Command getDropElementCommand(IGraphicalEditPart graphicalEditPart) {

		// Creates the Manifestation and its connection view together. The host's parent edit part
		// is passed as the source, and the dragged part is the target.
		Command cmd =
			CreateConnectionViewAndElementRequest.getCreateCommand(
				UMLElementTypes.MANIFESTATION, getHost().getParent(),
				graphicalEditPart, ((IGraphicalEditPart) getHost())
					.getDiagramPreferencesHint());
		return cmd;
	}

	protected boolean isSupportedElement(EObject element) {
		EClass ekind = element.eClass();
		// An Artifact host takes only elements whose metaclass is exactly Component. Any other
		// host must count as an Artifact, directly or through an instance specification, and the
		// element must count as a Component in the same way.
		if (getHostObject().eClass() == UMLPackage.Literals.ARTIFACT) {
			if (ekind == UMLPackage.Literals.COMPONENT) {
				return true;
			}
		} else {
			if (isHostAnInstanceOf(UMLPackage.Literals.ARTIFACT)
					&& EditPolicyUtil.isElementAnInstanceOf(element,
						UMLPackage.Literals.COMPONENT)) {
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
