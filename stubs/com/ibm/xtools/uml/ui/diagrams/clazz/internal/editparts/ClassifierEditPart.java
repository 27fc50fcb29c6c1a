/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): the edit part of a
 * classifier shape. Its border comes from createBorder, once, and sits on the classifier figure;
 * an active class draws a wider line.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.draw2d.FixedDistanceGatedPaneFigure;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.draw2d.ClassifierNodeFigure;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeStyle;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a classifier.
 */
public class ClassifierEditPart extends ShapeNodeEditPart {

	/**
	 * The line width of an active class.
	 */
	private static final int ACTIVE_LINE_WIDTH = 3;

	protected ClassifierNodeFigure classifierNodeFigure;

	protected FixedDistanceGatedPaneFigure fixedDistanceGatedPaneFigure;

	private Border border;

	private int lineWidth = 1;

	public ClassifierEditPart(View view) {
		super(view);
	}

	protected NodeFigure createNodeFigure() {
		classifierNodeFigure = new ClassifierNodeFigure();
		fixedDistanceGatedPaneFigure = new FixedDistanceGatedPaneFigure(classifierNodeFigure);
		return fixedDistanceGatedPaneFigure;
	}

	public IFigure getContentPane() {
		return getClassifierFigure();
	}

	public IFigure getClassifierFigure() {
		return classifierNodeFigure;
	}

	protected Border createBorder() {
		return new LineBorder(getLineWidth());
	}

	/**
	 * @return the border, created on first use
	 */
	protected Border getBorder() {
		if (border == null) {
			border = createBorder();
		}
		return border;
	}

	protected void updateNodeFigureBorder(Border newBorder) {
		getClassifierFigure().setBorder(newBorder);
	}

	protected int getLineWidth() {
		return lineWidth;
	}

	/**
	 * Draws a wider line for an active class; the border follows.
	 */
	protected void setActiveElementLineWidth(boolean active) {
		lineWidth = active ? ACTIVE_LINE_WIDTH : 1;
		if (getBorder() instanceof LineBorder) {
			((LineBorder) getBorder()).setWidth(lineWidth);
		}
	}

	protected void setTransparency(int transparency) {
		// the figure itself has no alpha
	}

	/**
	 * @return whether the view shows its stereotype as an image
	 */
	protected boolean isIconicStereotype() {
		UMLStereotypeStyle style = (UMLStereotypeStyle) getNotationView().getStyle(
			UmlnotationPackage.Literals.UML_STEREOTYPE_STYLE);
		return style != null && style.getShowStereotype() == UMLStereotypeDisplay.IMAGE_LITERAL;
	}

	protected void refreshBorder() {
		updateNodeFigureBorder(getBorder());
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshBorder();
	}
}
