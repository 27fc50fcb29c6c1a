package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.Deployment;
import org.eclipse.uml2.uml.Manifestation;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Policy to ensure that Deploy diagram is consistent with the model.
 *When the diagram is first opened, the CanonicalEditPolicy reconstructs the diagram.
 * If an element is added and redo is pressed, the policy looks at its children
 * and recreates any that had been removed.  Thus, if the canonical edit policy
 * is wrong, elements might be generated on the diagram that don't belong,
 * and elements generated on the diagram might be lost when operations are undone
 */
public class ArtifactShapesCompartmentCanonicalEditPolicy
	extends CanonicalEditPolicy {

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getSemanticChildrenList()
	 */
	protected List getSemanticChildrenList() {
		// The cast assumes the semantic element, when present, is a NamedElement; a null element
		// passes the cast and is handled below.
		EObject modelRef = resolveSemanticElement();
		NamedElement modelElement = (NamedElement) modelRef;
		if (modelElement == null) {
			return Collections.EMPTY_LIST;
		}

		List deployElements = new ArrayList();
		List collection = modelElement.getClientDependencies();
		int size = collection.size();

		if (size < 1) {
			return Collections.EMPTY_LIST;
		}

		for (int i = 0; i < size; i++) {
			EObject theRel = (EObject) collection.get(i);
			// Only relationships whose EClass is exactly Deployment contribute children; other
			// client dependencies are ignored.
			if ((theRel != null) && (theRel
				.eClass() == UMLPackage.Literals.DEPLOYMENT)) {
				EList listofArtifacts = ((Deployment) theRel)
					.getDeployedArtifacts();

				for (int j = 0; j < listofArtifacts.size(); j++) {
					EObject deployedArtifact = (EObject) listofArtifacts
						.get(j);
					
					// No duplicate check is made here, so an element reached through two
					// deployments or manifestations is added once for each path.
					deployElements.add(deployedArtifact);
					// also show the elements manifested by the deployed artifact
                    if(deployedArtifact instanceof Artifact){
                        
                    	EList manif = ((Artifact)deployedArtifact).getManifestations();
                        for(int k=0; k<manif.size(); k++) {
                            Manifestation manifestation = (Manifestation)manif.get(k);
                            // Resulting order: each deployed element is followed directly by the
                            // elements its manifestations utilize, in model order.
                            deployElements.add(manifestation.getUtilizedElement());
                        }
                        
                    }
					
				}

			}

		}
		// also show the elements manifested by the artifact itself
		if(modelElement instanceof Artifact){
			// The compartment owner's own manifested elements are appended after everything
			// reached through deployments.
			EList manif = ((Artifact)modelElement).getManifestations();
            for(int k=0; k<manif.size(); k++) {
                Manifestation manifestation = (Manifestation)manif.get(k);
                deployElements.add(manifestation.getUtilizedElement());
            }
		}
		return deployElements;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getFactoryHint(IAdaptable,
	 *      String)
	 */
	protected String getFactoryHint(IAdaptable elementAdapter, String defaultHint) {
		// No semantic hint is given for created views, here or by default.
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
		// No connectors are kept canonical by this policy, so the null source and target below
		// match that.
		return Collections.EMPTY_LIST;
	}

	/**
	 * Does not do anything for this edit policy, so return null.
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getSourceElement(org.eclipse.emf.ecore.EObject)
	 */
	protected EObject getSourceElement(EObject relationship) {
		return null;
	}

	/**
	 * Does not do anything for this edit policy, so return null.
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getTargetElement(org.eclipse.emf.ecore.EObject)
	 */
	protected EObject getTargetElement(EObject relationship) {
		return null;
	}
	
	protected boolean shouldDeleteView(View view) {
		return super.shouldDeleteView(view); 
	}

}
