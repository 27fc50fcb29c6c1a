/*
 * Stand-in for the GMF runtime's PreferencesHint (the host, not served): names the preference
 * store that new views take their defaults from.
 */
package org.eclipse.gmf.runtime.diagram.core.preferences;

/**
 * A hint naming a preference store.
 */
public final class PreferencesHint {

	/**
	 * The hint for the host's default store.
	 */
	public static final PreferencesHint USE_DEFAULTS = new PreferencesHint();

	private PreferencesHint() {
	}
}
