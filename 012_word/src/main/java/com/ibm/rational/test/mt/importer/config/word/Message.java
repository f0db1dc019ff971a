package com.ibm.rational.test.mt.importer.config.word;

import com.ibm.rational.test.mt.plugin.MtPlugin;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Status;

public class Message {
	/*
	** Message resources for message formatting
	*/
	protected static ResourceBundle messages = null;
    protected static ResourceBundle messageTags = null;

	/*
	** Private constructor so this class cannot be instantiated
	*/
	private Message() {
	}

	/*
	** Loads the message and message tag resource bundles
	*/
    protected static void constructResourceBundle() {
        //
        // Qualified bundle names
        //
        String messageBase = "com.ibm.rational.test.mt.importer.config.word.WordMessages";
        String messageTagBase = "com.ibm.rational.test.mt.importer.config.word.WordIdMessages";
        
        try {
        	messages = ResourceBundle.getBundle(messageBase,Locale.getDefault());
        }
        catch (Exception e) {
        	// Either bundle failing to load is fatal; the class cannot format anything without
        	// both.
        	throw new RuntimeException(new Message().getClass().getName() + ": " + "Word configurer message resources unavailable");
        }
        
        try {
        	messageTags = ResourceBundle.getBundle(messageTagBase,Locale.getDefault());
        }
        catch (Exception e) {
        	throw new RuntimeException(new Message().getClass().getName() + ": " + "Word configurer message resources unavailable");
        }
    }
    /**
     * Logs the message when messageTags holds an entry for it, and returns the log text. If the
     * tag is missing, nothing is logged and null is returned.
     */
    private static String logMessageString(String messageName) {
        String logMsg = null;
        int severity = Status.OK;

        try {
            logMsg = messageTags.getString(messageName);
        } catch (MissingResourceException e) {}
        if (logMsg != null) {
            // Severity comes from the last character of the tag value: "E" means error, "W" means
            // warning, and anything else means info.
            if (logMsg.endsWith("E")) {
                logMsg = "MT ERROR LOG: "+logMsg;
                severity = Status.ERROR;
            } else if ((logMsg.endsWith("W"))) {
                logMsg = "MT WARNING LOG: "+logMsg;
                severity = Status.WARNING;
            } else {
                logMsg = "MT INFO LOG: "+logMsg;
                severity = Status.INFO;
            }
        }
        if (logMsg != null) {
            try {
                // The text from messages is appended only when a tag exists; a missing message
                // entry still leaves the tag-only log line.
                logMsg += ": " + messages.getString(messageName);
            } catch (MissingResourceException e) {}
        }
        if (logMsg != null) {
            // The same severity value is passed as both the status severity and the status code.
            MtPlugin.getDefault().getLog().log(new Status(severity, "Word Formatter", severity, logMsg, null));
        }

        return logMsg;
    }

	/**
	 * Returns a message string
	 * 
	 * @param messageName Name of the message to be read from the message properties
	 *
	 * @return  formatted message string
	 */
	public static String fmt(String messageName) {
		// Both bundles are loaded lazily on first use; if either is missing, the RuntimeException
		// from the loader reaches the caller of fmt.
		if (messages == null || messageTags == null)
			constructResourceBundle();

		// Logging happens on every call, so each formatted message also goes to the plugin log
		// when it has a tag.
		logMessageString(messageName);

		try {
			return messages.getString(messageName);
		} catch (MissingResourceException e) {
			// A missing key returns a marker string instead of throwing, so callers always get
			// text back.
			return ("*** Invalid resource[" + messageName + "] ***");
		}
	}

	/**
	 * Returns a message formatted with the params provided
	 * 
	 * @param messageName Name of the message to be read from the message properties
	 * @param params Parameters for the message to be formatted
	 *
	 * @return formatted message string
	 */
	public static String fmt(String messageName, Object[] params) {

		if (messages == null || messageTags == null)
			constructResourceBundle();

		try {

			logMessageString(messageName);

			String message = messages.getString(messageName);

			// With null params the raw bundle text is returned unformatted, so quote and brace
			// escapes in it are left as written.
			if (params != null) {
				message = MessageFormat.format(message, params);
			}

			return message;

		} catch (MissingResourceException e) {
			return ("*** Invalid resource[" + messageName + "] ***");
		}

	}
    /**
     * Returns a message formatted with the param provided
     *
     * @param messageName Name of the message to be read from the message properties
     * @param p0 Parameter for the message to be formatted
     *
     */
	public static String fmt(String messageName, Object p0) {
		// The wrapper array always has one element, so a null p0 is formatted as the text "null"
		// and is not treated as "no params".
		return(fmt(messageName,new Object[] {p0}));
	}
	
    /**
     * Returns a message formatted with the params provided
     *
     * @param messageName Name of the message to be read from the message properties
     * @param p0 First parameter for the message to be formatted
     * @param p1 Second parameter for the message to be formatted
     *
     */
	public static String fmt(String messageName, Object p0, Object p1) {
		return(fmt(messageName,new Object[] {p0,p1}));
	}
	
    /**
     * Returns a message formatted with the params provided
     *
     * @param messageName Name of the message to be read from the message properties
     * @param p0 First parameter for the message to be formatted
     * @param p1 Second parameter for the message to be formatted
     * @param p2 Third parameter for the message to be formatted
     *
     */
	public static String fmt(String messageName, Object p0, Object p1, Object p2) {
		return(fmt(messageName,new Object[] {p0,p1,p2}));
	}
	
    /**
     * Returns a message formatted with the params provided
     *
     * @param messageName Name of the message to be read from the message properties
     * @param p0 First parameter for the message to be formatted
     * @param p1 Second parameter for the message to be formatted
     * @param p2 Third parameter for the message to be formatted
     * @param p3 Fourth parameter for the message to be formatted
     *
     */
	public static String fmt(String messageName, Object p0, Object p1, Object p2, Object p3) {
		return(fmt(messageName,new Object[] {p0,p1,p2,p3}));
	}
	
    /**
     * Returns a message formatted with the params provided
     *
     * @param messageName Name of the message to be read from the message properties
     * @param p0 First parameter for the message to be formatted
     * @param p1 Second parameter for the message to be formatted
     * @param p2 Third parameter for the message to be formatted
     * @param p3 Fourth parameter for the message to be formatted
     * @param p4 Fifth parameter for the message to be formatted
     *
     */
	public static String fmt(String messageName, Object p0, Object p1, Object p2, Object p3, Object p4) {
		return(fmt(messageName,new Object[] {p0,p1,p2,p3,p4}));
	}
	
}
