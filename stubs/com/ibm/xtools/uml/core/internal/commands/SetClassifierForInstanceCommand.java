/*
 * Stand-in for the modeler's UML core (the host, not served): makes a classifier the one
 * classifier of an instance specification.
 */
package com.ibm.xtools.uml.core.internal.commands;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.InstanceSpecification;

/**
 * Sets the classifier of an instance.
 */
public class SetClassifierForInstanceCommand extends AbstractTransactionalCommand {

	private final InstanceSpecification instance;

	private final Classifier classifier;

	public SetClassifierForInstanceCommand(String label, InstanceSpecification instance, Classifier classifier) {
		super(MEditingDomain.getInstance(), label, getWorkspaceFiles(instance));
		this.instance = instance;
		this.classifier = classifier;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		instance.getClassifiers().clear();
		instance.getClassifiers().add(classifier);
		return CommandResult.newOKCommandResult(instance);
	}
}
