/*
 * Stand-in for the GMF runtime's CreateRelationshipRequest (the host, not served): a request to
 * make a relationship of a type from a source to a target, in a container.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * A request to create a relationship.
 */
public class CreateRelationshipRequest extends CreateElementRequest {

	private final EObject source;

	private final EObject target;

	public CreateRelationshipRequest(EObject container, EObject source, EObject target, IElementType elementType) {
		super(container, elementType);
		this.source = source;
		this.target = target;
	}

	public EObject getSource() {
		return source;
	}

	public EObject getTarget() {
		return target;
	}
}
