/*
 * Stand-in for the GMF runtime's CreateElementRequestAdapter (the host, not served): adapts to
 * the create request, its element type, and the new element once it exists.
 */
package org.eclipse.gmf.runtime.diagram.core.edithelpers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * An adaptable over a create request.
 */
public class CreateElementRequestAdapter implements IAdaptable {

	private final CreateElementRequest request;

	public CreateElementRequestAdapter(CreateElementRequest request) {
		this.request = request;
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(request)) {
			return request;
		}
		if (adapter == IElementType.class) {
			return request.getElementType();
		}
		return adapter.isInstance(request.getNewElement()) ? request.getNewElement() : null;
	}
}
