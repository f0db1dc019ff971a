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

	/** Cached class object used to initialize the message bundle. */
	static Class messagesClass;
	
	static {
		// The class object is cached in messagesClass and looked up only when that field is still
		// null.
		Class c = messagesClass;
		if (c == null) {
			try {
				c = Class.forName(Messages.class.getName());
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			messagesClass = c;
		}
		// Binds each public static String field to the key of the same name in the messages
		// bundle; a field with no matching key gets a placeholder text instead of a message.
		NLS.initializeMessages(BUNDLE_NAME, c);
	}
}
