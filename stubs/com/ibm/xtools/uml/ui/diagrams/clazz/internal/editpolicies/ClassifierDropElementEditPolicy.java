/*
 * Stand-in for the modeler's class diagram plug-in (the host, not served): sends each element
 * dropped on a classifier shape to getDropElementCommand(EObject).
 */
package com.ibm.xtools.uml.ui.diagrams.clazz.internal.editpolicies;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;

/**
 * The drop policy of a classifier shape.
 */
public class ClassifierDropElementEditPolicy extends DragDropEditPolicy {

	protected Command getDropObjectsCommand(DropObjectsRequest request) {
		CompoundCommand command = new CompoundCommand();
		for (Iterator i = request.getObjects().iterator(); i.hasNext();) {
			Object object = i.next();
			if (object instanceof EObject) {
				Command elementCommand = getDropElementCommand((EObject) object);
				if (elementCommand != null) {
					command.add(elementCommand);
				}
			}
		}
		return command.isEmpty() ? null : command.unwrap();
	}

	/**
	 * @return the command for the dropped element; none by default
	 */
	protected Command getDropElementCommand(EObject element) {
		return null;
	}
}
