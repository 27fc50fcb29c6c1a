/*
 * Stand-in for the GMF runtime's IGraphicalEditPart (the host, not served): a GEF edit part of a
 * notation view.
 */
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The edit part of a view.
 */
public interface IGraphicalEditPart extends org.eclipse.gef.GraphicalEditPart {

	/**
	 * @return the view this edit part shows
	 */
	View getNotationView();

	/**
	 * @return the view's semantic element, or null
	 */
	EObject resolveSemanticElement();

	/**
	 * @return the hint of the preference store that new views take their defaults from
	 */
	PreferencesHint getDiagramPreferencesHint();
}
