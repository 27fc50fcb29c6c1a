/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): wraps a classifier's
 * figure, with room for what sits outside it.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.draw2d;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * The wrapper of a classifier's figure.
 */
public class ClassifierWrapperFigure extends Figure {

	public ClassifierWrapperFigure(IFigure classifierFigure) {
		setLayoutManager(new ToolbarLayout());
		add(classifierFigure);
	}
}
