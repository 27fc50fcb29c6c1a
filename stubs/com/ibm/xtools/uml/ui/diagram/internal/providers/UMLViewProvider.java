/*
 * Stand-in for the view providers of the modeler's other diagram plug-ins (the host, not served):
 * the header and host compartments that the plug-in's factories ask for, and plain views of the
 * elements and relationships that the plug-in leaves to the host.
 */
package com.ibm.xtools.uml.ui.diagram.internal.providers;

import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLListCompartmentViewFactory;
import com.ibm.xtools.uml.ui.diagram.internal.views.factories.UMLShapeViewFactory;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.views.factories.ArtifactViewFactory;
import com.ibm.xtools.uml.ui.diagrams.clazz.internal.views.factories.KindDependencyViewFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.optimal.BasicDecorationViewFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The host's view provider.
 */
public class UMLViewProvider extends AbstractViewProvider {

	private final Map hintMap = new HashMap();

	public UMLViewProvider() {
		String[] decorations = {"ImageCompartment", "Stereotype", "Kind", "Name", "Parent", "ValueSpecification"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		for (int i = 0; i < decorations.length; i++) {
			hintMap.put(decorations[i], BasicDecorationViewFactory.class);
		}
		String[] lists = {"AttributeCompartment", "OperationCompartment", "InstanceStructureCompartment", "SlotCompartment", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"TemplateParameterListCompartment"}; //$NON-NLS-1$
		for (int i = 0; i < lists.length; i++) {
			hintMap.put(lists[i], UMLListCompartmentViewFactory.class);
		}
	}

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		if (semanticHint != null && semanticHint.length() > 0) {
			return (Class) hintMap.get(semanticHint);
		}
		EClass eClass = getSemanticEClass(semanticAdapter);
		if (eClass == null) {
			return null;
		}
		return UMLPackage.Literals.ARTIFACT.isSuperTypeOf(eClass) ? ArtifactViewFactory.class : UMLShapeViewFactory.class;
	}

	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		EClass eClass = getSemanticEClass(semanticAdapter);
		return eClass != null && (UMLPackage.Literals.DEPENDENCY.isSuperTypeOf(eClass)
			|| UMLPackage.Literals.GENERALIZATION == eClass) ? KindDependencyViewFactory.class : null;
	}
}
