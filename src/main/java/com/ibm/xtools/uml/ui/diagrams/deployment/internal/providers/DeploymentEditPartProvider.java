package com.ibm.xtools.uml.ui.diagrams.deployment.internal.providers;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.DecoratedListItemCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagram.internal.editparts.TaggedValuesCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.ArtifactEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.AssociationEditPartEx;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.DependencyEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.ArtifactShapesCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeployEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeployListCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentDiagramEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentNodeEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentShapesCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.NestedNodeListCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.NestedNodeShapesCompartmentEditPart;
import com.ibm.xtools.umlnotation.UMLDiagramKind;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * EditPart provider for the deployment diagram
 * 
 */
public class DeploymentEditPartProvider
		extends AbstractEditPartProvider {

	/**
	 * Maps the metaclass of a view's semantic element to its edit part class. It is used only for
	 * views whose type is null or empty.
	 */
	private Map shapeMap = new HashMap();

	private Map connectorMap;
	
	private Map _compartmentMap; 
	
	private Map textCompartmentMap;

	/**
	 * Default constructor
	 */
	public DeploymentEditPartProvider() {
		// Node, ExecutionEnvironment and Device share one edit part. Keep these keys in step with
		// nodeMap in DeploymentViewProvider.
		shapeMap.put(UMLPackage.Literals.NODE, DeploymentNodeEditPart.class);

		shapeMap.put(UMLPackage.Literals.EXECUTION_ENVIRONMENT,
			DeploymentNodeEditPart.class);

		shapeMap.put(UMLPackage.Literals.DEVICE, DeploymentNodeEditPart.class);

		shapeMap.put(UMLPackage.Literals.DEPLOYMENT_SPECIFICATION,
			ArtifactEditPart.class);

		connectorMap = new HashMap();
		connectorMap.put(UMLPackage.Literals.DEPLOYMENT, DeployEditPart.class);
		
		connectorMap.put(UMLPackage.Literals.MANIFESTATION,
			DependencyEditPart.class);
		
		connectorMap.put(UMLPackage.Literals.COMMUNICATION_PATH, AssociationEditPartEx.class);

		_compartmentMap = new HashMap();
		// Every compartment id but ID_SLOT_COMPARTMENT resolves here; that one gets null from
		// getNodeEditPartClass.
		_compartmentMap.put(DeploymentProperites.ID_DEPLOYMENT_LIST_COMPARTMENT,
				DeployListCompartmentEditPart.class);
		_compartmentMap.put(DeploymentProperites.ID_NESTED_NODE_LIST_COMPARTMENT,
				NestedNodeListCompartmentEditPart.class);
		_compartmentMap.put(DeploymentProperites.ID_NESTED_NODE_SHAPE_COMPARTMENT,
				NestedNodeShapesCompartmentEditPart.class);
		_compartmentMap.put(DeploymentProperites.ID_DEPLOYMENT_SHAPE_COMPARTMENT, DeploymentShapesCompartmentEditPart.class);
		_compartmentMap.put(DeploymentProperites.ID_ARTIFACT_SHAPE_COMPARTMENT, ArtifactShapesCompartmentEditPart.class);
		

		textCompartmentMap = new HashMap();
		// These keys must equal the hints that DeploymentViewProvider registers for decoration
		// views. Otherwise the created view gets no edit part from this provider.
		textCompartmentMap.put("Relationship;Deploy", DecoratedListItemCompartmentEditPart.class); //$NON-NLS-1$
		textCompartmentMap.put("NestedNode", DecoratedListItemCompartmentEditPart.class); //$NON-NLS-1$
		textCompartmentMap.put("TaggedValueSet", TaggedValuesCompartmentEditPart.class); //$NON-NLS-1$
		
	}

	/**
	 * Find the EditPart to use for the given connection.
	 * 
	 * @param view
	 *            the notation element for which an EditPart is needed
	 * @return the EditPart class to use
	 */
	protected Class getEdgeEditPartClass(View view) {
		// Returns null when the element's metaclass is not Deployment, Manifestation or
		// CommunicationPath.
		return (Class) connectorMap.get(getReferencedElementEClass(view));
	}

	/**
	 * Find the EditPart to use for the given diagram element.
	 * 
	 * @param view
	 *            the notation element for which an EditPart is needed
	 * @return the EditPart class to use
	 */
	protected Class getDiagramEditPartClass(View view) {
		// Only the view's type string is matched, so every other diagram kind yields null.
		if (UMLDiagramKind.DEPLOYMENT_LITERAL.getName().equals(view.getType())) {
			return DeploymentDiagramEditPart.class;
		}

		return null;
	}

	/**
	 * Find the EditPart to use for the given UML element.
	 * 
	 * @param view
	 *            the notation element for which an EditPart is needed
	 * @return the EditPart class to use
	 */
	protected Class getNodeEditPartClass(View view) {
		Class clazz = null;
		String type = view.getType();
		// A non-empty type marks a compartment or decoration view, which is looked up by type and
		// never by metaclass. textCompartmentMap is checked before _compartmentMap, so it wins if
		// a type is ever in both.
		if( type != null && type.length() > 0 ) {
			clazz = (Class) textCompartmentMap.get(type);
			if(clazz == null)
				clazz = (Class) _compartmentMap.get(type);
		} else {		
			// A null or empty type means the view shows the semantic element itself.
			clazz = (Class) shapeMap.get(getReferencedElementEClass(view));
		}
		
		return clazz;
	}
}
