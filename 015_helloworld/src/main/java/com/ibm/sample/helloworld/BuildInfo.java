package com.ibm.sample.helloworld;

public class BuildInfo {
	/**
	 * The NON-NLS markers keep these literals out of externalization, and the embedded newlines
	 * split the notice into three lines.
	 */
	public final static String copyright = "Licensed Materials -- Property of Acme\n" //$NON-NLS-1$
			+ "(c) Copyright Acme Holdings Ltd., 2001,2005\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
}
