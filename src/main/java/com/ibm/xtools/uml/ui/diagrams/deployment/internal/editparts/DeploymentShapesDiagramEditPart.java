/*
 * Hosts deployment shapes as a diagram edit part, with the same component, creation, canonical and
 * drag-and-drop policies as the deployment shapes compartment and a canonical shape layout set on
 * its figure.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLShapeCompartmentDiagramEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.DeployShapesCompartmentCanonicalCreationEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.DeploymentShapeCreationEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.ObjectDeployShapesListDropElementEditPolicy;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.figures.CanonicalShapeCompartmentLayout;
import org.eclipse.gmf.runtime.notation.View;

public class DeploymentShapesDiagramEditPart
    extends UMLShapeCompartmentDiagramEditPart {

    
    /**
     * Public constructor.
     * 
     * @param compartmentView the view
     * 
     */
    public DeploymentShapesDiagramEditPart(View compartmentView) {
        super(compartmentView);
    }
    
    /**
     * The superclass policies are installed first so the ones below replace any already held under
     * the same roles.
     */
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();

        installEditPolicy(EditPolicy.COMPONENT_ROLE, 
            new ComponentEditPolicy());
        installEditPolicy(EditPolicyRoles.CREATION_ROLE, 
            new DeploymentShapeCreationEditPolicy());
        installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, 
            new DeployShapesCompartmentCanonicalCreationEditPolicy() {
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
        installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE,
                new ObjectDeployShapesListDropElementEditPolicy());
    }
    
    protected IFigure createFigure() {
        
        IFigure figure = super.createFigure();
        // The layout is set after super.createFigure so it replaces the one the superclass figure
        // carried; it is built from the viewer's visual part map, so a viewer must already be
        // attached.
        figure.setLayoutManager(new CanonicalShapeCompartmentLayout(getViewer().getVisualPartMap()));
        return figure;
        
    }
}
