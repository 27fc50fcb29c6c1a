/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): the edit part of
 * a UML relationship's edge.
 */
package com.ibm.xtools.uml.ui.diagram.internal.editparts;

import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a UML edge.
 */
public class UMLConnectorEditPart extends ConnectionNodeEditPart {

	public UMLConnectorEditPart(View view) {
		super(view);
	}
}
