package com.ibm.etools.lum.utils.core;

public class BuildInfo {
	public final static String fgBuildLevel = "20050719_1118-RD-V601E-R1"; 
	
	public final static String copyright = 
		"Licensed Materials -- Property of Example Corp\n" +
		"(c) Copyright Example Corp, 2001,2005\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	
	/**
	 * Return build information
	 */
	public static String level(){
		return fgBuildLevel;
	}
	
	/**
	 * Return current WSA build level
	 */
	public static String getWSABuildLevel()
	{
		return fgBuildLevel;
	}
}
