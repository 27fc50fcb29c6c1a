/*
 * Stand-in for the GMF runtime's EditPolicyRoles (the host, not served): the roles under which
 * edit parts install their policies.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

/**
 * Edit policy roles.
 */
public interface EditPolicyRoles {

	String CREATION_ROLE = "CreationPolicy"; //$NON-NLS-1$

	String CANONICAL_ROLE = "Canonical"; //$NON-NLS-1$

	String DRAG_DROP_ROLE = "DragDropPolicy"; //$NON-NLS-1$

	String SEMANTIC_ROLE = "SemanticPolicy"; //$NON-NLS-1$
}
