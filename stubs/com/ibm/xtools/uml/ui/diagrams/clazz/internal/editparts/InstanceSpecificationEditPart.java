/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): the edit part of an
 * instance specification shape.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an instance specification.
 */
public class InstanceSpecificationEditPart extends ClassifierEditPart {

	public InstanceSpecificationEditPart(View view) {
		super(view);
	}
}
