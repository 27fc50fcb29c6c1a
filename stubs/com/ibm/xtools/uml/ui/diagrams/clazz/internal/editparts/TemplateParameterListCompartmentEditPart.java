/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): the list of a
 * template's parameters.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a template parameter list.
 */
public class TemplateParameterListCompartmentEditPart extends ListCompartmentEditPart {

	public TemplateParameterListCompartmentEditPart(View view) {
		super(view);
	}
}
