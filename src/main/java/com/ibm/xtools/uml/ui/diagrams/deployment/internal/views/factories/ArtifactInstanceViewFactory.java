/*
 * Builds the child views of an artifact instance shape: after the inherited setup it appends
 * image, stereotype, kind, name and slot compartments. It then switches the stereotype display to
 * image when the instance's first classifier is a stereotyped artifact. The order of the
 * createNode calls fixes the order of the children.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.views.factories;

import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLShapeViewFactory;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers.DeploymentProperites;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InstanceSpecification;

public class ArtifactInstanceViewFactory extends UMLShapeViewFactory {

	@Override
	@SuppressWarnings("unchecked")
	protected void decorateView(View containerView, View view,
			IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		super.decorateView(containerView, view, semanticAdapter, semanticHint,
				index, persisted);
		// An index of -1 appends each child after the ones created before it, so reordering these
		// calls reorders the compartments.
		getViewService().createNode(semanticAdapter, view,
				"ImageCompartment", -1, persisted,
				getPreferencesHint());
		getViewService().createNode(semanticAdapter, view,
				"Stereotype", -1, persisted,
				getPreferencesHint());
		getViewService().createNode(semanticAdapter, view,
				"Kind", -1, persisted,
				getPreferencesHint());
		getViewService().createNode(semanticAdapter, view,
				"Name", -1, persisted,
				getPreferencesHint());
		getViewService().createNode(semanticAdapter, view,
				DeploymentProperites.ID_SLOT_COMPARTMENT, -1, persisted, getPreferencesHint());

		// The element is read from the new view, not from the adapter, and only the first
		// classifier is examined. An instance typed first by an artifact with at least one applied
		// stereotype shows an image; an instance with no classifiers keeps the inherited display.
		EObject eObj = view.getElement();
		if (eObj instanceof InstanceSpecification) {
			List<Classifier> clsfrList = ((InstanceSpecification) eObj)
					.getClassifiers();
			if (clsfrList.size() > 0
					&& clsfrList.get(0) instanceof Artifact
					&& ((Artifact) clsfrList.get(0))
							.getAppliedStereotypes().size() > 0) {
				// show the stereotype as an image
				ViewUtil.setStructuralFeatureValue(
						view,
						UmlnotationPackage.eINSTANCE
								.getUMLStereotypeStyle_ShowStereotype(),
						UMLStereotypeDisplay.IMAGE_LITERAL);
			}
		}

	}
}
