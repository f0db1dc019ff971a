/*
 * Supplies localized strings for the Excel import pages and logs lookups that have a tag. Two
 * resource bundles, message texts and message tags, are loaded together on first use and kept in
 * static fields. Each fmt overload looks up the key in the text bundle and also passes it to
 * logMessageString.
 */
package com.ibm.rational.test.mt.importer.config.excel;

import com.ibm.rational.test.mt.plugin.MtPlugin;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class Message {
	protected static ResourceBundle messages = null;
	protected static ResourceBundle messageTags = null;
	private Message() { }
	
	/**
	 * If either bundle is missing, this throws a RuntimeException. Because fmt reloads while
	 * either field is null, a later call tries again.
	 */
	protected static void constructResourceBundle() {
		String messageBase = "com.ibm.rational.test.mt.importer.config.excel.ExcelMessages"; //$NON-NLS-1$
		String messageTagBase = "com.ibm.rational.test.mt.importer.config.excel.ExcelIdMessages"; //$NON-NLS-1$
		try {
			messages = ResourceBundle.getBundle(messageBase, Locale.getDefault());
		} catch (Exception e) {
			throw new RuntimeException(new Message().getClass().getName() + ": Excel configurer message resources unavailable"); //$NON-NLS-1$
		} 
		try {
			messageTags = ResourceBundle.getBundle(messageTagBase, Locale.getDefault());
		} catch (Exception e) {
			throw new RuntimeException(new Message().getClass().getName() + ": Excel configurer message resources unavailable"); //$NON-NLS-1$
		} 
	}

	/**
	 * Severity comes from the tag's last character: a tag ending in "W" is logged as WARNING with
	 * the text "MT WARNING LOG: <tag>: <text>", one ending in "E" as ERROR, and any other as INFO.
	 * Keys without a tag are not logged and give null. A tag without message text is logged
	 * without the ": <text>" part.
	 */
	private static String logMessageString(String key) {
		String toLog = null;
		int logStatus = IStatus.OK;
		try {
			toLog = messageTags.getString(key);
		} catch (MissingResourceException  e) {
			toLog = null;
		}
		if (toLog!=null) {
			if (toLog.endsWith("E")){ //$NON-NLS-1$
				toLog = "MT ERROR LOG: " + toLog; //$NON-NLS-1$
				logStatus = IStatus.ERROR;
			}
			else if (toLog.endsWith("W")){ //$NON-NLS-1$
				toLog = "MT WARNING LOG: " + toLog; //$NON-NLS-1$
				logStatus = IStatus.WARNING;
			}
			else{
				toLog = "MT INFO LOG: " + toLog; //$NON-NLS-1$
				logStatus = IStatus.INFO;
			}
		}
		if (toLog!=null) {
			try {
					toLog =  toLog + ": " + messages.getString(key); //$NON-NLS-1$
			}
			catch (MissingResourceException  e) {}
		}
		
		if (toLog != null) {
			MtPlugin.getDefault().getLog().log(new Status(logStatus, "Excel Formatter", logStatus, toLog, null)); //$NON-NLS-1$
		}

		return toLog;
	}
	
	public static String fmt(String key) {
		if (messages == null || messageTags == null) {
			constructResourceBundle();
		}
		logMessageString(key);

		try {
			return messages.getString(key);
		} catch (MissingResourceException e) {
			// A missing key gives a visible placeholder instead of an exception, e.g. fmt("x")
			// returns "*** Invalid resource[x] ***".
			return "*** Invalid resource[" + key + "] ***"; //$NON-NLS-1$ //$NON-NLS-2$
		} 		
	}
	
	public static String fmt(String key, Object[] args) {
		if (messages == null || messageTags == null) {
			constructResourceBundle();
		}

		try {
			String msg;
			logMessageString(key);
			msg = messages.getString(key);
			// Text goes through MessageFormat only when an array is given, so {0} stays literal
			// for null; fmt(key) never formats.
			if (args != null) {
				msg = MessageFormat.format(msg, args);
			}
			return msg;
		} catch (MissingResourceException e) {
			return "*** Invalid resource[" + key + "] ***"; //$NON-NLS-1$ //$NON-NLS-2$
		} 		
	}

	/**
	 * Wraps the arguments in an array; even a single null argument yields a one-element array, so
	 * formatting still runs.
	 */
	public static String fmt(String key, Object arg0) {
		return fmt(key, new Object[] {arg0});
	}
	
	public static String fmt(String key, Object arg0, Object arg1) {
		return fmt(key, new Object[] {arg0, arg1});
	}
	
	public static String fmt(String key, Object arg0, Object arg1, Object arg2) {
		return fmt(key, new Object[] {arg0, arg1, arg2});
	}
	public static String fmt(String key, Object arg0, Object arg1, Object arg2, Object arg3) {
		return fmt(key, new Object[] {arg0, arg1, arg2, arg3});
	}
	
	public static String fmt(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
		return fmt(key, new Object[] {arg0, arg1, arg2, arg3, arg4});
	}
}
