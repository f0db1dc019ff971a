package com.ibm.etools.lum.utils;

public class BuildInfo {
    public static final String copyright = "Licensed Materials -- Property of Acme\n(c) Copyright Acme Software, 2001,2005\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
    public static final String fgBuildLevel = "20050719_1118-RD-V601E-R1";
    
    public static String level() {
        return fgBuildLevel;
    }
    
    /**
     * Returns the same constant as level().
     */
    public static String getWSABuildLevel(){
    	return fgBuildLevel;
    }
}
