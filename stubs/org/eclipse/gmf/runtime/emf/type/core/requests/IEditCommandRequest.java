/*
 * Stand-in for the GMF runtime's IEditCommandRequest (the host, not served): a request to edit
 * the model.
 */
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.Map;

/**
 * A request for a model edit.
 */
public interface IEditCommandRequest {

	/**
	 * @return the request's parameters
	 */
	Map getParameters();

	/**
	 * @return the element whose editing rules decide the request
	 */
	Object getEditHelperContext();
}
