/*
 * Stand-in for the GMF runtime's EtoolsProxyCommand (the host, not served): the older name of a
 * GEF command that runs a host command.
 */
package org.eclipse.gmf.runtime.diagram.ui.commands;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * A GEF command over a host command.
 */
public class EtoolsProxyCommand extends ICommandProxy {

	public EtoolsProxyCommand(ICommand command) {
		super(command);
	}
}
