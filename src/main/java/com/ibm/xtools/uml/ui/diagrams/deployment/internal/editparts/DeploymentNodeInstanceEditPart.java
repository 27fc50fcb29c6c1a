package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.msl.internal.operations.StereotypeOperations;
import com.ibm.xtools.uml.type.util.InstanceSpecificationUtil;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.DeploymentNodeInstanceDropElementEditPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.emf.core.edit.MRunnable;
import org.eclipse.gmf.runtime.emf.core.util.OperationUtil;
import org.eclipse.gmf.runtime.emf.core.util.ProxyUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Edit part for a node instance. It follows its classifiers as well as the instance, so its border
 * and children track changes to the classifier.
 */
public class DeploymentNodeInstanceEditPart
	extends DeploymentNodeEditPart {
	
	/**
	 * Keys of the classifier listener filters added in addSemanticListeners, kept so
	 * removeSemanticListeners can remove them by the same keys.
	 */
	ArrayList semanticListnerIds = new ArrayList();

	/**
	 * @param view
	 */
	public DeploymentNodeInstanceEditPart(View view) {
		super(view);
	}

	/**
	 * The border for a node instance may change from rectangle (default) to an iconic shape.
	 * This may occur either: 1) based on the Iconic Presentation of the modeled classifier and
	 * no appropriate stereotype, or 2) based on the Iconic Presentation mode of the display
	 * Set the border to null to force refresh to the correct setting. If the ativation setting
	 * has changed, set that as well.
	 */
	protected void refreshBorder() {
		InstanceSpecification instance = (InstanceSpecification)ViewUtil.resolveSemanticElement((View)getModel());
		if (null == instance) {
			return;
		}
		EList classifiers = instance.getClassifiers();
		// in the case of deployment diagrams, there should only be one classifier; an instance with
		// none yet has no shape image
		org.eclipse.uml2.uml.Class aClass = classifiers.isEmpty() ? null : (org.eclipse.uml2.uml.Class) ProxyUtil.resolve((EObject) classifiers.get(0));
		// With an iconic stereotype and a shape image on the classifier, the border is cleared and
		// the method returns before the active line width is updated.
		if (isIconicStereotype() && hasShapeStereotypeImage(aClass)) {
			updateNodeFigureBorder(null);
			return;
		}
		updateNodeFigureBorder(getBorder());
		// The active check reads the semantic model, so it runs inside a read action. The instance
		// is resolved again there and nothing changes if it is gone.
		OperationUtil.runAsRead(new MRunnable() {

			public Object run() {
				InstanceSpecification semanticInstance = (InstanceSpecification)ViewUtil.resolveSemanticElement((View)getModel());
				if (null == semanticInstance) {
					return null;
				}
				setActiveElementLineWidth(InstanceSpecificationUtil.isActiveClassifier(semanticInstance));
				return null;
			}

		});
	}

	/**
	 * Checks whether the specified element has an applied, non-suppressed stereotype
	 * that provides a shape image.
	 * 
	 * @param extElement
	 *            the element to test
	 * @return <code>true</code> if a shape stereotype image is applied; <code>false</code>
	 *         otherwise.
	 */
	public static boolean hasShapeStereotypeImage(Element extElement) {
		// A null element has no image and yields false.
		if (extElement == null) {
			return false;
		}
		List stereotypes = extElement.getAppliedStereotypes();
		Iterator iter = stereotypes.iterator();
		while (iter.hasNext()) {
			Stereotype tempStereotype = (Stereotype) iter.next();
			// Suppressed stereotypes are skipped even when they carry an image. The first
			// unsuppressed one with image data ends the search.
			if (!StereotypeOperations.isSuppressed(tempStereotype)) {
				byte[] imageData = StereotypeOperations.getShapeImageData(tempStereotype);
				if (imageData != null) {
					return true;
				}
			}
		}
		return false;
	}
	
	protected void handleNotificationEvent(Notification event) {
		Object feature = event.getFeature();
		// isActive only affects the border line width, so only the border is refreshed.
		if (UMLPackage.Literals.CLASS__IS_ACTIVE.equals(feature)) {
			refreshBorder();
		} else if (UMLPackage.Literals.INSTANCE_SPECIFICATION__CLASSIFIER.equals(feature)) {
			// A new classifier changes the children shown, and the listeners must be registered
			// again to follow the new classifier.
			refreshChildren();
			reactivateSemanticModel();
		} else {
			super.handleNotificationEvent(event);
		}
	}
	
	protected void addSemanticListeners() {
		super.addSemanticListeners();

		InstanceSpecification instance = (InstanceSpecification)resolveSemanticElement();
		Iterator classifiers = instance.getClassifiers().iterator();
		while (classifiers.hasNext()) {
			EObject element = ProxyUtil.resolve((EObject) classifiers.next());
			if (element != null) {
				// The key includes the classifier's string form, so each classifier gets its own
				// filter.
				String id = new StringBuilder("InstanceTypeModel").append(element).toString(); //$NON-NLS-1$
				semanticListnerIds.add(id);
				addListenerFilter(id, this, element);
			}
		}
	}
	

	protected void removeSemanticListeners() {
		super.removeSemanticListeners();

		for (int i = 0; i < semanticListnerIds.size(); i++) {
			removeListenerFilter(semanticListnerIds.get(i).toString());
		}
		semanticListnerIds.clear();
	}
	
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE, new DeploymentNodeInstanceDropElementEditPolicy());
	}
}
