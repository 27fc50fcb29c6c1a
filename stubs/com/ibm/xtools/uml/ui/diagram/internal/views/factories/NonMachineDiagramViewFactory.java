/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): a UML diagram
 * view, whose type is the diagram kind.
 */
package com.ibm.xtools.uml.ui.diagram.internal.views.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractViewFactory;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes diagram views.
 */
public class NonMachineDiagramViewFactory extends AbstractViewFactory {

	protected View createViewObject() {
		return NotationFactory.eINSTANCE.createDiagram();
	}
}
