package com.ibm.process.context.rmt;

import com.ibm.process.context.IProcessContext;
import com.ibm.process.context.ProcessContextBundle;

import java.util.ResourceBundle;

@SuppressWarnings("nls")
public class RMTProcessContextBundle extends ProcessContextBundle {
	/**
	 * Loaded during class initialisation; a missing ProcessContexts bundle fails class loading
	 * with MissingResourceException. This is the same bundle Message uses for its texts.
	 */
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(RMTProcessContextBundle.class.getPackage()
			.getName() + ".ProcessContexts");

	/**
	 * Returns the process context defined for the given key in this package's ProcessContexts
	 * bundle.
	 * 
	 * @param key
	 *            the context ID to look up.
	 * @return the {@linkplain IProcessContext} instance for the key.
	 */
	public static IProcessContext getContext(String key) {
		// Looks the key up in BUNDLE through the inherited ProcessContextBundle helper.
		return getContext(BUNDLE, key);
	}

}
