/*
 * Stand-in for the GMF runtime's IGraphicalEditPart (the host, not served): a GEF edit part of a
 * notation view.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a view.
 */
public interface IGraphicalEditPart extends org.eclipse.gef.GraphicalEditPart {

	/**
	 * @return the view this edit part shows
	 */
	default View getNotationView() {
		return (View) getModel();
	}

	/**
	 * @return the view's semantic element, or null
	 */
	default EObject resolveSemanticElement() {
		return ViewUtil.resolveSemanticElement(getNotationView());
	}

	/**
	 * @return the hint of the preference store that new views take their defaults from
	 */
	default PreferencesHint getDiagramPreferencesHint() {
		return PreferencesHint.USE_DEFAULTS;
	}
}
