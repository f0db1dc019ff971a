/*
 * Stand-in for the process-guidance framework: resolves context keys in a resource bundle.
 */
package com.ibm.process.context;

import java.util.ResourceBundle;

public class ProcessContextBundle {
	/** The context of the key in the bundle; null for a null key or a key the bundle lacks. */
	public static IProcessContext getContext(ResourceBundle bundle, String key) {
		if (key == null || !bundle.containsKey(key))
			return null;
		String text = bundle.getString(key).trim();
		return new IProcessContext() {
			public String getId() {
				return key;
			}

			public String getText() {
				return text;
			}
		};
	}
}
