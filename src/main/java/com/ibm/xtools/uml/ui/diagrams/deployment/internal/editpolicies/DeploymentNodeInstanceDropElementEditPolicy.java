/*
 * Handles drops onto a node instance shape. An element whose metaclass is exactly Node, dropped on
 * a host that is an instance specification of Node, becomes that instance's classifier through
 * SetClassifierForInstanceCommand. Every other element goes to the inherited classifier drop
 * handling.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.core.internal.commands.SetClassifierForInstanceCommand;
import com.ibm.xtools.uml.core.internal.util.UMLInstanceSpecificationUtil;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editpolicies.ClassifierDropElementEditPolicy;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Special DropElementEditPolicy for replacing the classifier of an Node Instance with a dropped Node element
 */
public class DeploymentNodeInstanceDropElementEditPolicy
	extends ClassifierDropElementEditPolicy {
	
	protected Command getDropElementCommand(EObject element) {
		EClass elementKind = element
			.eClass();
		// This compares the exact metaclass, so Device or ExecutionEnvironment elements, although
		// they are Node subclasses, go to the superclass instead.
		if (UMLPackage.Literals.NODE.equals(elementKind)) {
			return getInstanceCommand(element);
		} else {
			return super.getDropElementCommand(element);
		}
	}

	private Command getInstanceCommand(EObject element) {
		EObject hostElement = getHostObject();
		if (UMLInstanceSpecificationUtil.isInstanceSpecificationOf(
			hostElement, UMLPackage.Literals.NODE)) {
			return new ICommandProxy(
				new SetClassifierForInstanceCommand(
					"SetNode drop edit policy", //$NON-NLS-1$
					(InstanceSpecification) hostElement,
					(Node) element));
		} else {
			// A Node dropped on a host that is not a node instance yields null, with no fallback
			// to the superclass.
			return null;
		}
	}
}
