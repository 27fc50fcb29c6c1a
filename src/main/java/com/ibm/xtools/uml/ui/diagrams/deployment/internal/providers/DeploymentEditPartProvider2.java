/*
 * Picks edit parts for views of instance specifications of nodes and artifacts.
 * getNodeEditPartClass resolves the view's semantic element and answers only for the element's own
 * view, one whose type is null or empty. It returns null for compartments and for every other
 * element.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers;

import com.ibm.xtools.uml.core.internal.util.UMLInstanceSpecificationUtil;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.ArtifactInstanceEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentNodeInstanceEditPart;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

public class DeploymentEditPartProvider2 extends AbstractEditPartProvider {

	protected Class getNodeEditPartClass(View view) {
		EObject element = ViewUtil.resolveSemanticElement(view);

		if (element instanceof InstanceSpecification) {
			if (view.getType() == null || view.getType().length() == 0) {
				// view is not for a compartment, it is the semantic element view.
				//
				if (UMLInstanceSpecificationUtil
					.isInstanceSpecificationOf(element, UMLPackage.Literals.NODE)) {
					// Nodes are tested before artifacts, so an instance that matches both gets the
					// node instance edit part.
					return DeploymentNodeInstanceEditPart.class;
				} else if (UMLInstanceSpecificationUtil
					.isInstanceSpecificationOf(element,
						UMLPackage.Literals.ARTIFACT)) {
					return ArtifactInstanceEditPart.class;
				}
			}
		}
		return null;
	}
}
