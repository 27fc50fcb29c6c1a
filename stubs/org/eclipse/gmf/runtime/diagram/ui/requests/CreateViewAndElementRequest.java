/*
 * Stand-in for the GMF runtime's CreateViewAndElementRequest (the host, not served): a request to
 * create an element of a type and its view; its descriptor adapts to the element type before the
 * element exists and to the new element after.
 */
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.Collections;

import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * A request to create an element and its view.
 */
public class CreateViewAndElementRequest extends CreateViewRequest {

	/**
	 * The descriptor of the element and its view.
	 */
	public static class ViewAndElementDescriptor extends ViewDescriptor {

		public ViewAndElementDescriptor(CreateElementRequestAdapter requestAdapter, PreferencesHint preferencesHint) {
			super(requestAdapter, preferencesHint);
		}

		public CreateElementRequestAdapter getCreateElementRequestAdapter() {
			return (CreateElementRequestAdapter) getElementAdapter();
		}
	}

	public CreateViewAndElementRequest(IElementType elementType, PreferencesHint preferencesHint) {
		super(Collections.singletonList(new ViewAndElementDescriptor(
			new CreateElementRequestAdapter(new CreateElementRequest(elementType)), preferencesHint)));
	}

	public ViewAndElementDescriptor getViewAndElementDescriptor() {
		return (ViewAndElementDescriptor) getViewDescriptors().get(0);
	}
}
