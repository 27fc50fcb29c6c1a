/*
 * Stand-in for the GMF runtime's DeleteCommand (the host, not served): removes a view from its
 * container, with the edges that end on it or on the views inside it.
 */
package org.eclipse.gmf.runtime.diagram.core.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Deletes a view.
 */
public class DeleteCommand extends AbstractTransactionalCommand {

	private final View view;

	public DeleteCommand(View view) {
		super(MEditingDomain.getInstance(), "Delete", null); //$NON-NLS-1$
		this.view = view;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		List edges = new ArrayList();
		for (Iterator i = EcoreUtil.getAllContents(Collections.singleton(view), true); i.hasNext();) {
			Object child = i.next();
			if (child instanceof View) {
				edges.addAll(((View) child).getSourceEdges());
				edges.addAll(((View) child).getTargetEdges());
			}
		}
		for (Iterator i = edges.iterator(); i.hasNext();) {
			Edge edge = (Edge) i.next();
			edge.setSource(null);
			edge.setTarget(null);
			EcoreUtil.remove(edge);
		}
		EcoreUtil.remove(view);
		return CommandResult.newOKCommandResult();
	}
}
