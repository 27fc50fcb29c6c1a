/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): the edit part of an
 * association edge.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLConnectorEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an association edge.
 */
public class AssociationEditPartEx extends UMLConnectorEditPart {

	public AssociationEditPartEx(View view) {
		super(view);
	}
}
