/*
 * Stand-in for the GMF runtime's IElementType (the host, not served): a kind of model element
 * that the host knows how to create and edit. DeploymentShapeCreationEditPolicy loads it by this
 * name.
 */
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * A kind of model element.
 */
public interface IElementType {

	/**
	 * @return the metaclass of the elements of this type
	 */
	EClass getEClass();

	/**
	 * @return the command that carries out the request, or null when the type can't
	 */
	ICommand getEditCommand(IEditCommandRequest request);
}
