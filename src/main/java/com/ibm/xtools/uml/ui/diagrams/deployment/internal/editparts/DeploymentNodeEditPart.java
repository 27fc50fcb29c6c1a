/*
 * Classifier edit part for a deployment node drawn as a 3D box. The box comes from
 * ThreeDimensionDropShadowShapeBorder, and transparency is forwarded to that border. refreshBorder
 * reads the node's active flag inside a read operation to set the line width. Notifications about
 * annotations refresh the image compartment and visuals. Two custom event types and active-flag
 * changes refresh the border. The figure is a classifier node figure nested inside a wrapper and a
 * gated pane. The template parameter list is placed in the node figure's parent instead of the
 * normal content pane.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.draw2d.FixedDistanceGatedPaneFigure;
import com.ibm.xtools.uml.ui.diagram.internal.editparts.ImageCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.draw2d.ClassifierNodeFigure;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.draw2d.ClassifierWrapperFigure;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.ClassifierEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.TemplateParameterListCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editpolicies.TemplateableCanonicalEditPolicy;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.draw2d.ThreeDimensionDropShadowShapeBorder;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.emf.core.edit.MRunnable;
import org.eclipse.gmf.runtime.emf.core.util.OperationUtil;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.TemplateableElement;
import org.eclipse.uml2.uml.UMLPackage;

public class DeploymentNodeEditPart
        extends ClassifierEditPart {

    public DeploymentNodeEditPart(View view) {
        super(view);
    }

    protected Border createBorder() {
    	// The frame thickness of 5 is in device units; the border converts it with the map mode.
    	// Its insets grow by that thickness on top and by twice it on the right. For example, with
    	// a line width of 1 and a one-to-one map mode, the insets are top 6, right 11, left 1 and
    	// bottom 1.
    	Border result = new ThreeDimensionDropShadowShapeBorder(this.getLineWidth(),5);
        return result;
    }
    
    @Override
	protected void refreshBorder() {
    	super.refreshBorder();
		// The semantic element is read inside runAsRead so that the model is accessed within a
		// read operation; the runnable's result is unused.
		OperationUtil.runAsRead(new MRunnable() {
			public Object run() {
				org.eclipse.uml2.uml.Class theClass = (org.eclipse.uml2.uml.Class) ViewUtil.resolveSemanticElement(DeploymentNodeEditPart.this.getNotationView());

				if (theClass != null) {
					DeploymentNodeEditPart.this.setActiveElementLineWidth(theClass.isActive());
				}

				return null;
			}
		});
		// Revalidating lets the layout pick up the changed line width and insets.
		getFigure().revalidate();
	}
    
    protected void handleNotificationEvent(Notification notification) {

		// The annotation is taken from the new value, then the old value, then the notifier. This
		// covers annotations being added, removed, or changed in place.
		EAnnotation annotation = null;
		if (notification.getNewValue() instanceof EAnnotation) {
			annotation = (EAnnotation) notification.getNewValue();
		} else if (notification.getOldValue() instanceof EAnnotation) {
			annotation = (EAnnotation) notification.getOldValue();
		} else if (notification.getNotifier() instanceof EAnnotation) {
			annotation = (EAnnotation) notification.getNotifier();
		}
		if (annotation != null) {
			// The image compartment may be missing, so the refresh is skipped when the lookup
			// returns null.
			ImageCompartmentEditPart imageCompartmentEP = (ImageCompartmentEditPart) getChildBySemanticHint("ImageCompartment"); //$NON-NLS-1$ 
			if (imageCompartmentEP != null) {
				imageCompartmentEP.refresh();
			}
			refreshVisuals();
		}
		
		// these custom event types also require the border to be refreshed
		if(notification.getEventType() == 5080 || notification.getEventType() == 5081)
			refreshBorder();
		
		// Except for the active-flag change, every notification still reaches the superclass,
		// including annotation events.
		if (UMLPackage.Literals.CLASS__IS_ACTIVE.equals(notification.getFeature())) {
			refreshBorder();
		} else {
			super.handleNotificationEvent(notification);
		}
	}
    
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// The semantic element is resolved once, when policies are created. The canonical policy
		// is installed only if that element is templateable.
		EObject eObj = ViewUtil.resolveSemanticElement((View) this
				.getModel());
		if (eObj instanceof TemplateableElement) {
			installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new TemplateableCanonicalEditPolicy());
		}
	}
	
	protected NodeFigure createNodeFigure() {
		// The node figure is made opaque and stacks its compartments with a toolbar layout. The
		// returned gated pane sits two levels above it.
		classifierNodeFigure = new ClassifierNodeFigure();
		classifierNodeFigure.setOpaque(true);
		classifierNodeFigure.setLayoutManager(new ConstrainedToolbarLayout());

		IFigure classifierWrapperFigure = new ClassifierWrapperFigure(classifierNodeFigure);
		fixedDistanceGatedPaneFigure = new FixedDistanceGatedPaneFigure(classifierWrapperFigure);

		return fixedDistanceGatedPaneFigure;		
	}
	

	protected ClassifierNodeFigure getClassifierNodeFigure() {
		return classifierNodeFigure;
	}

	protected IFigure getContentPaneFor(IGraphicalEditPart editPart) {
		if (editPart instanceof TemplateParameterListCompartmentEditPart) {
			// The template parameter list goes into the node figure's parent instead of among the
			// stacked compartments.
			return getClassifierNodeFigure().getParent();
		}
		return super.getContentPaneFor(editPart);
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		IGraphicalEditPart child = (IGraphicalEditPart)childEditPart;
		// For that compartment the figure is appended directly, and the requested index is
		// ignored.
		if (childEditPart instanceof TemplateParameterListCompartmentEditPart) {
			IFigure pane = getContentPaneFor(child);
			pane.add(child.getFigure());
		} else {
			super.addChildVisual(childEditPart, index);
		}
	}

	public IFigure getClassifierFigure() {
		return getClassifierNodeFigure();
	}

	/**
	 * The border is assumed to be the 3D border. It fills the top and right sides with alpha 255 −
	 * t·255/100, so a transparency of 40 gives 255 − 102 = 153.
	 */
	protected void setTransparency(int transp) {
		super.setTransparency(transp);
        ((ThreeDimensionDropShadowShapeBorder)getBorder()).setTransparency(transp);  
	}   

	/**
	 * The 3D box is drawn with square corners only.
	 */
	public boolean supportsRoundedCorners() {
		return false;
	}
}
