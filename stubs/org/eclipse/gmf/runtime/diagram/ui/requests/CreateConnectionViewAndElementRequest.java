/*
 * Stand-in for the GMF runtime's CreateConnectionViewAndElementRequest (the host, not served):
 * its getCreateCommand makes a relationship of a type from the source edit part's element to the
 * target's, through the source edit part, and then its edge between their views.
 */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A request to create a relationship and its edge.
 */
public class CreateConnectionViewAndElementRequest extends CreateConnectionRequest {

	/**
	 * @return the command that makes the relationship and its edge, unexecutable when the source
	 *         edit part gives no command for the relationship
	 */
	public static Command getCreateCommand(IElementType elementType, EditPart sourceEditPart,
		EditPart targetEditPart, final PreferencesHint preferencesHint) {
		final View sourceView = ((IGraphicalEditPart) sourceEditPart).getNotationView();
		final View targetView = ((IGraphicalEditPart) targetEditPart).getNotationView();
		EObject source = ((IGraphicalEditPart) sourceEditPart).resolveSemanticElement();
		EObject target = ((IGraphicalEditPart) targetEditPart).resolveSemanticElement();
		final CreateRelationshipRequest request = new CreateRelationshipRequest(source, source, target, elementType);
		Command semanticCommand = sourceEditPart.getCommand(new EditCommandRequestWrapper(request));
		if (semanticCommand == null) {
			return UnexecutableCommand.INSTANCE;
		}
		return semanticCommand.chain(new Command() {

			public void execute() {
				Edge edge = ViewService.getInstance().createEdge(new EObjectAdapter(request.getNewElement()),
					sourceView.getDiagram(), null, -1, true, preferencesHint);
				if (edge != null) {
					edge.setSource(sourceView);
					edge.setTarget(targetView);
				}
			}
		});
	}
}
