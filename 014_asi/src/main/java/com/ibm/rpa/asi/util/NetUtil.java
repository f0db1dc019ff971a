package com.ibm.rpa.asi.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Host name helpers.
 */
public class NetUtil
{
	/**
	 * Returns the canonical name of host, or of this machine when host is null. A name that does
	 * not resolve is returned as given ("localhost" for this machine).
	 */
	public static String getFullHostname(String host)
	{
		try
		{
			// The lookup may query DNS. If the full name cannot be found, getCanonicalHostName
			// gives the address as text.
			return (host == null ? InetAddress.getLocalHost() : InetAddress.getByName(host)).getCanonicalHostName();
		}
		catch (UnknownHostException e)
		{
			return host == null ? "localhost" : host; //$NON-NLS-1$
		}
	}
}
