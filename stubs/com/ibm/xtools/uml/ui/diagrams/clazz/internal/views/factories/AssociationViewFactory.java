/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): an association's edge,
 * with the UML stereotype style.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.views.factories;

import com.ibm.xtools.umlnotation.UmlnotationPackage;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractViewFactory;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Makes association edges.
 */
public class AssociationViewFactory extends AbstractViewFactory {

	protected View createViewObject() {
		return NotationFactory.eINSTANCE.createEdge();
	}

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(UmlnotationPackage.eINSTANCE.getEFactoryInstance().create(
			UmlnotationPackage.Literals.UML_STEREOTYPE_STYLE));
		return styles;
	}
}
