/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): an artifact's shape
 * view.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.views.factories;

import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLShapeViewFactory;

/**
 * Makes artifact views.
 */
public class ArtifactViewFactory extends UMLShapeViewFactory {
	// a UML shape view
}
