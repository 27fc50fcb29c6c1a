/*
 * Stand-in for the GMF runtime's MoveRequest (the host, not served): a request to move an
 * element into a new container.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;

/**
 * A request to move an element.
 */
public class MoveRequest extends AbstractEditCommandRequest {

	private final EObject targetContainer;

	private final EObject elementToMove;

	public MoveRequest(EObject targetContainer, EObject elementToMove) {
		this.targetContainer = targetContainer;
		this.elementToMove = elementToMove;
	}

	public EObject getTargetContainer() {
		return targetContainer;
	}

	public EObject getElementToMove() {
		return elementToMove;
	}

	public Object getEditHelperContext() {
		return targetContainer;
	}
}
