/*
 * Drop handling for deployment diagrams that turns dropped instance specifications of associations
 * into a CreateElementInstanceCommand. Every other drop is handed to the inherited behaviour.
 * getDropObjectsCommand asks handleDrop first and falls back to the superclass only when
 * handleDrop returns null.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.ui.diagram.internal.commands.CreateElementInstanceCommand;
import com.ibm.xtools.uml.ui.diagram.internal.editpolicies.UMLDiagramDragDropEditPolicy;
import com.ibm.xtools.uml.ui.diagram.internal.l10n.UMLDiagramResourceManager;
import com.ibm.xtools.uml.ui.diagram.internal.util.ObjectUtils;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentDiagramEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentShapesCompartmentEditPart;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.editparts.DeploymentShapesDiagramEditPart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.uml2.uml.InstanceSpecification;

public class InstanceDropElementEditPolicy extends UMLDiagramDragDropEditPolicy {
	
	@Override
	public Command getDropObjectsCommand(DropObjectsRequest dropRequest) {
		Object hostObj = getHost();
		// Without a host there is nothing to drop onto, so no command is produced.
		if (hostObj == null)
			return null;

		Command cmd = handleDrop(dropRequest);
		if (cmd == null)
			cmd = super.getDropObjectsCommand(dropRequest);
		return cmd;
	}

	public Command handleDrop(DropObjectsRequest dropRequest) {
		List associationInstances = new ArrayList();
		
		// Objects that are not EObjects are ignored, as are instance specifications that
		// ObjectUtils does not report as association instances.
		for (Iterator iter = dropRequest.getObjects().iterator(); iter.hasNext();) {
			Object obj = iter.next();

			if (obj instanceof EObject) {
				EObject eObject = (EObject) obj;
				if (eObject instanceof InstanceSpecification
					&& ObjectUtils.isInstanceOfAssociation((InstanceSpecification) eObject))
				associationInstances.add(eObject);
			} 
		}		
		ICommandProxy dropCommand = null;
		if (associationInstances.size() > 0) {
			CreateElementInstanceCommand createElemInstanceCommand = null;
 			// On the diagram edit part the container passed is the notation Diagram. On a shapes
 			// compartment or shapes diagram edit part it is the semantic element resolved from the
 			// host's notation view.
 			if (getHost() instanceof DeploymentDiagramEditPart)
				createElemInstanceCommand = new CreateElementInstanceCommand(
					UMLDiagramResourceManager.Command_Create,
					((DeploymentDiagramEditPart) getHost()).getDiagramView().getDiagram(),
					associationInstances, dropRequest, getHost());
 			if ((getHost() instanceof DeploymentShapesCompartmentEditPart) || 
 					(getHost() instanceof DeploymentShapesDiagramEditPart))
			createElemInstanceCommand =
				new CreateElementInstanceCommand(
					UMLDiagramResourceManager.Command_Create,
				ViewUtil.resolveSemanticElement(((IGraphicalEditPart) getHost()).getNotationView()),
				associationInstances, dropRequest, getHost());

			dropCommand = new ICommandProxy(createElemInstanceCommand);
		}
		// Null when no association instance was dropped, which makes getDropObjectsCommand use the
		// superclass command.
		return dropCommand;
	}
}
