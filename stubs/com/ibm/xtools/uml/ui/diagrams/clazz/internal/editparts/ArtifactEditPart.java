/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): the edit part of an
 * artifact shape.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts;

import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of an artifact.
 */
public class ArtifactEditPart extends ClassifierEditPart {

	public ArtifactEditPart(View view) {
		super(view);
	}
}
