/*
 * Stand-in for the GMF runtime's DiagramUIMessages (the host, not served): the diagram UI's
 * texts.
 */
package org.eclipse.gmf.runtime.diagram.ui.l10n;

/**
 * Texts of the diagram UI.
 */
public final class DiagramUIMessages {

	public static String AddCommand_Label = "Add"; //$NON-NLS-1$

	private DiagramUIMessages() {
	}
}
