/*
 * Stand-in for the GMF runtime's NotificationListener (the host, not served): hears the changes
 * of model elements.
 */
package org.eclipse.gmf.runtime.diagram.core.listener;

import org.eclipse.emf.common.notify.Notification;

/**
 * A listener of model changes.
 */
public interface NotificationListener {

	void notifyChanged(Notification notification);
}
