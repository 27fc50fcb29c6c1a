/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): the edge of a
 * dependency of a kind, such as a deployment or a manifestation.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.views.factories;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractViewFactory;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes dependency edges.
 */
public class KindDependencyViewFactory extends AbstractViewFactory {

	protected View createViewObject() {
		return NotationFactory.eINSTANCE.createEdge();
	}
}
