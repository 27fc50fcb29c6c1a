/*
 * Stand-in for the GMF runtime's EditCommandRequestWrapper (the host, not served): a GEF request
 * that carries a model edit request to an edit part.
 */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * A GEF request wrapping a model edit request.
 */
public class EditCommandRequestWrapper extends Request {

	private final IEditCommandRequest editCommandRequest;

	public EditCommandRequestWrapper(IEditCommandRequest editCommandRequest) {
		super("semantic"); //$NON-NLS-1$
		this.editCommandRequest = editCommandRequest;
	}

	public EditCommandRequestWrapper(IEditCommandRequest editCommandRequest, Map extendedData) {
		this(editCommandRequest);
		getExtendedData().putAll(extendedData);
	}

	public IEditCommandRequest getEditCommandRequest() {
		return editCommandRequest;
	}
}
