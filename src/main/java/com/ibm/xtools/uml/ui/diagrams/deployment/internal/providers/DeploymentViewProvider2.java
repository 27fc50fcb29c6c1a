package com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers;

import com.ibm.xtools.uml.core.internal.util.UMLInstanceSpecificationUtil;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.views.factories.ArtifactInstanceViewFactory;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.views.factories.NodeInstanceViewFactory;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Creates the main view of an instance specification of a Node or an Artifact, matching
 * DeploymentEditPartProvider2.
 */
public class DeploymentViewProvider2
		extends AbstractViewProvider {

	/**
	 * Find the {@link View} class for the specified {@link Node}.
	 * 
	 * @param semanticAdapter
	 *            the semantic element for which a {@link View} is needed
	 * @param containerView
	 *            the element's container view
	 * @param semanticHint
	 *            the hint associated with the view
	 * @return {@link View} class
	 */
	protected Class getNodeViewClass(IAdaptable semanticAdapter,
			View containerView, String semanticHint) {
		// Any non-empty hint returns null, so only the element's own view is created here.
		if (semanticHint == null || semanticHint.length() == 0) {
			EObject element = getSemanticElement(semanticAdapter);
			if (element instanceof InstanceSpecification) {
				// semantic element is an instance specification, lets check the type of
				// it.
				//
				if (UMLInstanceSpecificationUtil
					.isInstanceSpecificationOf(element, UMLPackage.Literals.NODE)) {
					return NodeInstanceViewFactory.class;
				} else if (UMLInstanceSpecificationUtil
					.isInstanceSpecificationOf(element,
						UMLPackage.Literals.ARTIFACT)) {
					return ArtifactInstanceViewFactory.class;
				}

			}
		}
		// Reached for non-instance elements, other classifiers and any hint.
		return null;
	}
}
