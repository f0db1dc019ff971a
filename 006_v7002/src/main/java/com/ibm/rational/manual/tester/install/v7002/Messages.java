/*
 * Holds localized message strings as static fields; the static initializer has NLS fill each
 * public static String field from the bundle entry with the same key.
 */
package com.ibm.rational.manual.tester.install.v7002;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.rational.manual.tester.install.v7002.messages"; //$NON-NLS-1$

	public static String Check_RMT_Running_Text;
	public static String Check_RMT_Installed_Text;
	public static String Check_RMT_6x_Installed_Text;
	
	/**
	 * Do not instantiate
	 */
	private Messages() {
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
