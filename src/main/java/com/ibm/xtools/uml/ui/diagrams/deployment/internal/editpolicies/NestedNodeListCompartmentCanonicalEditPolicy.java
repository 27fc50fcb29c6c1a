package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Node;

/**
 * This policy populates the nested node list compartment with the nested nodes
 * of a node, or of the node classifiers of a node instance.
 */

public class NestedNodeListCompartmentCanonicalEditPolicy extends CanonicalEditPolicy {

	/**
	 * This method returns the list of nested nodes shown for this model element
	 */
	protected List getSemanticChildrenList() {
		EObject modelRef = resolveSemanticElement();
		NamedElement modelElement = (NamedElement) modelRef;
		
		// A view without a semantic element shows an empty compartment.
		if (modelElement == null) {
			return Collections.EMPTY_LIST;
		}
		
		List semanticChildren = new ArrayList();
		
		/* For an instance, the supported nested nodes of all its node classifiers are
		 * collected without duplicates; for a node, its own nested nodes are used.
		 */
		if (modelRef instanceof InstanceSpecification) {
			List nestedNodes = new ArrayList();
			for (Iterator listClassifiers = ((InstanceSpecification) modelRef).getClassifiers().iterator(); listClassifiers.hasNext();) {
				Classifier cls = (Classifier)listClassifiers.next();
			
				if (cls instanceof Node) {
					nestedNodes = ((Node) cls).getNestedNodes();
				}
				int size = nestedNodes.size();

				for (int i = 0; i < size; i++) {
					EObject nestedNode = (EObject) nestedNodes.get(i);
					// Each nested node must pass the shared compartment rule for this instance
					// host. A node reached through several classifiers is listed only once.
					if (EditPolicyUtil.isSupportedElementInNestedNodeCompartment(modelRef, nestedNode)) {				
						if (nestedNode != null) {
							if (!semanticChildren.contains(nestedNode)) {
								semanticChildren.add(nestedNode);
							}
						}
					}
				}				
			}
			return semanticChildren;
		} else if (modelElement != null && modelElement instanceof Node){
			// For a node, every non-null nested node is listed, with no filter and no duplicate
			// check.
			List nestedNodes = ((Node) modelElement).getNestedNodes();
			
			int size = nestedNodes.size();
			for (int i = 0; i < size; i++) {
				EObject nestedNode = (EObject) nestedNodes.get(i);
				if (nestedNode != null)
					semanticChildren.add(nestedNode);
			}
			return semanticChildren;
		}
		// Elements that are neither instances nor nodes get an empty compartment.
		return Collections.EMPTY_LIST;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getFactoryHint(org.eclipse.core.runtime.IAdaptable, java.lang.String)
	 */
	@Override
	protected String getFactoryHint(IAdaptable elementAdapter, String defaultHint) {
		// Every child view is requested with the "NestedNode" hint, whatever default hint is
		// passed in.
		return super.getFactoryHint(elementAdapter, "NestedNode"); //$NON-NLS-1$
	}

}
