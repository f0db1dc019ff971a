package com.ibm.rpa.asi.ui;

import com.ibm.rpa.asi.cmdline.Instrument;

import java.util.Arrays;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.osgi.service.environment.EnvironmentInfo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * This class controls all aspects of the application's execution
 */
public class Application implements IApplication
{

	/*
	 * Looks up the environment info service through the branding bundle, or returns null if it is unavailable.
	 */
	private EnvironmentInfo getEnvInfo(IApplicationContext appContext)
	{
		// Make sure the branding plug-in is installed.
		if (appContext != null && appContext.getBrandingBundle() != null && appContext.getBrandingBundle().getBundleContext() != null){
			// Reached only when the context, branding bundle and bundle context are all non-null.
			BundleContext bc = appContext.getBrandingBundle().getBundleContext();
			ServiceReference infoService = bc.getServiceReference(EnvironmentInfo.class.getName());
			if (infoService != null) {
				EnvironmentInfo info = (EnvironmentInfo) bc.getService(infoService);
				if (info != null) {
					// Releases the service reference right away but still returns the object it
					// gave.
					bc.ungetService(infoService);
					return info;
				}
			}
		}
		return null;
	}
	
	/*
	 * In order to run without a GUI, you must add -commandline to the commands used to launch Instrument.
	 */
	public Object start(IApplicationContext appContext) throws Exception
	{
		try
		{
			// Without environment info the application does nothing and exits normally.
			if(getEnvInfo(appContext) != null)
			{
				String[] args = getEnvInfo(appContext).getCommandLineArgs();
				// The -commandline flag runs Instrument headless and never creates a display.
				if (Arrays.asList(args).contains(Instrument.OPTION_CONSOLE))
				{
					Instrument.main(args);
				}
				else
				{
					Display display = PlatformUI.createDisplay();
					try
					{
						int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor());
						if (returnCode == PlatformUI.RETURN_RESTART)
						{
							// A workbench restart request is passed on so the launcher starts the
							// application again.
							return IApplication.EXIT_RESTART;
						}
					}
					finally
					{
						// The display is disposed even when the workbench throws.
						display.dispose();
					}
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		// An exception is passed on to the launcher; otherwise the exit code is OK unless a
		// restart was requested.
		return IApplication.EXIT_OK;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.equinox.app.IApplication#stop()
	 */
	public void stop()
	{
	}
}
