package com.ibm.samplesgallery.servlets;

public class BuildInfo {
	/**
	 * The NON-NLS markers keep these literals out of translation.
	 */
	public static final String copyright = "Licensed Materials -- Property of Acme Software\n" //$NON-NLS-1$
            + "(c) Copyright Acme Software, 2001,2005\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or " //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

}
