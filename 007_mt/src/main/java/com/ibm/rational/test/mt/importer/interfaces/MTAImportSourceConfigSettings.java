package com.ibm.rational.test.mt.importer.interfaces;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * The basic concrete implementation of IMTAImportSourceConfigSettings which is
 * passed to an IMTAImportSource object via its 'initialize' method.
 */
public class
MTAImportSourceConfigSettings implements IMTAImportSourceConfigSettings
{
	/**
	 * Starts with no properties; callers fill it through setProperty before passing it to
	 * initialize.
	 */
	public MTAImportSourceConfigSettings()
	{

	}

	public void setProperty(String
			propName, Object propValue)
	{
		// A repeated name replaces the earlier value, and HashMap accepts null names and values.
		m_hMap.put(propName, propValue);
	}

	public Object
	getProperty(String propName)
	{
		// Null means either no such name or a name stored with a null value.
		return m_hMap.get(propName);
	}

	public String[]
	getProperties()
	{
		// HashMap iteration order is unspecified, so the names come back in no fixed order.
		Set keySet = m_hMap.keySet();
		Iterator itr = keySet.iterator();
		String propNames[] = new String[keySet.size()];
		int cnt = 0;
		while (itr.hasNext())
		{
			// A null property name would make toString throw here.
			propNames[cnt++] = itr.next().toString();
		}

		return propNames;
	}

	/**
	 * Package-visible and not synchronized.
	 */
	HashMap m_hMap = new HashMap();

}
