/*
 * Stand-in for the GMF runtime's AbstractEditPartProvider (the host, not served): asks its
 * subclass for the edit part class of a diagram, node or edge view and creates the edit part.
 */
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * An edit part provider that maps views to edit part classes.
 */
public abstract class AbstractEditPartProvider {

	protected Class getDiagramEditPartClass(View view) {
		return null;
	}

	protected Class getNodeEditPartClass(View view) {
		return null;
	}

	protected Class getEdgeEditPartClass(View view) {
		return null;
	}

	/**
	 * @return the metaclass of the view's semantic element, or null
	 */
	protected EClass getReferencedElementEClass(View view) {
		EObject element = ViewUtil.resolveSemanticElement(view);
		return element == null ? null : element.eClass();
	}

	/**
	 * @return the edit part of the view, or null when this provider has none for it
	 */
	public EditPart createGraphicEditPart(View view) {
		Class editPartClass = view instanceof Diagram
			? getDiagramEditPartClass(view)
			: view instanceof Edge ? getEdgeEditPartClass(view) : getNodeEditPartClass(view);
		if (editPartClass == null) {
			return null;
		}
		try {
			return (EditPart) editPartClass.getConstructor(View.class).newInstance(view);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
