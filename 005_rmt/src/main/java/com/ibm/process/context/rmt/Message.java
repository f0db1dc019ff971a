package com.ibm.process.context.rmt;

import com.ibm.rational.test.mt.rmtdatamodel.Activator;
import com.ibm.rational.test.mt.rmtdatamodel.util.ServiceabilityPlugin;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;

@SuppressWarnings("nls")
public class Message {
	protected static ResourceBundle messages = null;
	protected static ResourceBundle messageTags = null;

	private Message() {
	}

	/**
	 * Loads both bundles for the default locale. If either fails, an error dialog is shown and a
	 * RuntimeException is thrown, so no caller ever continues with a null bundle.
	 */
	static protected void constructResourceBundle() {
		String messageBase = "com.ibm.process.context.rmt.ProcessContexts";
		String messageTagBase = "com.ibm.process.context.rmt.ProcessContextIdMessages";

		try {
			messages = ResourceBundle.getBundle(messageBase, Locale.getDefault());
		} catch (Exception exc) {
			MultiStatus errorStatus = ServiceabilityPlugin.getDefault().getServiceInfoNoI18n(
					"Error loading Manual Tester message resource", exc);
			errorStatus.add(new Status(Status.ERROR, "RMTDataModel", Status.ERROR, "The error was detected in Class: "
					+ (new Message()).getClass().getName(), null));
			// The first dialog has no parent shell, while the second uses Activator.getShell().
			ErrorDialog dlg = new ErrorDialog(null, "Error - IBM Rational Manual Tester", null, errorStatus, IStatus.OK
					| IStatus.INFO | IStatus.ERROR | IStatus.WARNING);
			dlg.open();
			// Instantiating Message here only supplies the class name for the exception text; the
			// private constructor has no side effects.
			throw new RuntimeException((new Message()).getClass().getName()
					+ ": Manual Tester message resources unavailable");
		}

		// Loaded only after messages succeeded, so a failure here leaves messages set and
		// messageTags null. The next fmt call then reloads both.
		try {
			messageTags = ResourceBundle.getBundle(messageTagBase, Locale.getDefault());
		} catch (Exception exc) {
			MultiStatus errorStatus = ServiceabilityPlugin.getDefault().getServiceInfoNoI18n(
					"Error loading Manual Tester message resource", exc);
			errorStatus.add(new Status(Status.ERROR, "RMTDataModel", Status.ERROR, "The error was detected in Class: "
					+ (new Message()).getClass().getName(), null));
			ErrorDialog dlg = new ErrorDialog(Activator.getShell(), "Error - IBM Rational Manual Tester", null,
					errorStatus, IStatus.OK | IStatus.INFO | IStatus.ERROR | IStatus.WARNING);
			dlg.open();
			throw new RuntimeException((new Message()).getClass().getName()
					+ ": Manual Tester message resources unavailable");
		}
	}

