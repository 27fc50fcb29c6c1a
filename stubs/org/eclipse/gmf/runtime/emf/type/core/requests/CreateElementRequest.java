/*
 * Stand-in for the GMF runtime's CreateElementRequest (the host, not served): a request to make
 * an element of a type in a container.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * A request to create an element.
 */
public class CreateElementRequest extends AbstractEditCommandRequest {

	private EObject container;

	private final IElementType elementType;

	private EObject newElement;

	public CreateElementRequest(EObject container, IElementType elementType) {
		this.container = container;
		this.elementType = elementType;
	}

	public CreateElementRequest(IElementType elementType) {
		this(null, elementType);
	}

	public EObject getContainer() {
		return container;
	}

	public void setContainer(EObject container) {
		this.container = container;
	}

	public IElementType getElementType() {
		return elementType;
	}

	public EObject getNewElement() {
		return newElement;
	}

	public void setNewElement(EObject newElement) {
		this.newElement = newElement;
	}

	public Object getEditHelperContext() {
		return container;
	}
}
