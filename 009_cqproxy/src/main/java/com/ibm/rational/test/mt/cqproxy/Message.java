package com.ibm.rational.test.mt.cqproxy;

import com.ibm.rational.test.mt.rmtdatamodel.util.ServiceabilityPlugin;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;

/**
 * This class contains constant messages from the plug-in's message resource bundle.
 */
public class Message {
	/**
	 * Both bundles are loaded lazily on the first fmt call and stay loaded; messageTags holds the
	 * tag for each key and messages holds its text.
	 */
	protected static ResourceBundle messages = null;
	protected static ResourceBundle messageTags = null;
	
	private Message(){
		// Static members only.
        // Protect against instantiation.
	}

	protected static void constructResourceBundle(){
		String messageBase = "com.ibm.rational.test.mt.cqproxy.CQProxyMessages";        //$NON-NLS-1$
		String messageTagBase = "com.ibm.rational.test.mt.cqproxy.CQProxyIdMessages";	//$NON-NLS-1$
		try{
			messages = ResourceBundle.getBundle(messageBase,Locale.getDefault());
		}
		catch (Exception exc){
			// A load failure is fatal: the error dialog is shown first, then a RuntimeException is
			// thrown so fmt never runs with a null bundle.
			MultiStatus errorStatus = ServiceabilityPlugin.getDefault().getServiceInfoNoI18n("Error loading Manual Tester message resource", exc);//$NON-NLS-1$

			errorStatus.add(new Status(
					Status.ERROR,
					"RMTDataModel",           //$NON-NLS-1$
					IStatus.ERROR, 
					"The error was detected in Class: " + (new Message()).getClass().getName(),//$NON-NLS-1$
					null)
			);
			// This dialog has no parent shell, while the second bundle's dialog below uses the
			// data model plug-in's shell.
			ErrorDialog dlg = new ErrorDialog(
					null,
					"Error - IBM Rational Manual Tester", //$NON-NLS-1$
					null,
					errorStatus,
					IStatus.ERROR | IStatus.WARNING | IStatus.INFO);
			dlg.open();
			throw new RuntimeException((new Message()).getClass().getName() + ": Manual Tester message resources unavailable");  //$NON-NLS-1$
		}
		
		try{
			messageTags = ResourceBundle.getBundle(messageTagBase,Locale.getDefault());
		}
		catch (Exception exc){
			MultiStatus errorStatus = ServiceabilityPlugin.getDefault().getServiceInfoNoI18n("Error loading Manual Tester message resource", exc); //$NON-NLS-1$

			errorStatus.add(new Status(
					Status.ERROR,
					"RMTDataModel",           //$NON-NLS-1$
					IStatus.ERROR, 
					"The error was detected in Class: " + (new Message()).getClass().getName(), //$NON-NLS-1$
					null)
			);
			ErrorDialog dlg = new ErrorDialog(
					com.ibm.rational.test.mt.rmtdatamodel.Activator.getShell(),
					"Error - IBM Rational Manual Tester", //$NON-NLS-1$
					null,
					errorStatus,
					IStatus.ERROR | IStatus.WARNING | IStatus.INFO);
			dlg.open();
			throw new RuntimeException((new Message()).getClass().getName() + ": Manual Tester message resources unavailable"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Given a parameter that is an ID into a message ID reference
	 * in the Manual Resource Bundles, log the content of the reference
	 * to the Eclipse Log File. No user formatting/substitution is performed on
	 * the string being logged.
	 * @param nlsKey - ID of the message ID description in the appropriate Resource File
	 * @return The string that was logged (useful if other processing is required, such
	 * as to display this message in a Message Dialog (in the UI).
	 */
	
	private static String logMessageString(String nlsKey){
		String toLog = null;
		int logStatus = IStatus.OK;
		try{	
				toLog = messageTags.getString(nlsKey);
		}
		catch (MissingResourceException e){
			// A key without a tag is not logged at all, even if it has message text.
			toLog = null;
		}
		
		if (toLog != null){
			// The tag's last letter picks the severity: "E" means error, "W" means warning, and
			// anything else means info.
			if (toLog.endsWith("E")){         //$NON-NLS-1$
				toLog = "MT ERROR LOG: " + toLog; //$NON-NLS-1$
				logStatus = IStatus.ERROR;
			}
			else if (toLog.endsWith("W")){	  //$NON-NLS-1$
				toLog = "MT WARNING LOG: " + toLog; //$NON-NLS-1$
				logStatus = IStatus.WARNING;
			}
			else {							
				toLog = "MT INFO LOG: " + toLog; //$NON-NLS-1$
				logStatus = IStatus.INFO;
			}
		}
		
		if (toLog != null){
			try{
				// Missing message text is tolerated here; the tag alone is still logged.
				toLog += ": " + messages.getString(nlsKey); //$NON-NLS-1$
			}
			catch (MissingResourceException e) {
			}
		}
	
		if (toLog != null) {
			com.ibm.rational.test.mt.rmtdatamodel.Activator.getDefault().getLog().log(
					new Status(
							logStatus, 
							"RMTDataModel",            //$NON-NLS-1$
							logStatus, 
							toLog,
							null));
		}
		
		return toLog;
	}
	
	/**
	 * A free-formatted String message
	 * @param nlsKey - ID of message to retrieve from the resource bundle
	 * @return The message as described in the resource bundle
	 */
	public static String fmt(String nlsKey){
        // Logging happens before lookup, so every fmt call writes a log entry whenever the key has
        // a tag.
        if (messages == null || messageTags == null) constructResourceBundle();
        logMessageString(nlsKey);
		try{
			return messages.getString(nlsKey);
		}
		catch (MissingResourceException e) {
            // A missing key yields a visible placeholder instead of an exception.
            return "*** Invalid resource[" + nlsKey + "] ***"; //$NON-NLS-2$ //$NON-NLS-1$
		}
	}

	/**
	 * A Formatted String message. This string is formatted with the
	 * specified insert objects
	 * @param nlsKey - ID of message you wish to retrieve from the resource bundle
	 * @param objs - Array of objects to insert into the message formatting string
	 * @return The message as formatted from the objects.
	 */
	public static String fmt(String nlsKey,Object[] objs){
        if (messages == null || messageTags == null) constructResourceBundle();
		try{
			logMessageString(nlsKey);
			String result = messages.getString(nlsKey);
			// A null array returns the raw pattern unformatted. The single-object overloads always
			// pass an array, so they are always formatted, and a literal quote in the pattern must
			// be doubled.
			if (objs != null) result = MessageFormat.format(result,objs);
			return result;
		}
		catch (MissingResourceException e) {
            return "*** Invalid resource[" + nlsKey + "] ***"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Formatted string with 1 Object referenced
	 * @see #fmt(String,Object[])
	 */
	public static String fmt(String nlsKey,Object obj0){
		return fmt(nlsKey,new Object[]{obj0});
	}
	
	/**
	 * Formatted string with 2 Objects referenced
	 * @see #fmt(String,Object[])
	 */
	public static String fmt(String nlsKey,Object obj0,Object obj1){
		return fmt(nlsKey,new Object[]{obj0,obj1});
	}

	/**
	 * Formatted string with 3 Objects referenced
	 * @see #fmt(String,Object[])
	 */
	public static String fmt(String nlsKey,Object obj0,Object obj1,Object obj2){
		return fmt(nlsKey,new Object[]{obj0,obj1,obj2});
	}
	
	/**
	 * Formatted string with 4 Objects referenced
	 * @see #fmt(String,Object[])
	 */
	public static String fmt(String nlsKey,Object obj0,Object obj1,Object obj2,Object obj3){
		return fmt(nlsKey,new Object[]{obj0,obj1,obj2,obj3});
	}

	/**
	 * Formatted string with 5 Objects referenced
	 * @see #fmt(String,Object[])
	 */
	public static String fmt(String nlsKey,Object obj0,Object obj1,Object obj2,Object obj3,Object obj4){
		return fmt(nlsKey,new Object[]{obj0,obj1,obj2,obj3,obj4});
	}
}
