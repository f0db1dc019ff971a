package com.ibm.rational.test.mt.plugin;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the manual-test core plug-in; it keeps the shared instance.
 */
public class
MtPlugin extends AbstractUIPlugin
{
	private static MtPlugin plugin;

	public MtPlugin()
	{
	}

	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// Set only after super.start, and cleared before super.stop, so getDefault returns null
		// whenever the plug-in is not started.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception
	{
		plugin = null;
		super.stop(context);
	}

	public static MtPlugin getDefault()
	{
		return plugin;
	}
}
