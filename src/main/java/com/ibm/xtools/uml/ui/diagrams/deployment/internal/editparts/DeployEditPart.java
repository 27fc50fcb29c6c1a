/*
 * Connection edit part for deployment links. It draws a dashed line with an arrowhead on each end
 * whose semantic element is a DeploymentTarget. createConnectionFigure styles the line and scales
 * both decorations. setSource and setTarget then attach or detach those decorations each time an
 * end is connected.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLConnectorEditPart;
import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLPolylineConnectionEx;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.DeploymentTarget;

public class DeployEditPart
        extends UMLConnectorEditPart {

	/**
	 * The source end's decoration; the target end has its own. Each shows only on an end whose
	 * element is a DeploymentTarget.
	 */
	private PolylineDecoration decorative = new PolylineDecoration();

	/**
	 * The target end's decoration.
	 */
	private PolylineDecoration targetDecorative = new PolylineDecoration();
	
    public DeployEditPart(View view) {
        super(view);
    }
    
    protected Connection createConnectionFigure() {
        UMLPolylineConnectionEx conn = new UMLPolylineConnectionEx();
        
        conn.setLineStyle(Graphics.LINE_CUSTOM);
        // The line alternates 3 units drawn with 3 units blank.
        conn.setLineDash(new int[] {3, 3});
        
        // The arrowheads are 10 by 5 device units, scaled to logical units. They are attached only
        // later, by setSource or setTarget.
        decorative.setScale(getMapMode().DPtoLP(10), getMapMode().DPtoLP(5));
        decorative.setLineStyle(Graphics.LINE_SOLID);
        targetDecorative.setScale(getMapMode().DPtoLP(10), getMapMode().DPtoLP(5));
        targetDecorative.setLineStyle(Graphics.LINE_SOLID);
        return conn;
    }

    /**
     * The superclass wiring runs first. The decoration is attached only when the new source's view
     * holds a DeploymentTarget. Otherwise it is removed, but only when the figure exists and
     * already has a parent.
     */
    public void setSource(EditPart editPart) {
        super.setSource(editPart);
        
        UMLPolylineConnectionEx conn = (UMLPolylineConnectionEx)getConnectionFigure();
        
        if (isDeploymentTarget(editPart)) {
            conn.setSourceDecoration(decorative);
        } else if (conn != null && conn.getParent() != null) {
            conn.setSourceDecoration(null);
        }
    }

    /**
     * This mirrors setSource for the target end, using the separate targetDecorative instance.
     */
    public void setTarget(EditPart editPart) {
        super.setTarget(editPart);
        
        UMLPolylineConnectionEx conn = (UMLPolylineConnectionEx)getConnectionFigure();
        
        if (isDeploymentTarget(editPart)) {
            conn.setTargetDecoration(targetDecorative);
        } else if (conn != null && conn.getParent() != null) {
            conn.setTargetDecoration(null);
        }
    }
    
    /**
     * Returns false for a null edit part or a model that is not a View. Otherwise it returns true
     * only when the view's semantic element is a DeploymentTarget.
     */
    private boolean isDeploymentTarget(EditPart editPart) {
        if (editPart != null) {
            Object model = editPart.getModel();
            
            if (model instanceof View) {
                return ((View)model).getElement() instanceof DeploymentTarget;
            }
        }
        
        return false;
    }
}
