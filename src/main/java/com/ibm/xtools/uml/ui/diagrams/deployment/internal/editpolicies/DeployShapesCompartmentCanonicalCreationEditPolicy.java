package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Policy to ensure that Deploy diagram is consistent with the model.
 *When the diagram is first opened, the CanonicalEditPolicy reconstructs the
 * diagram.
 * If an element is added and redo is pressed, the policy looks at its children
 * and recreates any that had been removed.  Thus, if the canonical edit policy
 * is wrong, elements might be generated on the diagram that don't belong,
 * and elements generated on the diagram might be lost when operations are
 * undone
 */
public class DeployShapesCompartmentCanonicalCreationEditPolicy
	extends CanonicalEditPolicy {

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy
	 * #getSemanticChildrenList()
	 */
	protected List getSemanticChildrenList() {
		EObject modelRef = resolveSemanticElement();

		if (modelRef == null || ! (modelRef instanceof NamedElement)) {
			return Collections.EMPTY_LIST;
		}

		NamedElement modelElement = (NamedElement) modelRef;
        List collection = modelElement.getClientDependencies(); 
		int size = collection.size();
		List deployElements = new ArrayList();
		
		
		for (int i = 0; i < size; i++) {
			EObject theRel = (EObject) collection.get(i);
			
			if ((theRel != null) && (theRel
				.eClass() == UMLPackage.Literals.DEPLOYMENT)) {
	
				EList listofArtifacts = ((Deployment) theRel)
						.getDeployedArtifacts();
				
				for (int j = 0 ; j < listofArtifacts.size(); j++) {
					EObject deployedArtifact = (EObject)listofArtifacts.get(j);
					if (deployedArtifact instanceof InstanceSpecification ) {
						// Deployed instances of Node, Device or ExecutionEnvironment are not shown
						// as shapes in this compartment.
						if (!EditPolicyUtil.isElementAnInstanceOf(deployedArtifact, UMLPackage.Literals.NODE) &&
							!EditPolicyUtil.isElementAnInstanceOf(deployedArtifact, UMLPackage.Literals.DEVICE) &&
							!EditPolicyUtil.isElementAnInstanceOf(deployedArtifact,	UMLPackage.Literals.EXECUTION_ENVIRONMENT)) {
							// The contains checks keep each deployed element once even when
							// several Deployments deploy it.
							if (!deployElements.contains(deployedArtifact)) {
								deployElements.add(deployedArtifact);
							}
						}
					} else {
						if (!deployElements.contains(deployedArtifact)) {
							deployElements.add(deployedArtifact); // Not an InstanceSpecification.. maybe an Artifact or DeploymentSpec..
						}
					}
					
					// This runs for every deployed instance, including the node instances excluded
					// above. It assumes each client dependency has at least one supplier and adds
					// that supplier once, like the deployed elements.
					if (deployedArtifact instanceof InstanceSpecification) {
						EList deps = ((InstanceSpecification)deployedArtifact).getClientDependencies();
						for (int k = 0; k < deps.size(); k++){
							Dependency dependency = (Dependency) deps.get(k);
							// Adding the supplier as a child gives the connectors from
							// getSemanticConnectorsList a target shape inside this compartment.
							if (!deployElements.contains(dependency.getSuppliers().get(0))) {
								deployElements.add(dependency.getSuppliers().get(0));
							}
						}
					}
				}	
			}	
		}
		
		return deployElements;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getFactoryHint(IAdaptable,
	 *      String)
	 */
	protected String getFactoryHint(IAdaptable elementAdapter, String defaultHint) {
		return null;
	}

    /**
     * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getDefaultFactoryHint()
     */
    protected String getDefaultFactoryHint() {
        return null;
    }
	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getSemanticConnectorsList()
	 */
	protected List getSemanticConnectorsList() {
		// Connectors are the client dependencies of deployed instances and the manifestations and
		// generalizations of deployed artifacts; they mirror the children built above.
		List elements = new ArrayList();
		EObject modelRef = resolveSemanticElement();
		// As in getSemanticChildrenList, a non-null element must be a NamedElement for this cast.
		NamedElement modelElement = (NamedElement) modelRef;
		if (modelElement == null) {
			return Collections.EMPTY_LIST;
		}

		List collection = modelElement.getClientDependencies();
		int size = collection.size();
		for (int i = 0; i < size; i++) {
			EObject theRel = (EObject) collection.get(i);
			if ((theRel != null) && (theRel
				.eClass() == UMLPackage.Literals.DEPLOYMENT)) {
				EList listofArtifacts = ((Deployment) theRel)
					.getDeployedArtifacts();

				for (int j = 0; j < listofArtifacts.size(); j++) {
					EObject deployedArtifact = (EObject) listofArtifacts
						.get(j);
					if (deployedArtifact instanceof InstanceSpecification) {
						elements.addAll(((InstanceSpecification)deployedArtifact).getClientDependencies());
					}	
					if (deployedArtifact instanceof Artifact) {
						elements.addAll(((Artifact) deployedArtifact).getManifestations());
						elements.addAll(((Artifact) deployedArtifact).getGeneralizations());
					}
				}

			}

		}
		return elements;
	}

	/**
	 * If the relationship is a Dependency, its first client is the
	 * source element; a Generalization's is its specific. Otherwise, do nothing via 
	 * this edit policy and return null.
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy
	 * #getSourceElement(org.eclipse.emf.ecore.EObject)
	 */
	protected EObject getSourceElement(EObject relationship) {

		if (relationship instanceof Dependency) {
			Dependency dep = (Dependency)relationship;
            // Assumes at least one client.
            return (EObject)dep.getClients().get(0);  
		}
		return relationship instanceof Generalization ? ((Generalization) relationship).getSpecific() : null;
	}

	/**
	 * If the relationship is a Dependency, its first supplier is the
	 * target element; a Generalization's is its general. Otherwise, do nothing via 
	 * this edit policy and return null.
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy
	 * #getTargetElement(org.eclipse.emf.ecore.EObject)
	 */
	protected EObject getTargetElement(EObject relationship) {
		if (relationship instanceof Dependency) {
			Dependency dep = (Dependency)relationship;
            return (EObject)dep.getSuppliers().get(0);  
		}
		return relationship instanceof Generalization ? ((Generalization) relationship).getGeneral() : null;
	}
	
	/**
	 * Views of unresolved elements, comments, constraints and diagrams are
	 * never deleted; all others are left to the super class.
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#shouldDeleteView(org.eclipse.gmf.runtime.notation.View)
	 */
    protected boolean shouldDeleteView(View view) {
    	EObject element = ViewUtil.resolveSemanticElement(view);
    	if(element == null || element instanceof Comment || element instanceof Constraint || element instanceof Diagram){
    		return false;
    	}
    	return super.shouldDeleteView(view);
    }

}
