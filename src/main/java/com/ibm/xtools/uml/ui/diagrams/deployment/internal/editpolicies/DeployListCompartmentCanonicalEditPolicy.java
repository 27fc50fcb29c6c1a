package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.uml2.uml.NamedElement;

/**
 * Policy to ensure that Deploy diagram is consistent with the model.
 *When the diagram is first opened, the CanonicalEditPolicy reconstructs the diagram.
 * If an element is added and redo is pressed, the policy looks at its children
 * and recreates any that had been removed.  Thus, if the canonical edit policy
 * is wrong, elements might be generated on the diagram that don't belong,
 * and elements generated on the diagram might be lost when operations are undone
 */
public class DeployListCompartmentCanonicalEditPolicy
	extends CanonicalEditPolicy {

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getSemanticChildrenList()
	 */
	protected List getSemanticChildrenList() {
		EObject modelRef = resolveSemanticElement();
		NamedElement modelElement = null;
		// A semantic element that is not a NamedElement is treated like a missing one and yields
		// no children, rather than failing a cast.
		if (modelRef instanceof NamedElement) {
			modelElement = (NamedElement)modelRef;
		}
		if (modelElement == null) {
			return Collections.EMPTY_LIST;
		}
		return EditPolicyUtil.getDeployedElements(modelElement, false);
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy#getFactoryHint(IAdaptable,
	 *      String)
	 */
	protected String getFactoryHint(IAdaptable elementAdapter, String defaultHint) {
		// The caller's defaultHint is replaced by this fixed hint, so every canonical child in the
		// list is created with that view type.
		return super.getFactoryHint(elementAdapter,
				"Relationship;Deploy"); //$NON-NLS-1$
	}

}
