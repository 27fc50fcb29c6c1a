/*
 * Stand-in for the GMF runtime's AbstractEditCommandRequest (the host, not served): holds a
 * request's parameters.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the edit requests.
 */
public abstract class AbstractEditCommandRequest implements IEditCommandRequest {

	private final Map parameters = new HashMap();

	public Map getParameters() {
		return parameters;
	}

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}
}
