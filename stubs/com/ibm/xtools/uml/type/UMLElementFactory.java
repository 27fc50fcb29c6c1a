/*
 * Stand-in for the modeler's UML element types (the host, not served): creates an element of a
 * type in a container, through the type's edit command.
 */
package com.ibm.xtools.uml.type;

import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Creates UML elements.
 */
public final class UMLElementFactory {

	private UMLElementFactory() {
	}

	/**
	 * @return the new element, or null when the type can't make it in the container
	 */
	public static EObject createElement(EObject container, IElementType elementType, Map parameters,
		IProgressMonitor progressMonitor) {
		CreateElementRequest request = new CreateElementRequest(container, elementType);
		request.getParameters().putAll(parameters);
		ICommand command = elementType.getEditCommand(request);
		if (command == null) {
			return null;
		}
		try {
			command.execute(progressMonitor, null);
		} catch (ExecutionException e) {
			throw new IllegalStateException(e);
		}
		return request.getNewElement();
	}
}
