/*
 * Stand-in for the GMF runtime's BasicDecorationViewFactory (the host, not served): a plain
 * node view for a decoration, such as a list item.
 */
package org.eclipse.gmf.runtime.diagram.ui.view.factories.optimal;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractViewFactory;

/**
 * Makes decoration views.
 */
public class BasicDecorationViewFactory extends AbstractViewFactory {
	// the plain node view of AbstractViewFactory
}
