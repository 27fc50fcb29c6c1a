/*
 * Stand-in for the GMF runtime's ResizableCompartmentViewFactory (the host, not served): a
 * compartment view with a drawer style, to collapse it, and a title style.
 */
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

import java.util.List;

import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes compartment views.
 */
public class ResizableCompartmentViewFactory extends AbstractViewFactory {

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(NotationFactory.eINSTANCE.createDrawerStyle());
		styles.add(NotationFactory.eINSTANCE.createTitleStyle());
		return styles;
	}
}
