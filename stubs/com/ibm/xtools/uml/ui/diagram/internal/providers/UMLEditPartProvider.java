/*
 * Stand-in for the edit part providers of the modeler's other diagram plug-ins (the host, not
 * served): edit parts of the header and host compartments, and plain edit parts of the elements
 * and relationships that the plug-in leaves to the host.
 */
package com.ibm.xtools.uml.ui.diagram.internal.providers;

import com.ibm.xtools.uml.ui.diagram.internal.editparts.ImageCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagram.internal.editparts.UMLConnectorEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.ArtifactEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.ClassifierEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.DependencyEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.InstanceSpecificationEditPart;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.editparts.TemplateParameterListCompartmentEditPart;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The host's edit part provider.
 */
public class UMLEditPartProvider extends AbstractEditPartProvider {

	protected Class getNodeEditPartClass(View view) {
		String type = view.getType();
		if ("ImageCompartment".equals(type)) { //$NON-NLS-1$
			return ImageCompartmentEditPart.class;
		}
		if ("TemplateParameterListCompartment".equals(type)) { //$NON-NLS-1$
			return TemplateParameterListCompartmentEditPart.class;
		}
		if (type != null && type.endsWith("Compartment")) { //$NON-NLS-1$
			return ListCompartmentEditPart.class;
		}
		if (type != null && type.length() > 0) {
			return TextCompartmentEditPart.class;
		}
		EClass eClass = getReferencedElementEClass(view);
		if (eClass == null) {
			return null;
		}
		if (UMLPackage.Literals.ARTIFACT.isSuperTypeOf(eClass)) {
			return ArtifactEditPart.class;
		}
		return UMLPackage.Literals.INSTANCE_SPECIFICATION == eClass
			? InstanceSpecificationEditPart.class
			: ClassifierEditPart.class;
	}

	protected Class getEdgeEditPartClass(View view) {
		EClass eClass = getReferencedElementEClass(view);
		return eClass != null && UMLPackage.Literals.DEPENDENCY.isSuperTypeOf(eClass)
			? DependencyEditPart.class
			: UMLConnectorEditPart.class;
	}
}
