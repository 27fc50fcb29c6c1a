package com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers;

import com.ibm.xtools.uml.ui.diagram.internal.views.factories.NonMachineDiagramViewFactory;
import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLListCompartmentViewFactory;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.views.factories.ArtifactViewFactory;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.views.factories.KindDependencyViewFactory;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.views.factories.CommunicationPathViewFactory;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.views.factories.NodeViewFactory;
import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.HashMap;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.ResizableCompartmentViewFactory;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.optimal.BasicDecorationViewFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * View provider for the deployment diagrams
 * 
 */
public class DeploymentViewProvider
		extends AbstractViewProvider {

	private HashMap diagramMap = new HashMap();

	private HashMap connectorMap;

	private HashMap nodeMap;

	/**
	 * Default constructor
	 */
	public DeploymentViewProvider() {
		// Keyed by the same kind name that DeploymentEditPartProvider compares against the diagram
		// view's type.
		diagramMap.put(UMLDiagramKind.DEPLOYMENT_LITERAL.getName(),
			NonMachineDiagramViewFactory.class);

		connectorMap = new HashMap();
		// Deployment and Manifestation share one factory. Edge lookup ignores the semantic hint
		// and uses only the metaclass.
		connectorMap.put(UMLPackage.Literals.DEPLOYMENT,
			KindDependencyViewFactory.class);
		
		connectorMap.put(UMLPackage.Literals.MANIFESTATION,
			KindDependencyViewFactory.class);

		connectorMap.put(UMLPackage.Literals.COMMUNICATION_PATH,
			CommunicationPathViewFactory.class);

		nodeMap = new HashMap();
		// Same metaclasses as shapeMap in DeploymentEditPartProvider, and they must stay in step.
		nodeMap.put(UMLPackage.Literals.NODE, NodeViewFactory.class);
		nodeMap.put(UMLPackage.Literals.EXECUTION_ENVIRONMENT,
			NodeViewFactory.class);
		nodeMap.put(UMLPackage.Literals.DEVICE, NodeViewFactory.class);
		nodeMap.put(UMLPackage.Literals.DEPLOYMENT_SPECIFICATION,
			ArtifactViewFactory.class);
		
		// String hints share this map with metaclass keys. They must match the keys of
		// textCompartmentMap and _compartmentMap in DeploymentEditPartProvider.
		nodeMap.put("NestedNode", BasicDecorationViewFactory.class); //$NON-NLS-1$
		nodeMap.put("Relationship;Deploy", BasicDecorationViewFactory.class); //$NON-NLS-1$
		nodeMap.put("TaggedValueSet", BasicDecorationViewFactory.class); //$NON-NLS-1$
		nodeMap.put(DeploymentProperites.ID_NESTED_NODE_LIST_COMPARTMENT, UMLListCompartmentViewFactory.class);		
		nodeMap.put(DeploymentProperites.ID_DEPLOYMENT_LIST_COMPARTMENT, UMLListCompartmentViewFactory.class);
		nodeMap.put(DeploymentProperites.ID_DEPLOYMENT_SHAPE_COMPARTMENT, ResizableCompartmentViewFactory.class);
		nodeMap.put(DeploymentProperites.ID_NESTED_NODE_SHAPE_COMPARTMENT, ResizableCompartmentViewFactory.class);
		nodeMap.put(DeploymentProperites.ID_ARTIFACT_SHAPE_COMPARTMENT, ResizableCompartmentViewFactory.class);

		
	}

    /**
     * Gets the {@link View} class for the specified {@link Diagram} element.
     *
     * @param semanticAdapter
     *            the semantic element for which a {@link View} is needed
     * @param diagramKind
     *            the hint associated with the view
     * @return {@link View} class
     */	
	protected Class getDiagramViewClass(IAdaptable semanticAdapter,
			String diagramKind) {
		// Returns null for any diagram kind other than deployment.
		return (Class) diagramMap.get(diagramKind);
	}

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
		// A non-empty hint alone decides. An unknown hint returns null even when the element's
		// metaclass is mapped.
		if (semanticHint != null && semanticHint.length() > 0) {
			return (Class) nodeMap.get(semanticHint);
		} else {			
			return (Class) nodeMap.get(getSemanticEClass(semanticAdapter));
		}
	}

	/**
	 * Find the {@link View} class for the specified {@link Connector}.
	 * 
	 * @param semanticAdapter
	 *            the semantic element for which a {@link View} is needed
	 * @param containerView
	 *            the element's container view (ignored by default implementation)
	 * @param semanticHint
	 *            the hint associated with the view (ignored by default implementation)
	 * @return {@link View} class
	 */
	protected Class getEdgeViewClass(IAdaptable semanticAdapter,
			View containerView, String semanticHint) {
		// Returns null for relationships other than the three mapped.
		return (Class) connectorMap.get(getSemanticEClass(semanticAdapter));
	}

}