	/**
	 * Create a Status message using the embedded Log tag in the message tag resource bundle
	 * 
	 * The Message Tag and the message level is prepended to the message
	 * 
	 * @param messageKey
	 *            The key of the message to embed
	 * @return the logged text, or <code>null</code> if the key has no message tag
	 */
	static private String logMessageString(String messageKey) {

		// Returns null, and logs nothing, when the key has no tag. Keys present only in messages
		// are never logged.
		String toLog = null;
		int logStatus = IStatus.OK;
		try {
			toLog = messageTags.getString(messageKey);
		} catch (MissingResourceException e) {
			toLog = null;
		}
		if (toLog != null) {
			// The tag's last character picks the level: "E" gives ERROR, "W" gives WARNING, and
			// anything else gives INFO. For example, a tag ending in "W" is logged as "MT WARNING
			// LOG: <tag>: <text>".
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
			try {
				// If the message text is missing, the tag line is still logged without the ":
				// text" suffix.
				toLog = toLog + ": " + messages.getString(messageKey);
			} catch (MissingResourceException e) {
			}

		if (toLog != null)
			Activator.getDefault().getLog().log(new Status(logStatus, "RMTDataModel", logStatus, toLog, null));
		return toLog;
	}

	/**
	 * Return the MTMessage value associated with the resource ID.
	 * 
	 * @param key
	 *            the resource key
	 * @return A String with the message data.
	 */
	public static String fmt(String key) {
		// Lazy initialisation is not synchronised, so concurrent first calls may each load the
		// bundles.
		if (messages == null || messageTags == null)
			constructResourceBundle();
		// Logging happens before the lookup, so a missing message key still logs its tag when one
		// exists.
		logMessageString(key);
		try {
			return messages.getString(key);
		} catch (MissingResourceException mre) {
			// A missing key yields a visible placeholder rather than an exception, so callers
			// always get a non-null string.
			return "*** Invalid resource[" + key + "] ***";
		}
	}

	/**
	 * Return the MTMessage value associated with the resource ID. This method is equivalent to
	 * java.text.MessageFormat. {@link java.text.MessageFormat} for a description of the format
	 * string.
	 * 
	 * @param key
	 *            the resource key
	 * @param args
	 *            The arguments to format, or <code>null</code> for none.
	 * @return A String with the message data.
	 */
	public static String fmt(String key, Object[] args) {
		String formattedMessage;
		if (messages == null || messageTags == null)
			constructResourceBundle();

		try {
			// logMessageString sits inside the try, but it already swallows its own
			// MissingResourceException, so only the lookup reaches this catch.
			logMessageString(key);
			formattedMessage = messages.getString(key);
			// With null args the raw pattern is returned unformatted, so quote escapes such as ''
			// stay doubled. With any array, even an empty one, MessageFormat applies its quoting
			// rules.
			if (args != null) {
				formattedMessage = MessageFormat.format(formattedMessage, args);
			}
			return formattedMessage;
		} catch (MissingResourceException mre) {
			return "*** Invalid resource[" + key + "] ***";
		}
	}

	/**
	 * Return the MTMessage value associated with the resource ID. This method is equivalent to
	 * java.text.MessageFormat. {@link java.text.MessageFormat} for a description of the format
	 * string.
	 * 
	 * @param key
	 *            the resource key
	 * @param arg0
	 *            The first argument to format.
	 * @return A String with the message data.
	 */
	public static String fmt(String key, Object arg0) {
		// A null arg0 still becomes a one-element array, so the text is formatted and {0} renders
		// as "null".
		return fmt(key, new Object[] { arg0 });
	}

	/**
	 * Return the MTMessage value associated with the resource ID. This method is equivalent to
	 * java.text.MessageFormat. {@link java.text.MessageFormat} for a description of the format
	 * string.
	 * 
	 * @param key
	 *            the resource key
	 * @param arg0
	 *            The first argument to format.
	 * @param arg1
	 *            The second argument to format.
	 * @return A String with the message data.
	 */
	public static String fmt(String key, Object arg0, Object arg1) {
		return fmt(key, new Object[] { arg0, arg1 });
	}

	/**
	 * Return the MTMessage value associated with the resource ID. This method is equivalent to
	 * java.text.MessageFormat. {@link java.text.MessageFormat} for a description of the format
	 * string.
	 * 
	 * @param key
	 *            the resource key
	 * @param arg0
	 *            The first argument to format.
	 * @param arg1
	 *            The second argument to format.
	 * @param arg2
	 *            The 3rd argument to format.
	 * @return A String with the message data.
	 */
	public static String fmt(String key, Object arg0, Object arg1, Object arg2) {
		return fmt(key, new Object[] { arg0, arg1, arg2 });
	}

	/**
	 * Return the MTMessage value associated with the resource ID. This method is equivalent to
	 * java.text.MessageFormat. {@link java.text.MessageFormat} for a description of the format
	 * string.
	 * 
	 * @param key
	 *            the resource key
	 * @param arg0
	 *            The first argument to format.
	 * @param arg1
	 *            The second argument to format.
	 * @param arg2
	 *            The 3rd argument to format.
	 * @param arg3
	 *            The 4th argument to format.
	 * @return A String with the message data.
	 */
	public static String fmt(String key, Object arg0, Object arg1, Object arg2, Object arg3) {
		return fmt(key, new Object[] { arg0, arg1, arg2, arg3 });
	}

	/**
	 * Return the MTMessage value associated with the resource ID. This method is equivalent to
	 * java.text.MessageFormat. {@link java.text.MessageFormat} for a description of the format
	 * string.
	 * 
	 * @param key
	 *            the resource key
	 * @param arg0
	 *            The first argument to format.
	 * @param arg1
	 *            The second argument to format.
	 * @param arg2
	 *            The 3rd argument to format.
	 * @param arg3
	 *            The 4th argument to format.
	 * @param arg4
	 *            The 5th argument to format.
	 * @return A String with the message data.
	 */
	public static String fmt(String key, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
		return fmt(key, new Object[] { arg0, arg1, arg2, arg3, arg4 });
	}
}
