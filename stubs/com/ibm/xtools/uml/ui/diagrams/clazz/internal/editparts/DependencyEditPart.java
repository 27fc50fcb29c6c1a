/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): the edit part of a
 * dependency edge.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLConnectorEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a dependency edge.
 */
public class DependencyEditPart extends UMLConnectorEditPart {

	public DependencyEditPart(View view) {
		super(view);
	}
}
