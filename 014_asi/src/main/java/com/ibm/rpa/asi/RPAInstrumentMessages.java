package com.ibm.rpa.asi;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of this plug-in, read from the resource bundle com.ibm.rpa.asi.messages.
 */
public class RPAInstrumentMessages
{
	private static final String BUNDLE_NAME = "com.ibm.rpa.asi.messages"; //$NON-NLS-1$

	private final ResourceBundle _bundle;

	public RPAInstrumentMessages()
	{
		// The locale is fixed here. This class's own loader is used to find the bundle.
		_bundle = ResourceBundle.getBundle(BUNDLE_NAME, Locale.getDefault(), RPAInstrumentMessages.class.getClassLoader());
	}

	/**
	 * Returns the text of the key, or the key between '!' when the bundle lacks it.
	 */
	public String getString(String key)
	{
		try
		{
			return _bundle.getString(key);
		}
		catch (MissingResourceException e)
		{
			return '!' + key + '!';
		}
	}

	/**
	 * MessageFormat treats apostrophes and braces in the text as syntax. A missing key still
	 * formats and gives !key!.
	 */
	public String getFormattedString(String key, String arg)
	{
		return MessageFormat.format(getString(key), arg);
	}

	public String getFormattedString(String key, Object[] args)
	{
		return MessageFormat.format(getString(key), args);
	}
}
