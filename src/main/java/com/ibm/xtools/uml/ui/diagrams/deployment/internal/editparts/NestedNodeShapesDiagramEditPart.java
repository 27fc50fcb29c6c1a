/*
 * Hosts nested node shapes as a diagram edit part, with the same component, canonical and
 * drag-and-drop policies as the nested node shapes compartment and a canonical shape layout set on
 * its figure; unlike the deployment shapes diagram, it installs no creation policy of its own.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLShapeCompartmentDiagramEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.NestedNodeShapesCompartmentCanonicalEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.NestedNodeShapesDropElementEditPolicy;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.figures.CanonicalShapeCompartmentLayout;
import org.eclipse.gmf.runtime.notation.View;

public class NestedNodeShapesDiagramEditPart
    extends UMLShapeCompartmentDiagramEditPart {

    
    /**
     * Public constructor.
     * 
     * @param compartmentView the view
     */
    public NestedNodeShapesDiagramEditPart(View compartmentView) {
        super(compartmentView);
    }
    
    
    protected void createDefaultEditPolicies() {
        // The superclass policies are installed first so the ones below replace any already held
        // under the same roles.
        super.createDefaultEditPolicies();

        installEditPolicy(EditPolicy.COMPONENT_ROLE, 
            new ComponentEditPolicy());
        installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, 
            new NestedNodeShapesCompartmentCanonicalEditPolicy() {
				// isEnabled reports the last value passed to enableRefresh, true until the first
				// call; the superclass still receives each call before the flag changes.
				private boolean enabled = true;
			
                public void enableRefresh(boolean enable) {
                	super.enableRefresh(enable);
                	enabled = enable;
                }
                
                public boolean isEnabled() {
                	return enabled;
                }
            }
        );
        installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new NestedNodeShapesDropElementEditPolicy());
    }

    protected IFigure createFigure() {
        
        IFigure figure = super.createFigure();
        // Setting the layout after super.createFigure replaces the superclass figure's layout; it
        // is built from the viewer's visual part map, so a viewer must already be attached.
        figure.setLayoutManager(new CanonicalShapeCompartmentLayout(getViewer().getVisualPartMap()));
        return figure;
        
    }

}
