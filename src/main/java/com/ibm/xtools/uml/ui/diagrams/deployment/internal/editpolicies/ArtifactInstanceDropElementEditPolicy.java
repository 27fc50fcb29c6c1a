/*
 * Handles drops onto an instance specification shape. When the dropped element's metaclass is
 * exactly Artifact and the host is an instance specification of Artifact, the drop becomes a
 * command that makes the dropped artifact the instance's classifier. Any other element goes to the
 * inherited classifier drop handling.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.core.internal.commands.SetClassifierForInstanceCommand;
import com.ibm.xtools.uml.core.internal.util.UMLInstanceSpecificationUtil;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editpolicies.ClassifierDropElementEditPolicy;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Special DropElementEditPolicy for replacing the classifier of an Artifact Instance with a dropped Artifact element
 */
public class ArtifactInstanceDropElementEditPolicy
	extends ClassifierDropElementEditPolicy {
	
	/**
	 * Resolves the semantic element behind the edit part's notation view, then sends it through
	 * the same element-based drop logic below.
	 */
	protected Command getDropArtifactCommand(IGraphicalEditPart editPart) {
		return getDropElementCommand(ViewUtil.resolveSemanticElement(editPart.getNotationView()));
	}

	protected Command getDropElementCommand(EObject element) {
		EClass elementKind = element
			.eClass();
		// This compares the exact metaclass, so Artifact subclasses such as
		// DeploymentSpecification skip this branch and go to the superclass.
		if (UMLPackage.Literals.ARTIFACT.equals(elementKind)) {
			return getInstanceCommand(element);
		} else {
			return super.getDropElementCommand(element);
		}
	}

	private Command getInstanceCommand(EObject element) {
		EObject hostElement = getHostObject();
		if (UMLInstanceSpecificationUtil.isInstanceSpecificationOf(
			hostElement, UMLPackage.Literals.ARTIFACT)) {
			return new ICommandProxy(
				new SetClassifierForInstanceCommand(
					"Set Artifact drop edit policy", //$NON-NLS-1$
					(InstanceSpecification) hostElement,
					(Artifact) element));
		} else {
			// An Artifact dropped on a host that is not an artifact instance yields null, and the
			// superclass is not consulted.
			return null;
		}

	}
}
