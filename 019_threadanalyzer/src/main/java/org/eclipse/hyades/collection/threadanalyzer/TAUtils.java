package org.eclipse.hyades.collection.threadanalyzer;

public class TAUtils {
	/**
	 * Every caller passes its English text along with the key; there is no message bundle, so the
	 * text is returned as it is.
	 */
	public static String getNLSValue(String key, String defaultText) {
		// Only defaultText decides the result, even when it is null.
		return defaultText;
	}
}
