package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Node;

/**
 * This policy populates the nested node shapes compartment with the nested nodes
 * of a node, or of the node classifiers of a node instance.
 */

public class NestedNodeShapesCompartmentCanonicalEditPolicy extends CanonicalEditPolicy {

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
		 * collected without duplicates; otherwise the element's own nested nodes are used.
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
		} else {
			List nestedNodes = new ArrayList();
			// Unlike the list compartment policy, elements that are neither instances nor nodes
			// reach this branch and yield an empty list.
			if (modelElement instanceof Node) {
				nestedNodes = ((Node) modelElement).getNestedNodes();
			} 
			
			int size = nestedNodes.size();
			// Non-null nested nodes are listed as they are, with no filter and no duplicate check.
			for (int i = 0; i < size; i++) {
				EObject nestedNode = (EObject) nestedNodes.get(i);
				if (nestedNode != null)
					semanticChildren.add(nestedNode);
			}
			return semanticChildren;
		}
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getFactoryHint(org.eclipse.core.runtime.IAdaptable, java.lang.String)
	 */
	@Override
	protected String getFactoryHint(IAdaptable elementAdapter, String defaultHint) {
		// Returning null passes no semantic hint, leaving the choice of view to the view
		// providers.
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
		// This compartment synchronizes shapes only. Connectors are never created here, so the
		// source and target lookups below return null.
		return Collections.EMPTY_LIST;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getSourceElement(org.eclipse.emf.ecore.EObject)
	 */
	protected EObject getSourceElement(EObject relationship) {
		return null;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getTargetElement(org.eclipse.emf.ecore.EObject)
	 */
	protected EObject getTargetElement(EObject relationship) {
		return null;
	}

	@Override
	protected boolean shouldDeleteView(View view) {

        // Views without a semantic element, and views of comments, constraints
		//   and diagrams, are never deleted by synchronization
        EObject element = ViewUtil.resolveSemanticElement(view);
        // getSemanticChildrenList returns only nested nodes. Without this check, synchronization
        // would delete views of comments, constraints and diagrams placed in the compartment, and
        // views whose semantic element cannot be resolved.
        if (element == null || (element instanceof Comment 
        		|| element instanceof Constraint 
        		|| element instanceof Diagram)) {
            return false;
        }

        return super.shouldDeleteView(view);
    }

}
