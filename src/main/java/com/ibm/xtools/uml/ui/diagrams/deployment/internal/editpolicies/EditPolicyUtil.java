/*
 * Static checks used by the deployment diagram edit policies to decide what may be deployed onto,
 * or nested inside, a node, device or execution environment, whether that host is a classifier or
 * an instance specification of one. Classifier hosts are matched by exact EClass, so subclasses of
 * those metaclasses are not treated alike. Instance hosts and elements are matched through
 * isElementAnInstanceOf. getDeployedElements reduces an element's client dependencies to the
 * deployments that deploy something other than a node-like instance.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.core.internal.util.UMLInstanceSpecificationUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

public final class EditPolicyUtil {
	
	/**
	 * Returns the deployments of the given client element that deploy at least one
	 * artifact which is not a node, device or execution environment instance.
	 * 
	 * @param modelElement
	 * @return list of deployments
	 */
	public static List getDeployedElements(NamedElement modelElement, boolean allowNestedNodes) {
		List collection = modelElement.getClientDependencies();
		int isz = collection.size();
		List deployElements = new ArrayList();

		for (int i = 0; i < isz; i++) {
			EObject theRel = (EObject) collection.get(i);

			// Only dependencies whose EClass is exactly Deployment are examined; all other client
			// dependencies are skipped.
			if (theRel != null && theRel.eClass() == UMLPackage.Literals.DEPLOYMENT) {
				EList listofArtifacts = ((Deployment) theRel).getDeployedArtifacts();
				for (int j = 0; j < listofArtifacts.size(); j++) {
					EObject deployedArtifact = (EObject) listofArtifacts.get(j);
					// A deployed element that is not an instance specification qualifies at once.
					// An instance qualifies only when it is not an instance of Node, Device or
					// ExecutionEnvironment. The contains check keeps each deployment once even
					// when several of its artifacts qualify, so a deployment of two artifacts
					// appears in the result a single time.
					if (deployedArtifact instanceof InstanceSpecification) {
						if (!isElementAnInstanceOf(deployedArtifact, UMLPackage.Literals.NODE)) {
							
							if (!isElementAnInstanceOf(deployedArtifact, UMLPackage.Literals.DEVICE)) {
								if (!isElementAnInstanceOf(deployedArtifact, UMLPackage.Literals.EXECUTION_ENVIRONMENT)) {
									if (!deployElements.contains(theRel)) {
										deployElements.add(theRel);	
									}
								} 												
							}						
						}					
					}else{
						if (!deployElements.contains(theRel)) {
							deployElements.add(theRel);	
						}
					}
				}		
			}
		}
		return deployElements;
	}
	
	public static boolean isElementAnInstanceOf(EObject element, EClass ekind) {
			// Delegates to the core utility; every instance check in this class goes through here.
			return UMLInstanceSpecificationUtil.isInstanceSpecificationOf(element, ekind);
    
	}
	
	public static boolean canDeployElementIntoNode(EObject element) {
		// Accepts Artifact, Component and their subtypes, since instanceof is used here rather
		// than an EClass match.
		if (!(element instanceof Artifact) && !(element instanceof Component)) {
			return false;
		}
		return true;
	}

	public static boolean canDeployDroppedElementIntoNode(EObject hostObject,
			EObject element) {
		if (hostObject == null || element == null) {
			return false;
		}
		
		// Example: a plain Node host with a dropped Artifact returns true, while a dropped
		// Component returns false. In that case the instance branch below is not tried, because it
		// is an else-if.
		if (hostObject.eClass() == UMLPackage.Literals.NODE || hostObject.eClass() == UMLPackage.Literals.DEVICE || hostObject.eClass() == UMLPackage.Literals.EXECUTION_ENVIRONMENT ) {
			EClass ekind = element.eClass();
			if (ekind == (UMLPackage.Literals.ARTIFACT) || ekind == UMLPackage.Literals.DEPLOYMENT_SPECIFICATION) {
				return true;
			}
		}else if (isElementAnInstanceOf(hostObject, UMLPackage.Literals.NODE) || 
				isElementAnInstanceOf(hostObject, UMLPackage.Literals.DEVICE) ||
				isElementAnInstanceOf(hostObject, UMLPackage.Literals.EXECUTION_ENVIRONMENT)) {
			if (isElementAnInstanceOf(element, UMLPackage.Literals.ARTIFACT) ||
				isElementAnInstanceOf(element, UMLPackage.Literals.DEPLOYMENT_SPECIFICATION)) {
				return true;
			}
		}
		return false;
	}
	
	public static boolean isSupportedElementInNestedNodeCompartment(
			EObject hostElement, EObject element) {
		if (hostElement == null || element == null) {
			return false;
		}


		// Unlike the drop check there is no else here, so a classifier host whose element fails
		// this test still falls through to the instance test. Constraints are accepted only for
		// classifier hosts.
		if (hostElement.eClass() == UMLPackage.Literals.NODE || hostElement.eClass() == UMLPackage.Literals.DEVICE || hostElement.eClass() == UMLPackage.Literals.EXECUTION_ENVIRONMENT) {
			EClass ekind = element.eClass();
			if (ekind == UMLPackage.Literals.NODE || ekind == UMLPackage.Literals.DEVICE || ekind == UMLPackage.Literals.EXECUTION_ENVIRONMENT ||
				ekind == UMLPackage.Literals.CONSTRAINT) {
				return true;
			}
		} 
			if (isElementAnInstanceOf(hostElement, UMLPackage.Literals.NODE) || 
				isElementAnInstanceOf(hostElement, UMLPackage.Literals.DEVICE) ||
				isElementAnInstanceOf(hostElement, UMLPackage.Literals.EXECUTION_ENVIRONMENT)) {	
				if (isElementAnInstanceOf(element, UMLPackage.Literals.NODE) ||
						isElementAnInstanceOf(element, UMLPackage.Literals.DEVICE) ||
						isElementAnInstanceOf(element, UMLPackage.Literals.EXECUTION_ENVIRONMENT)) {
						return true;
				}

			}
			return false;
	}	
	
}
