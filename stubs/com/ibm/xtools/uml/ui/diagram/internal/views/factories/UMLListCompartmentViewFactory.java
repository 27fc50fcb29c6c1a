/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): a list
 * compartment view, which can also be sorted and filtered.
 */
package com.ibm.xtools.uml.ui.diagram.internal.views.factories;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.ResizableCompartmentViewFactory;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes list compartment views.
 */
public class UMLListCompartmentViewFactory extends ResizableCompartmentViewFactory {

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(NotationFactory.eINSTANCE.createSortingStyle());
		styles.add(NotationFactory.eINSTANCE.createFilteringStyle());
		return styles;
	}
}
