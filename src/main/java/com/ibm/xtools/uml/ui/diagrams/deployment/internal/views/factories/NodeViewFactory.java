/*
 * Builds the child views of a node shape. After the inherited setup, decorateView appends image,
 * stereotype, kind, name, parent and tagged value children. It then appends attribute, operation,
 * deployment list and shape, and nested node list and shape compartments. Finally it sets the
 * stereotype display to image regardless of applied stereotypes. Each of those compartments reads
 * two keys from the diagram plug-in's preference store: one for whether the compartment is shown
 * and one, ending in Title, for whether its heading is shown. The order of the createNode calls
 * fixes the order of the children.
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

public class NodeViewFactory extends UMLShapeViewFactory {

	@Override
	@SuppressWarnings("unchecked")
	protected void decorateView(View containerView, View view,
			IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		super.decorateView(containerView, view, semanticAdapter, semanticHint,
				index, persisted);
		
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
				"Parent", -1, persisted,
				getPreferencesHint());
		// The store is fetched once and reused for every preference lookup below.
		IPreferenceStore store = UMLDiagramPlugin.getInstance().getPreferenceStore();
		// The tagged value child gets a visibility setting but no title setting, and it reads the
		// Instance.showAttributeStereotypes key rather than a Node key.
		View childView =  getViewService().createNode(semanticAdapter, view,
				"TaggedValueSet", -1, persisted,
				getPreferencesHint());
		if (childView != null) {
		setVisibleFromPreference(childView,
			isPreferenceSet(store,
				"Instance.showAttributeStereotypes"));
		}
		
		// From here each compartment reads a pair of keys. The show key sets whether it is visible
		// and the matching Title key sets whether its heading is drawn, for example
		// Node.showOperations and Node.showOperationsTitle.
		childView = getViewService().createNode(semanticAdapter, view,
				"AttributeCompartment", -1, persisted,
				getPreferencesHint());
		setVisibleFromPreference(childView, 
			isPreferenceSet(store, "Node.showAttributes"));
		setTitleVisibilityFromPreference(childView,
			isPreferenceSet(store, "Node.showAttributesTitle"));
		
		childView = getViewService().createNode(semanticAdapter, view,
				"OperationCompartment", -1, persisted,
				getPreferencesHint());
		setVisibleFromPreference(childView, 
			isPreferenceSet(store, "Node.showOperations"));
		setTitleVisibilityFromPreference(childView,
			isPreferenceSet(store, "Node.showOperationsTitle"));
		
		// Deployments and nested nodes each get a textual list compartment and a graphical shape
		// compartment, each with its own key pair, so both, either or neither can be shown.
		childView = getViewService().createNode(semanticAdapter, view,
				DeploymentProperites.ID_DEPLOYMENT_LIST_COMPARTMENT, -1, persisted,
				getPreferencesHint());
		setVisibleFromPreference(childView, 
			isPreferenceSet(store, "Node.showDeploymentTextual"));
		setTitleVisibilityFromPreference(childView,
			isPreferenceSet(store, "Node.showDeploymentTextualTitle"));
	
		childView = getViewService().createNode(semanticAdapter, view,
				DeploymentProperites.ID_DEPLOYMENT_SHAPE_COMPARTMENT, -1, persisted,
				getPreferencesHint());
		setVisibleFromPreference(childView,
			isPreferenceSet(store,
				"Node.showDeploymentGraphical"));
		setTitleVisibilityFromPreference(childView,
			isPreferenceSet(store,
				"Node.showDeploymentGraphicalTitle"));
		
		// The nested node compartments are specific to node shapes; the node instance factory
		// creates none.
		childView = getViewService().createNode(semanticAdapter, view,
				DeploymentProperites.ID_NESTED_NODE_LIST_COMPARTMENT, -1, persisted,
				getPreferencesHint());
		setVisibleFromPreference(childView,
			isPreferenceSet(store,
				"Node.showNestedNodesTextual"));
		setTitleVisibilityFromPreference(childView,
			isPreferenceSet(store,
				"Node.showNestedNodesTextualTitle"));
		
		childView = getViewService().createNode(semanticAdapter, view,
				DeploymentProperites.ID_NESTED_NODE_SHAPE_COMPARTMENT, -1, persisted,
				getPreferencesHint());
		setVisibleFromPreference(childView, 
			isPreferenceSet(store, "Node.showNestedNodesGraphical"));
		
		setTitleVisibilityFromPreference(childView,
			isPreferenceSet(store,
				"Node.showNestedNodesGraphicalTitle"));
		
		// show the stereotype as an image
		ViewUtil.setStructuralFeatureValue(
				view,
				(EStructuralFeature) PackageUtil.getElement(UMLProperties.ID_SHAPESTEREOTYPESTYLE), 
				UMLStereotypeDisplay.IMAGE_LITERAL);		
	}
}
