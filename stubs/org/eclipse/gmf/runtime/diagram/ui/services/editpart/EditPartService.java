/*
 * Stand-in for the GMF runtime's EditPartService (the host, not served): makes edit parts through
 * the edit part providers that plugin.xml registers, then the host's own.
 */
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import com.ibm.xtools.uml.ui.diagram.internal.providers.UMLEditPartProvider;

import java.util.Iterator;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The service that creates edit parts.
 */
public final class EditPartService extends Service {

	private static EditPartService instance;

	private EditPartService() {
		super("org.eclipse.gmf.runtime.diagram.ui.editpartProviders"); //$NON-NLS-1$
		addProvider(new UMLEditPartProvider());
	}

	public static synchronized EditPartService getInstance() {
		if (instance == null) {
			instance = new EditPartService();
		}
		return instance;
	}

	/**
	 * @return the edit part of the first provider that has one for the view, or null
	 */
	public EditPart createGraphicEditPart(View view) {
		for (Iterator i = getProviders().iterator(); i.hasNext();) {
			EditPart editPart = ((AbstractEditPartProvider) i.next()).createGraphicEditPart(view);
			if (editPart != null) {
				return editPart;
			}
		}
		return null;
	}
}
