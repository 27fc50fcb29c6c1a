/*
 * Builds the child views of a node instance shape and sets the initial visibility of its optional
 * compartments from the diagram plug-in's preference store. After the inherited setup,
 * decorateView appends image, stereotype, name, value specification, tagged value, parent,
 * structure, slot and two deployment compartments, in that order. Finally it sets the shape's
 * stereotype display to image whether or not any stereotype is applied.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.views.factories;

import com.ibm.xtools.uml.ui.diagram.internal.UMLDiagramPlugin;
import com.ibm.xtools.uml.ui.diagram.internal.properties.UMLProperties;
import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLShapeViewFactory;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers.DeploymentProperites;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.emf.core.util.PackageUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;

public class NodeInstanceViewFactory extends UMLShapeViewFactory {

	@Override
	@SuppressWarnings("unchecked")
	protected void decorateView(View containerView, View view,
			IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		super.decorateView(containerView, view, semanticAdapter, semanticHint,
				index, persisted);
		
		IPreferenceStore preferenceStore = UMLDiagramPlugin.getInstance()
				.getPreferenceStore();

		// childView is reused for each child whose visibility depends on a preference, and a null
		// result from createNode skips the visibility step for that child.
		View childView = null;
		
		// An index of -1 appends, so the call order fixes the child order; these first children
		// get no visibility setting.
		getViewService().createNode(semanticAdapter, view,
			"ImageCompartment", -1, persisted,
			getPreferencesHint());
		getViewService().createNode(semanticAdapter, view,
			"Stereotype", -1, persisted,
			getPreferencesHint());
		getViewService().createNode(semanticAdapter, view,
			"Name", -1, persisted,
			getPreferencesHint());
		getViewService().createNode(semanticAdapter, view,
			"ValueSpecification", -1, persisted,
			getPreferencesHint());
		// The tagged value compartment is governed by the Instance.showAttributeStereotypes key
		// rather than by a Node key.
		childView = getViewService().createNode(semanticAdapter, view,
			"TaggedValueSet", -1, persisted,
			getPreferencesHint());
        if (childView != null) {
            setVisibleFromPreference(
                childView,
                isPreferenceSet(preferenceStore,
                    "Instance.showAttributeStereotypes"));
        }
		getViewService().createNode(semanticAdapter, view,
			"Parent", -1, persisted,
			getPreferencesHint());
		// The structure compartment follows Node.showStructure, a key that the node shape factory
		// does not read.
		childView = getViewService().createNode(semanticAdapter, view,
            "InstanceStructureCompartment", -1, persisted,
            getPreferencesHint());
        if (childView != null) {
            setVisibleFromPreference(
                childView,
                isPreferenceSet(preferenceStore,
                    "Node.showStructure"));
        }
        // The slot compartment and both deployment compartments take their visibility from Node
        // keys that NodeViewFactory also reads, so a single setting covers both node and node
        // instance shapes; the slots follow Node.showAttributes.
        childView = getViewService().createNode(semanticAdapter, view,
            DeploymentProperites.ID_SLOT_COMPARTMENT, -1, persisted, getPreferencesHint());
        if (childView!=null) {
            setVisibleFromPreference(
                childView, isPreferenceSet(preferenceStore,
                    "Node.showAttributes"));
        }
        childView =  getViewService().createNode(semanticAdapter, view,
            DeploymentProperites.ID_DEPLOYMENT_SHAPE_COMPARTMENT, -1, persisted, 
            getPreferencesHint());
        if (childView != null) {
            setVisibleFromPreference(
                childView,
                isPreferenceSet(preferenceStore,
                    "Node.showDeploymentGraphical"));
        }
        childView =  getViewService().createNode(semanticAdapter, view,
            DeploymentProperites.ID_DEPLOYMENT_LIST_COMPARTMENT, -1, persisted, 
            getPreferencesHint());
        if (childView != null) {
            setVisibleFromPreference(
                childView,
                isPreferenceSet(preferenceStore,
                    "Node.showDeploymentTextual"));
        }
        

        // show the stereotype as an image
        ViewUtil.setStructuralFeatureValue(view, (EStructuralFeature) PackageUtil
                .getElement(UMLProperties.ID_SHAPESTEREOTYPESTYLE),
            UMLStereotypeDisplay.IMAGE_LITERAL);
	}
}
