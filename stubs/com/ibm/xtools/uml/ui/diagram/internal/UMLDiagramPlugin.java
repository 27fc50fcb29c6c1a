/*
 * Stand-in for the modeler's shared UML diagram plug-in (the host, not served): holds the
 * diagram preferences, a JFace preference store whose show preferences are on unless set off.
 */
package com.ibm.xtools.uml.ui.diagram.internal;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

/**
 * The shared UML diagram plug-in.
 */
public final class UMLDiagramPlugin {

	private static final UMLDiagramPlugin INSTANCE = new UMLDiagramPlugin();

	private final PreferenceStore preferenceStore = new PreferenceStore() {

		public boolean getDefaultBoolean(String name) {
			return name.indexOf(".show") >= 0 || super.getDefaultBoolean(name); //$NON-NLS-1$
		}

		public boolean getBoolean(String name) {
			return contains(name) ? super.getBoolean(name) : getDefaultBoolean(name);
		}
	};

	private UMLDiagramPlugin() {
	}

	public static UMLDiagramPlugin getInstance() {
		return INSTANCE;
	}

	public IPreferenceStore getPreferenceStore() {
		return preferenceStore;
	}
}
