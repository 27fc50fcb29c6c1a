/*
 * Shows a node's contained shapes in a deployment diagram compartment, with its own connection
 * manager deciding which connectors are visible. The compartment creates that manager through
 * createConnectionRefreshMgr, lays out children with a canonical shape layout, and swaps in
 * deployment-specific component, creation, canonical and drag-and-drop policies. Model
 * notifications refresh the children only when the element's client dependencies change.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLShapeCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.DependencyEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.DeployShapesCompartmentCanonicalCreationEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.DeploymentShapeCreationEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.ObjectDeployShapesListDropElementEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.l10n.DeploymentDiagramResourceManager;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.LayoutManager;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.figures.CanonicalShapeCompartmentLayout;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.DrawerStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Implements a node's shape compartment edit part to support the UML extensions  
 * 
 *  
 */
public class DeploymentShapesCompartmentEditPart extends UMLShapeCompartmentEditPart {

	/**
	 * Class defines the ConnectionRefreshMgr for the Shapes compartment.
	 * 
	 *  
	 */
    public static class DeployShapesConnectorRefreshMgr extends ShapeCompartmentEditPart.ConnectionRefreshMgr {

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart.ConnectionRefreshMgr#hideChildConnectors(org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart)
         */
        public void hideChildConnectors(ShapeCompartmentEditPart scep) {
        	// The collapsed state is read from the view's drawer style; when the view has no such
        	// style, connector visibility is left unchanged.
        	DrawerStyle style = (DrawerStyle) scep.getNotationView().getStyle(
                    NotationPackage.eINSTANCE.getDrawerStyle());
            if (style != null) {
                // A collapsed compartment hides every connection node returned for it and an
                // expanded one shows them again, so collapsing and then expanding restores them to
                // visible.
                boolean visible = !style.isCollapsed();
                Iterator connectionNodes = getConnectionNodes(scep).iterator();
                while (connectionNodes.hasNext()) {
                    ConnectionNodeEditPart cep = (ConnectionNodeEditPart) connectionNodes.next();
                    // The cast requires each connection figure to be a PolylineConnectionEx; any
                    // other figure type raises ClassCastException here.
                    PolylineConnectionEx connector = (PolylineConnectionEx) cep.getFigure();
                    connector.setVisible(visible);
                }
            }
        }
        
    	/**
    	 * @param shapeCompartmentEditPart
    	 */
    	protected void refreshConnections(ShapeCompartmentEditPart shapeCompartmentEditPart) {
            // Linked sets keep discovery order and drop duplicates, so a connection that is the
            // source of one nested node and the target of another is held once.
            Set nodeEditParts = new LinkedHashSet();
            Set connectors = new LinkedHashSet();
            // Fills nodeEditParts with every node at any depth below the compartment, including
            // nodes inside nested shape compartments.
            getAllNodeChildren(shapeCompartmentEditPart, nodeEditParts);
    
            // take care of the source/target connectionNode graphs
            for (Iterator iterator = nodeEditParts.iterator(); iterator.hasNext();) {
                NodeEditPart editPart = (NodeEditPart) iterator.next();
                // The connectors set is not cleared between nodes, so it grows with each node and
                // the inner loop re-walks connectors gathered for earlier nodes; repeating
                // setVisible(true) on them gives the same end state.
                connectors.addAll(editPart.getSourceConnections());
                connectors.addAll(editPart.getTargetConnections());
                
                for (Iterator iter2 = connectors.iterator(); iter2.hasNext(); ) {
                	Object object = iter2.next();
                    // Only dependency connectors are made visible; other connection kinds keep
                    // their current visibility, such as one hidden by hideChildConnectors.
                    if (!(object instanceof DependencyEditPart))
                        continue;
                    
                    DependencyEditPart connector = (DependencyEditPart) object;
                    connector.getFigure().setVisible(true);            
                }
            }
    	}
    	
    	/**
    	 * @param graphicalEditPart
    	 * @param children
    	 */
    	protected void getAllNodeChildren(IGraphicalEditPart graphicalEditPart, Set children) {
            // A null target set ends the walk at once and nothing is collected.
            if (children == null)
                return;
    
            List list = graphicalEditPart.getChildren();
            for (Iterator listIterator = list.iterator(); listIterator.hasNext();) {
            	Object object = listIterator.next();
    
                // A nested shape compartment is descended into but not collected itself, so for
                // compartment, node A, shape compartment, node B the set ends as {A, B}.
                if(object instanceof ShapeCompartmentEditPart)
                    getAllNodeChildren((ShapeCompartmentEditPart)object, children);
                else {
                    if (object instanceof NodeEditPart) {
                        children.add(object);
                    }
                    // Recursing into every graphical child, node or not, also reaches nodes held
                    // below list or other non-shape compartments.
                    if (object instanceof IGraphicalEditPart) {
                    	getAllNodeChildren((IGraphicalEditPart) object, children);
                    }
                }
            }
    	}


    } // End of class DeployShapesConnectorRefreshMgr

    /**
     * Instantiates a new deployment shapes compartment edit part.
     * 
     * @param view
     *            the view
     */
    public DeploymentShapesCompartmentEditPart(View view) {
        super(view);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeCompartmentEditPart#createConnectionRefreshMgr()
     */
    protected ShapeCompartmentEditPart.ConnectionRefreshMgr createConnectionRefreshMgr() {
        // Returning the deployment manager routes this compartment's connector hiding and
        // refreshing through the overrides above.
        return new DeployShapesConnectorRefreshMgr();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getLayoutManager()
     */
    protected LayoutManager getLayoutManager() {
        // A new layout is built on each call from the viewer's visual part map, so the edit part
        // must already be attached to a viewer.
        LayoutManager layout = new CanonicalShapeCompartmentLayout(
                getViewer().getVisualPartMap());
        return layout;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLShapeCompartmentEditPart#createDefaultEditPolicies()
     */
    protected void createDefaultEditPolicies() {
        // Superclass policies go in first; installing under a role that is already taken replaces
        // the old policy, so these four roles end up with the deployment-specific ones.
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy());
        installEditPolicy(EditPolicyRoles.CREATION_ROLE, new DeploymentShapeCreationEditPolicy());
        installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
                new DeployShapesCompartmentCanonicalCreationEditPolicy());
        installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE,
                new ObjectDeployShapesListDropElementEditPolicy());
    }

    /**
     * Gets the compartment name.
     * 
     * @return the compartment name
     */
    public String getCompartmentName() {
        return DeploymentDiagramResourceManager.ObjectDeployShapeCompartmentEditPart_title;
    }

    /**
     * Checks for model children changed.
     * 
     * @param evt
     *            the evt
     * 
     * @return true, if model children changed
     */
    protected boolean hasModelChildrenChanged(Notification evt) {
    	
    	// Only a change to client dependencies counts as a change in model children; a
    	// notification on any other feature returns false and triggers no child refresh here.
    	return UMLPackage.Literals.NAMED_ELEMENT__CLIENT_DEPENDENCY.equals(evt.getFeature());
    }
}
