package com.ibm.rational.test.mt.rmtdatamodel.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Service information (not localized) that goes with an error report.
 */
public class
ServiceabilityPlugin
{
	/**
	 * Plugin ID on every status this class builds.
	 */
	private static final String PLUGIN_ID = "RMTDataModel"; //$NON-NLS-1$

	/**
	 * One shared instance; the class keeps no per-instance state.
	 */
	private static final ServiceabilityPlugin plugin = new ServiceabilityPlugin();

	public static ServiceabilityPlugin getDefault()
	{
		return plugin;
	}

	/**
	 * An ERROR status with the message and the exception; its children name the exception, the Java
	 * runtime, the operating system and, when OSGi runs, the manual-test bundle's version.
	 */
	public MultiStatus getServiceInfoNoI18n(String message, Exception e)
	{
		// The exception rides on the parent status as well, so a log of it keeps the stack trace.
		MultiStatus status = new MultiStatus(PLUGIN_ID, IStatus.ERROR, message, e);
		status.add(new Status(IStatus.ERROR, PLUGIN_ID, "Exception: " + e.getClass().getName() + ": " + e.getMessage())); //$NON-NLS-1$ //$NON-NLS-2$
		// Properties that identify the runtime; an unset one prints as "null".
		for (String property : new String[] { "java.version", "os.name", "os.version", "os.arch" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			status.add(new Status(IStatus.INFO, PLUGIN_ID, property + ": " + System.getProperty(property))); //$NON-NLS-1$
		// getBundle returns null when OSGi did not load this class, as in plain unit tests; the
		// version line is then left out.
		Bundle bundle = FrameworkUtil.getBundle(ServiceabilityPlugin.class);
		if (bundle != null)
			status.add(new Status(IStatus.INFO, PLUGIN_ID, bundle.getSymbolicName() + ": " + bundle.getVersion())); //$NON-NLS-1$
		return status;
	}
}
