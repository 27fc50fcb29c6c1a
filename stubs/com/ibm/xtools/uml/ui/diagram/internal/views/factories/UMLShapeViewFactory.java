/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): a shape view with
 * the UML stereotype style, whose subclasses show or hide its compartments as the preferences say.
 */
package com.ibm.xtools.uml.ui.diagram.internal.views.factories;

import com.ibm.xtools.umlnotation.UmlnotationPackage;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractViewFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.TitleStyle;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Makes UML shape views.
 */
public class UMLShapeViewFactory extends AbstractViewFactory {

	protected List createStyles(View view) {
		List styles = super.createStyles(view);
		styles.add(UmlnotationPackage.eINSTANCE.getEFactoryInstance().create(
			UmlnotationPackage.Literals.UML_STEREOTYPE_STYLE));
		return styles;
	}

	protected void setVisibleFromPreference(View view, boolean visible) {
		view.setVisible(visible);
	}

	protected void setTitleVisibilityFromPreference(View view, boolean showTitle) {
		TitleStyle style = (TitleStyle) view.getStyle(NotationPackage.eINSTANCE.getTitleStyle());
		if (style != null) {
			style.setShowTitle(showTitle);
		}
	}

	protected boolean isPreferenceSet(IPreferenceStore store, String name) {
		return store.getBoolean(name);
	}
}
