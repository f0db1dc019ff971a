/*
 * Wraps the core license checks with a dialog-based messager, so their messages appear in the
 * workbench. The two throwing variants build on requestLicenseWithoutException and turn a false
 * result into the core class's CoreException.
 */
package com.ibm.etools.lum.utils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Plugin;

public class LUMCheck {
	private static LUMCheck lumCheckObj = null;
	
	public static boolean requestLicenseWithoutException(Plugin plugin){
		DialogMessager dm = new DialogMessager();
		return com.ibm.etools.lum.utils.core.LUMCheck.requestLicenseCore(plugin,dm);
	}   
     
	/**
	 * Requests a license, throwing a CoreException if it is not granted.
	 */
	public static boolean 
	requestLicense(Plugin plugin) throws CoreException
	{
		requestLicenseAtStartUp(plugin);
		// Reached only when requestLicenseAtStartUp returned without throwing, so this method
		// never returns false.
		return true;
	}
	
	public static void 
	requestLicenseAtStartUp(Plugin plugin) throws CoreException
	{
		if(!requestLicenseWithoutException(plugin)){
			com.ibm.etools.lum.utils.core.LUMCheck.throwCoreException(plugin);
		}
	}
	
	/**
	 * Each call builds a new messager for the core extension check to report through.
	 */
	public static void examExtensions(){
		DialogMessager dm = new DialogMessager();
		com.ibm.etools.lum.utils.core.LUMCheck.examExtensions(dm);
	}
}
