package com.ibm.xtools.uml.ui.diagrams.deployment.internal.draw2d;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.figures.RectangularDropShadowLineBorder;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;

/**
 * Border that draws a shape as a 3D box: a front face plus an extruded top
 * and right side of the given frame thickness.
 */
@SuppressWarnings("restriction")
public class ThreeDimensionDropShadowShapeBorder
	extends RectangularDropShadowLineBorder {

	/**
	 * Extrusion depth in device units. Every use converts it with the current map mode's DPtoLP.
	 */
	private int frameThickness;

	/**
	 * Fill transparency as a percentage. Only 0 to 100 sets an alpha, and the default of 0 paints
	 * fully opaque.
	 */
	private int transparency;
	
	/**
	 * Constructor for ThreeDimensionDropShadowShapeBorder.
	 * 
	 * @param lineWidth -
	 *            the width to draw the figure
	 * @param frameThickness -
	 *            the extruded thickness of the 3D
	 * 
	 */
	public ThreeDimensionDropShadowShapeBorder(int lineWidth,
		int frameThickness) {
		super(lineWidth);
		setFrameThickness(frameThickness);
	}

	/**
	 * Constructor for ThreeDimensionDropShadowShapeBorder.
	 * 
	 * @param frameThickness -
	 *            the thickness of the 3 D object.
	 */
	public ThreeDimensionDropShadowShapeBorder(int frameThickness) {
		setFrameThickness(frameThickness);
	}

	/**
	 * @return Returns the frameThickness.
	 */
	public int getFrameThickness() {
		return frameThickness;
	}

	/**
	 * @param thickness -
	 *            The frameThickness to set.
	 */
	public void setFrameThickness(int thickness) {
		this.frameThickness = thickness;
	}

	/**
	 * Extends {@link org.eclipse.draw2d.AbstractBorder#getInsets(IFigure)} and
	 * changes the insets for 3D
	 * 
	 * <pre>
	 *  |--------------------|........
	 *  |   wx               |
	 *  |    wx              |
	 *  |      wx            |
	 *  |________wx__________|
	 *  <---------|
	 *  	LT + 3D
	 * </pre>
	 * 
	 * @param figure -
	 *            the figure being painted
	 * @return The changed inset
	 */
	@Override
	public Insets getInsets(IFigure figure) {
		// The line width goes on every side, the top gains one thickness and the right gains two.
		// At an identity map mode, width 1 and thickness 5 give top 6, right 11, and left and
		// bottom 1.
		Insets insets = new Insets(getWidth());

		IMapMode mm = MapModeUtil.getMapMode();
		insets.top+=mm.DPtoLP(getFrameThickness());
		insets.right+= 2*mm.DPtoLP(getFrameThickness());
		

		return insets;
	}

	/**
	 * Extends {@link org.eclipse.draw2d.AbstractBorder#getInsets(IFigure)} and
	 * changes the insets for 3D
	 * 
	 * <pre>
	 *  |--------------------|
	 *  |   wx               |
	 *  |    wx              .
	 *  |      wx            .
	 *  |________wx__________.
	 *  <---------|
	 *  	LT + 3D
	 * </pre>
	 * 
	 * @param figure -
	 *            the figure being painted
	 * @return The changed inset
	 */
	public Insets getTransparentInsets(IFigure figure) {
		Insets insets = new Insets(getWidth());

		IMapMode mm = MapModeUtil.getMapMode();
		insets.top+=mm.DPtoLP(getFrameThickness());
		// The right side gains only one thickness here, where getInsets adds two.
		insets.right+= mm.DPtoLP(getFrameThickness());
		

		return insets;
	}
	/**
	 * Paints the top and right sides of the 3D box, filled with the figure's
	 * background color, and then outlines the front face.
	 */
	@SuppressWarnings("unused")
	@Override
	public void paintLineBorder(IFigure figure, Graphics g, Insets insets) {

		// nothing to paint without a line width or a frame thickness
		if (getWidth() < 1 || getFrameThickness() < 1)
			return;

		g.setLineWidth(getWidth());
		
		
		tempRect.setBounds(getPaintRectangle(figure, insets));
		IMapMode mm = MapModeUtil.getMapMode();
		int theFrameThickness = mm.DPtoLP(getFrameThickness());
		final int theLineWidth = getWidth();

		// The extrusion and line width come off the paint area, so the back face ends inside the
		// bounds.
		tempRect.width = tempRect.width-theFrameThickness - theLineWidth/2;
		tempRect.height = tempRect.height-theFrameThickness - theLineWidth;

		Rectangle face = new Rectangle();
		Rectangle back = new Rectangle();
		// The front face moves down by this offset and the back face moves right by it. Take a
		// 100x60 area, thickness 5 and width 1: the rectangle becomes 95x54 and the offset is 6.
		// The face is then at (0,6) and the back at (6,0), both 89x54.
		int offset = theFrameThickness + theLineWidth;
		face.setLocation(tempRect.x, tempRect.y +offset);
		face.setSize(tempRect.width-offset, tempRect.height);
		back.setLocation(face.x+offset, tempRect.y);
		back.setSize(face.width,face.height);
	
		g.setForegroundColor(figure.getForegroundColor());
		g.setBackgroundColor(figure.getBackgroundColor());
		
		
		//draw the top figure
		PointList topSide = new PointList();
		topSide.addPoint(face.x,face.y);
		// Half-width shifts keep the top edge's stroke inside the back face's bounds.
		topSide.addPoint(back.x,back.y + getWidth()/2);
		topSide.addPoint(back.right()-getWidth(),back.y + getWidth()/2);
		topSide.addPoint(face.right(),face.y);
		
		//draw the right 
		PointList rightSide = new PointList();
		rightSide.addPoint(face.right(),face.y);
		rightSide.addPoint(back.right(),back.y);
		rightSide.addPoint(back.right(),back.bottom());
		rightSide.addPoint(face.right(),face.bottom()-1- getWidth()/2);

		//support transparency of the fill color
		if(transparency>-1 && transparency<=100) {
			// Saving and restoring the state keeps the alpha on the two side fills only, so the
			// outlines stay opaque.
			g.pushState();
			// Percent maps to alpha: transparency 40 gives 255 - 10200/100 = 153, and 100 gives 0.
			int alphaVal = 255 - ((transparency*255) / 100);
			g.setAlpha(alphaVal);
			
			g.fillPolygon(topSide);
			g.fillPolygon(rightSide);
			g.popState();
		}
		else {
			g.fillPolygon(topSide);
			g.fillPolygon(rightSide);
		}
		// Outlines are drawn after the fills so the fills cannot cover them.
		g.drawPolygon(topSide);
		g.drawPolygon(rightSide);
		

		//draw the front
		PointList frontSide = new PointList();
		// The front face is drawn last so its edges lie over the side polygons.
		frontSide.addPoint(face.x + getWidth()/2,face.y);
		frontSide.addPoint(face.right(),face.y);
		frontSide.addPoint(face.right(),face.bottom() - 1 - getWidth()/2);
		frontSide.addPoint(face.x + getWidth()/2,face.bottom() - 1 - getWidth()/2);
		g.drawPolygon(frontSide);

	}

	/**
	 * The 3D sides take the place of a separate shadow, so rBox is not used.
	 */
	public void paintDropShadowBorder(IFigure figure, Graphics g, Insets insets,
			Rectangle rBox) {
		paintLineBorder(figure, g, insets);
	}

	@Override
	protected boolean shouldDrawShadow(IFigure figure) {
		return true;
	}
	/**
	 * Always returns true.
	 */
	@Override
	public boolean shouldDrawDropShadow() {
		return true;
	}

	/**
	 * @see org.eclipse.gmf.runtime.draw2d.ui.figures.RectangularDropShadowLineBorder#getShadowWidth()
	 */
	@Override
	protected int getShadowWidth() {
		// The shadow size equals the frame thickness as is, without DPtoLP conversion.
		return getFrameThickness();					  
	}
	
	/**
	 * @see org.eclipse.gmf.runtime.draw2d.ui.figures.RectangularDropShadowLineBorder#getShadowHeight()
	 */
	@Override
	protected int getShadowHeight() {
		return getFrameThickness();					  
	}
	
	
	public void setTransparency(int transp) {
		this.transparency = transp;		
	}
}
