package com.ibm.samplegallery;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The gallery pages' texts (webapp.properties beside this class).
 */
public class WebappResources {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.ibm.samplegallery.webapp"); //$NON-NLS-1$

	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing text shows its key instead of failing the page.
			return key;
		}
	}
}
