/*
 * Edit part for an instance specification drawn as an artifact instance. It keeps the border in
 * step with iconic stereotype display and with the active flag, and refreshes its children when
 * the classifier list changes. addSemanticListeners registers one listener filter for each
 * resolvable classifier and records its id in semanticListnerIds. removeSemanticListeners removes
 * exactly those ids and empties the list, so the two calls must run as a pair.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts;

import com.ibm.xtools.uml.ui.diagram.internal.util.UMLShapeStyleUtil;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.InstanceSpecificationEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies.ArtifactInstanceDropElementEditPolicy;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.emf.core.util.ProxyUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.UMLPackage;

public class ArtifactInstanceEditPart
		extends InstanceSpecificationEditPart {
	
	ArrayList semanticListnerIds = new ArrayList();

	public ArtifactInstanceEditPart(
			View view) {
		super(view);
	}
	
	protected void refreshBorder() {
		// When the view is shown as an iconic stereotype with a shape image, the border is set to
		// null. Otherwise the border from getBorder is reinstalled before the superclass refresh
		// runs.
		if (isIconicStereotype() && UMLShapeStyleUtil.hasShapeStereotypeImage((View) getModel())) {
			updateNodeFigureBorder(null);
		} else {
			updateNodeFigureBorder(getBorder());
			super.refreshBorder();
		}
	}
	
	protected void handleNotificationEvent(Notification event) {
		Object feature = event.getFeature();
		// The active-flag change is handled here only, so it never reaches the superclass handler.
		if (UMLPackage.Literals.CLASS__IS_ACTIVE.equals(feature)) {
			refreshBorder();
		} else if (UMLPackage.Literals.INSTANCE_SPECIFICATION__CLASSIFIER.equals(feature)) {
			refreshChildren();
			reactivateSemanticModel();
		} else {
			super.handleNotificationEvent(event);
		}
   }

	@Override
	protected void addSemanticListeners() {
		super.addSemanticListeners();
		InstanceSpecification instance = (InstanceSpecification) resolveSemanticElement();
		for (Iterator i = instance.getClassifiers().iterator(); i.hasNext();) {
			EObject element = ProxyUtil.resolve((EObject) i.next());
			if (element != null) {
				// The id joins a fixed prefix with the classifier's string form. The same id is
				// needed later to remove the filter.
				String id = new StringBuilder("InstanceTypeModel").append(element).toString(); //$NON-NLS-1$
				semanticListnerIds.add(id);
				addListenerFilter(id, this, element);
			}
		}
	}

	@Override
	protected void removeSemanticListeners() {
		super.removeSemanticListeners();
		for (int i = 0; i < semanticListnerIds.size(); i++) {
			removeListenerFilter(semanticListnerIds.get(i).toString());
		}
		// Clearing the list stops a later remove from reusing ids whose filters are already gone.
		semanticListnerIds.clear();
	}

   	@Override
   	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// This is installed after the superclass defaults, so it replaces any drop policy under
		// the same role.
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE,
			new ArtifactInstanceDropElementEditPolicy());
	}
}
