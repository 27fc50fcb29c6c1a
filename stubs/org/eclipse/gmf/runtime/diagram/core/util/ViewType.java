/*
 * Stand-in for the GMF runtime's ViewType (the host, not served): the types of views that have
 * no semantic element.
 */
package org.eclipse.gmf.runtime.diagram.core.util;

/**
 * View type names.
 */
public final class ViewType {

	public static final String NOTE = "Note"; //$NON-NLS-1$

	public static final String TEXT = "Text"; //$NON-NLS-1$

	private ViewType() {
	}
}
