/*
 * Creation edit policy that accepts view-creation requests for component and artifact instances
 * and builds the commands that add them to the host. understandsRequest filters requests by each
 * descriptor's element type. getCreateElementAndViewCommand resolves a container, creates the
 * semantic element, then the views through getCreateCommand, then refreshes connections, all in
 * one composite. getCreateDeploymentCommand asks the host for a deployment relationship that
 * starts from the host's semantic element, which getHostObject resolves from the host's view.
 */
package com.ibm.xtools.uml.ui.diagrams.deployment.internal.editpolicies;

import com.ibm.xtools.uml.type.UMLElementTypes;
import com.ibm.xtools.uml.ui.diagrams.deployment.internal.commands.InstanceCreateCommand;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.EtoolsProxyCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.SemanticCreateCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.diagram.ui.requests.RefreshConnectionsRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

public class DeploymentShapeCreationEditPolicy extends CreationEditPolicy
{

	/**
	 * Accepts only create-view requests that the base policy also accepts, and an empty descriptor
	 * list is accepted. Descriptors are checked in order. A missing adapter accepts at once, and a
	 * missing element type is skipped. For [component instance, class], the second returns false.
	 * For [no adapter, class], the first returns true before the class is checked.
	 */
	public boolean understandsRequest(Request request)
	{
		if(super.understandsRequest(request) && request instanceof CreateViewRequest)
		{
			Iterator descriptors = ((CreateViewRequest)request).getViewDescriptors().iterator();
			CreateViewRequest.ViewDescriptor viewDescriptor;
			while(descriptors.hasNext())
			{
				viewDescriptor = (CreateViewRequest.ViewDescriptor)descriptors.next();
				IAdaptable elementAdapter = viewDescriptor.getElementAdapter();
				if(elementAdapter == null)
					return true;
				Object elementType = elementAdapter.getAdapter(IElementType.class);
				if(elementType == null)
					continue;
				// only component and artifact instances are handled here
				if(!UMLElementTypes.COMPONENT_INSTANCE.equals(elementType) && !UMLElementTypes.ARTIFACT_INSTANCE.equals(elementType))
					return false;
			}
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Each descriptor gets its own InstanceCreateCommand parented to the host's view, so n
	 * descriptors give n child commands in one transactional composite.
	 */
	protected Command getCreateCommand(CreateViewRequest request)
	{
		CompositeTransactionalCommand cc = new CompositeTransactionalCommand(MEditingDomain.INSTANCE, DiagramUIMessages.AddCommand_Label);
		Iterator descriptors = request.getViewDescriptors().iterator();
		while(descriptors.hasNext())
		{
			CreateViewRequest.ViewDescriptor viewDescriptor = (CreateViewRequest.ViewDescriptor)descriptors.next();
			InstanceCreateCommand createCommand = new InstanceCreateCommand(viewDescriptor, (View)getHost().getModel());
			cc.compose(createCommand);
		}
		// reduce() simplifies the composite before it is wrapped for GEF, so a single descriptor
		// does not stay nested inside a one-child composite.
		return new EtoolsProxyCommand(cc.reduce());
	}

	protected Command getConnectorCommand(List shapes)
	{
		CompoundCommand cm = new CompoundCommand();
		ListIterator li = shapes.listIterator();
		while(li.hasNext())
        {
            IAdaptable shape = (IAdaptable)li.next();
            View view = (View)shape.getAdapter(View.class);
        }

		// unwrap() turns the compound command into the form that CommandProxy wraps, and the
		// result is given back as a GEF command.
		return new EtoolsProxyCommand(new CommandProxy(cm.unwrap()));
	}

	protected Command getCreateElementAndViewCommand(CreateViewAndElementRequest request)
	{
		CreateElementRequestAdapter requestAdapter = request.getViewAndElementDescriptor().getCreateElementRequestAdapter();
		CreateElementRequest createElementRequest = (CreateElementRequest)requestAdapter.getAdapter(CreateElementRequest.class);
		// When the request names no container, the host's semantic element is used; a diagram host
		// gives its diagram's element. If nothing resolves, no command is offered.
		if(createElementRequest.getContainer() == null)
		{
			View container = (View)getHost().getModel();
			EObject containerElement;
			if(container instanceof Diagram)
				containerElement = ((Diagram)container).getElement();
			else
				containerElement = ViewUtil.resolveSemanticElement(container);
			if(containerElement == null)
				return null;
			createElementRequest.setContainer(containerElement);
		}
		// The wrapped request goes to the host's own edit policies, which build the command that
		// creates the semantic element in the container resolved above.
		Command createElementCommand = getHost().getCommand(new EditCommandRequestWrapper(createElementRequest, request.getExtendedData()));
		SemanticCreateCommand semanticCommand = new SemanticCreateCommand(requestAdapter, createElementCommand);
		// This runs after the container is resolved, and the resulting view commands are composed
		// after the semantic command, so the views are created for the newly made element.
		Command viewCommand = getCreateCommand(request);
		// getNewObject() is cast to a List of the views this request produces, and the connection
		// refresh covers those views.
		Command refreshConnectorCommand = getHost().getCommand(new RefreshConnectionsRequest((List)request.getNewObject()));
		CompositeCommand cc = new CompositeCommand(semanticCommand.getLabel());
		cc.compose(semanticCommand);
		cc.compose(new CommandProxy(viewCommand));
		// The host may return no refresh command, and then the composite holds only the semantic
		// and view steps.
		if(refreshConnectorCommand != null)
			cc.compose(new CommandProxy(refreshConnectorCommand));
		return new EtoolsProxyCommand(cc);
	}

	protected Command getCreateDeploymentCommand(EObject element)
	{
		// The host's semantic element is passed as both the source and the container of the
		// relationship, and the given element is the target.
		CreateRelationshipRequest createElementRequest = new CreateRelationshipRequest(getHostObject(), element, getHostObject(), UMLElementTypes.DEPLOYMENT);

		return getHost().getCommand(new EditCommandRequestWrapper(createElementRequest));
	}

	protected EObject getHostObject()
	{
		// The cast needs a graphical edit part as host, and the result comes from resolving that
		// part's view to its semantic element.
		return ViewUtil.resolveSemanticElement((View)((IGraphicalEditPart)getHost()).getModel());
	}

}
