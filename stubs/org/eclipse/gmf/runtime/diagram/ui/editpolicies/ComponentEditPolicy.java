/*
 * Stand-in for the GMF runtime's ComponentEditPolicy (the host, not served): the component role
 * of an edit part.
 */
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

/**
 * The component policy of a view's edit part.
 */
public class ComponentEditPolicy extends org.eclipse.gef.editpolicies.ComponentEditPolicy {
	// GEF's behaviour
}
