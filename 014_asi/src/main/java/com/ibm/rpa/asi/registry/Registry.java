package com.ibm.rpa.asi.registry;

import com.ibm.rpa.asi.registry.model.ApplicationServerElement;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * The server types contributed to the extension point com.ibm.rpa.asi.applicationserverelements.
 */
public class Registry
{
	private static final String EXTENSION_POINT = "com.ibm.rpa.asi.applicationserverelements"; //$NON-NLS-1$
	private static final String ATTRIBUTE = "applicationserverelement"; //$NON-NLS-1$

	/**
	 * Returns a new instance of each contributed type; contributions that fail are skipped.
	 */
	public static ArrayList<ApplicationServerElement> getServerTypes()
	{
		ArrayList<ApplicationServerElement> types = new ArrayList<ApplicationServerElement>();
		// The order follows the extension registry. readRegistry gives each record element to the
		// first type here that accepts it.
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT))
		{
			try
			{
				// Creates a new instance on every call, so callers may fill in the returned
				// objects.
				Object o = e.createExecutableExtension(ATTRIBUTE);
				if (o instanceof ApplicationServerElement)
					types.add((ApplicationServerElement) o);
			}
			catch (Exception ex)
			{
				// skip this contribution
			}
		}
		return types;
	}

	/**
	 * Returns the type names, in the order of getServerTypes.
	 */
	public static String[] getServerTypeNames()
	{
		// Creates every type again just to read its name.
		ArrayList<ApplicationServerElement> types = getServerTypes();
		String[] names = new String[types.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = types.get(i).getTypeName();
		return names;
	}
}
