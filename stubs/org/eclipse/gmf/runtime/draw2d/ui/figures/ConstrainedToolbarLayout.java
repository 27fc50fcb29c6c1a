/*
 * Stand-in for the GMF runtime's ConstrainedToolbarLayout (the host, not served): a vertical
 * toolbar layout whose children fill its width.
 */
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.ToolbarLayout;

/**
 * A vertical layout of compartments.
 */
public class ConstrainedToolbarLayout extends ToolbarLayout {

	public ConstrainedToolbarLayout() {
		setStretchMinorAxis(true);
	}
}
