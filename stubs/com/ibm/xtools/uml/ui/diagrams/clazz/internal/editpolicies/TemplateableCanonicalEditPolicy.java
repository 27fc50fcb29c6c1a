/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): keeps a templateable
 * element's template parameter views in step; a node here has none.
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.editpolicies;

import java.util.Collections;
import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The canonical policy of a templateable element.
 */
public class TemplateableCanonicalEditPolicy extends CanonicalEditPolicy {

	protected List getSemanticChildrenList() {
		return Collections.EMPTY_LIST;
	}

	protected boolean shouldDeleteView(View view) {
		return false;
	}
}
