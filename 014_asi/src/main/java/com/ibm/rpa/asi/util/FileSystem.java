package com.ibm.rpa.asi.util;

import java.io.File;
import java.io.IOException;

/**
 * Path helpers shared by the command line and the window.
 */
public class FileSystem
{
	public static String SystemPath;

	/**
	 * Returns the canonical form of the path, or its absolute form when that cannot be had.
	 */
	public static String normalizePath(String path)
	{
		File file = new File(path);
		try
		{
			// getCanonicalPath may fail with an IOException; the absolute path is then used
			// instead.
			return file.getCanonicalPath();
		}
		catch (IOException e)
		{
			return file.getAbsolutePath();
		}
	}

	/**
	 * On Windows turns a URL path such as "/C:/x/" into "C:\x\" (with doubled backslashes when
	 * escapeBackslashes is set); elsewhere the path is returned unchanged.
	 */
	public static String escapeWindowsString(String path, boolean escapeBackslashes)
	{
		if (path == null || !Platform.isWindows())
			return path;
		// Example: "/C:/x/" loses its leading slash to "C:/x/", then becomes "C:\x\", or "C:\\x\\"
		// with escapeBackslashes.
		if (path.length() > 2 && path.charAt(0) == '/' && path.charAt(2) == ':')
			path = path.substring(1);
		return path.replace("/", escapeBackslashes ? "\\\\" : "\\"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
