/*
 * Looks up localized text for keys from two resource bundles, one of message text and one of
 * message ids, and logs each lookup whose key has an id. The bundles load lazily on the first fmt
 * call. logMessageString then builds a severity-tagged log line, and fmt returns the text itself,
 * formatted with MessageFormat when arguments are given. A missing key yields a placeholder string
 * instead of an exception.
 */
package com.ibm.rational.test.mt.importer.config.mta;

import com.ibm.rational.test.mt.plugin.MtPlugin;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class Message {
    
	/**
	 * Both bundles stay null until constructResourceBundle runs; fmt reloads both if either is
	 * still null.
	 */
	protected static ResourceBundle messages = null;
	protected static ResourceBundle messageTags = null;
	
	private Message() 
	{
		// No outside construction, no subclassing allowed.
	}
	
	protected static void constructResourceBundle()
	{
		String messageBase    = "com.ibm.rational.test.mt.importer.config.mta.MTAMessages";
		String messageTagBase = "com.ibm.rational.test.mt.importer.config.mta.MTAIdMessages";
		try {
			messages = ResourceBundle.getBundle(messageBase, Locale.getDefault());
		} catch (Exception exception) {
			// A missing bundle is fatal: the RuntimeException reaches the caller of the first fmt.
			throw new RuntimeException(new Message().getClass().getName() + ": MTA configurer message resources unavailable");
		}
		try {
			messageTags = ResourceBundle.getBundle(messageTagBase, Locale.getDefault());
		} catch (Exception exception) {
			throw new RuntimeException(new Message().getClass().getName() + ": MTA configurer message resources unavailable");
		}
	}
	
	/**
	 * Keys with no entry in the id bundle log nothing and return null. Otherwise the id's last
	 * character sets the severity: an id ending in W logs at WARNING as "MT WARNING LOG: <id>:
	 * <text>", one ending in E at ERROR, and any other at INFO; the text part is left off when the
	 * key has no text.
	 */
	private static String logMessageString(String key)
	{
		String toLog = null;
		int logStatus = IStatus.OK;
		
		try
		{
			toLog = messageTags.getString(key);
		}
		catch (MissingResourceException e)
		{
			// If there is no id, there is no need calling the log
			toLog = null;
		}
		if (toLog != null)
		{
			if (toLog.endsWith("E")) {
				toLog = "MT ERROR LOG: " + toLog;
				logStatus = IStatus.ERROR;
			} else if (toLog.endsWith("W")) {
				toLog = "MT WARNING LOG: " + toLog;
				logStatus = IStatus.WARNING;
			} else {
				toLog = "MT INFO LOG: " + toLog;
				logStatus = IStatus.INFO;
			}
		}
		
		if (toLog != null)
		{
			try
			{
				toLog += ": " + messages.getString(key);
			}
			catch (MissingResourceException e) { }
		}
		if (toLog != null)
		{
			// The severity value also serves as the status code.
			MtPlugin.getDefault().getLog().log(new Status(logStatus,"MTA Formatter", logStatus, toLog, null));
		}
		
		return toLog;
		
	}

    /**
     * Returns the text with no argument substitution, or a placeholder naming the key when it is
     * missing.
     */
    static public String fmt(String key)
    {
		if ((messages == null) || (messageTags == null))
			constructResourceBundle();
		logMessageString(key);
		try {
			return messages.getString(key);
		}
		catch (MissingResourceException e) {
			return "*** Invalid resource[" + key + "] ***";
		}
    }

    static public String fmt(String key, Object[] args)
    {
    	if ((messages == null) || (messageTags == null))
    		constructResourceBundle();
    	try {
    		logMessageString(key);
    		String result = messages.getString(key);
    		// A null array leaves the text unformatted; the wrapper overloads below always pass an
    		// array, so they format even when every argument is null.
    		if (args != null) {
    			result = MessageFormat.format(result, args);
    		}
    		return result;
    	} catch (MissingResourceException e) {
    		return "*** Invalid resource[" + key + "] ***";
    	}
    }

    /**
     * Wraps the arguments, in order, in an array for the array form of fmt.
     */
    static public String fmt(String key, Object arg0)
    {
		return fmt(key, new Object[] {arg0});
    }

    static public String fmt(String key, Object arg0, Object arg1)
    {
		return fmt(key, new Object[] {arg0, arg1});
    }

    static public String fmt(String key, Object arg0, Object arg1, Object arg2)
    {
		return fmt(key, new Object[] {arg0, arg1, arg2});
    }

    static public String fmt(String key, Object arg0, Object arg1, Object arg2, Object arg3)
    {
		return fmt(key, new Object[] {arg0, arg1, arg2, arg3});
    }

    static public String fmt(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4)
    {
		return fmt(key, new Object[] {arg0, arg1, arg2, arg3, arg4});
    }
}
