/*
 * Command-line tool that installs or removes instrumentation on an application server, or lists or
 * acts on the applications of a server that is already instrumented. main turns the arguments into
 * an option map and picks a server handler from the extension registry by its -type short name.
 * That handler checks the options, then InstrumentManager is asked for a recorded matching server.
 * The work goes to an application action, an application list, or install or uninstall. Each
 * failure prints a message, usually with the usage text, and ends the process with one of the RC_
 * codes.
 */
package com.ibm.rpa.asi.cmdline;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.table.model.TableApplicationEntry;
import com.ibm.rpa.asi.util.FileSystem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class Instrument {

	public static final String OPTION_INSTALL = "-install";
	public static final String OPTION_UNINSTALL = "-uninstall";
	public static final String OPTION_CONSOLE = "-commandline";
	public static final String OPTION_FORCE = "-force";
	public static final String OPTION_TYPE = "-type";
	public static final String OPTION_SERVER_NAME = "-serverName";
	public static final String OPTION_SERVER_HOME = "-serverHome";
	public static final String OPTION_USER = "-user";
	public static final String OPTION_PASSWORD = "-password";
	public static final String OPTION_HELP = "-help";
	public static final String OPTION_APP_NAME = "-appName";
	public static final String OPTION_APP_LIST = "-appList";
	public static final String OPTION_APP_ACTION = "-appAction";
	
	private static final String[] OPTIONS_NO_PARAM =
		{ OPTION_INSTALL,OPTION_UNINSTALL, OPTION_FORCE, OPTION_CONSOLE };
	private static final String[] OPTIONS_ONE_PARAM = { OPTION_TYPE };
	/**
	 * Name of the system property whose value is copied into FileSystem.SystemPath at startup; the
	 * value may be null.
	 */
	private static final String SYSTEM_PATH = "systemPath";
	
	/**
	 * Process exit codes passed to System.exit.
	 */
	public static final int RC_OPERATION_SUCCESSFUL = 0;
	public static final int RC_OPERATION_FAILED = 1;
	public static final int RC_WRONG_NUMBER_OF_PARAMETERS = 2;
	public static final int RC_INVALID_PARAMETERS = 3;
	public static final int RC_INTERNAL_ERROR = 4;
	public static final int RC_NO_INSTALL_OR_UNINSTALL = 5;
		
	
	/**
	 * Exits with RC_OPERATION_SUCCESSFUL, or RC_OPERATION_FAILED when the operation reports an
	 * error message; validation and exceptions give the other codes.
	 */
	public static void main(String[] args) {
		try {
			FileSystem.SystemPath = System.getProperty(SYSTEM_PATH);
			
			Map<String,String> options = getArguments(args);
			// No arguments, or -help, prints usage and exits with code 2.
			if( options.size() == 0 || options.containsKey(OPTION_HELP) )
			{
				showUsage();
				System.exit(RC_WRONG_NUMBER_OF_PARAMETERS);
			}
			System.out.println();
			if( !options.containsKey(OPTION_INSTALL) && !options.containsKey(OPTION_UNINSTALL))
			{
				System.out.println((new RPAInstrumentMessages().getString("validate.error.missing.installoruninstall")));
				showUsage();
				System.exit(RC_NO_INSTALL_OR_UNINSTALL);
			}
	
			// Null when no registered handler matches -type, and also when -type is missing,
			// because the comparison in getServerType then throws and is caught there.
			ApplicationServerElement server = getServerType(options);
			if( server == null )
			{
				System.out.println((new RPAInstrumentMessages().getString("validate.error.missing.type")));
				showUsage();
				System.exit(RC_INVALID_PARAMETERS);
			}
	
			String errorMsg = server.validateCommandLineArguments(options);
			if( errorMsg != null )
			{
				System.out.println((new RPAInstrumentMessages().getFormattedString("validate.error",errorMsg)));
				showUsage();
				System.exit(RC_INVALID_PARAMETERS);
			}	
			// A missing -serverHome makes new File(null) throw NullPointerException, and the catch
			// below exits with RC_INTERNAL_ERROR.
			File serverHome = new File(options.get(OPTION_SERVER_HOME));
			// Stores the resolved form, so "/opt/was/../was" is kept as "/opt/was".
			options.put(OPTION_SERVER_HOME, serverHome.getCanonicalPath());
	
			errorMsg = null;
						
			// A recorded server is checked again against the same options with its own rules.
			ApplicationServerElement existingServer = InstrumentManager.getInstance().serverExists(server);
			if( existingServer != null )
			{
				errorMsg = existingServer.validateCommandLineArguments(options);
				if( errorMsg != null )
				{
					System.out.println((new RPAInstrumentMessages().getFormattedString("validate.error",errorMsg)));
					showUsage();
					System.exit(RC_INVALID_PARAMETERS);
				}	
				errorMsg = null;
			}
			
			// Application commands need a recorded server; this first test makes sure
			// existingServer is not null in the two branches below.
			if( existingServer == null && (options.containsKey(OPTION_APP_NAME) || options.containsKey(OPTION_APP_LIST)))
			{
				errorMsg = new RPAInstrumentMessages().getString("validate.error.unknown");
			}
			else if( options.containsKey(OPTION_APP_NAME))
			{
				existingServer.setPassword(options.get(OPTION_PASSWORD));
				errorMsg = applicationOperation(options,existingServer);
			}
			else if( options.containsKey(OPTION_APP_LIST))
			{
				existingServer.setPassword(options.get(OPTION_PASSWORD));
				// The first element of the result is read as the error message, where null means
				// success.
				ArrayList<Object> result = existingServer.getApplicationList(true, true);
				errorMsg=(String) result.get(0);
			}
			else
			{
				// If both -install and -uninstall are given, install is chosen.
				errorMsg = instrumentServer(options,options.containsKey(OPTION_INSTALL),server,existingServer);
			}
			if( errorMsg == null )
			{
				System.out.println(new RPAInstrumentMessages().getString("misc.info.success"));
				// When the handler does not change the server's status itself, the user is
				// reminded to restart the server.
				if (!server.shouldChangeServerStatus())
				{
					if( options.containsKey(OPTION_INSTALL))
						System.out.println(new RPAInstrumentMessages().getString("dialog.success.instr.restart"));	
					else
						System.out.println(new RPAInstrumentMessages().getString("dialog.success.uninstr.restart"));	
				}
			}
			else
			{
				System.out.println( errorMsg );
			}
			// A null message exits with 0, anything else with 1.
			System.exit(errorMsg == null ? RC_OPERATION_SUCCESSFUL : RC_OPERATION_FAILED);
		}
		catch( Exception e )
		{
			// Any exception prints a generic internal error and the stack trace, then exits with
			// code 4.
			System.out.println((new RPAInstrumentMessages().getFormattedString("validate.error",new RPAInstrumentMessages().getString("validate.error.internal"))));
			e.printStackTrace();
			System.exit(RC_INTERNAL_ERROR);
		}
	}

	/**
	 * An unknown application name gives a formatted error; otherwise the handler runs the
	 * -appAction value on the matched entry.
	 */
	private static String applicationOperation(Map options, ApplicationServerElement existingServer) {
		TableApplicationEntry entry = getApplicationEntry((String) options.get(OPTION_APP_NAME), existingServer);
		if( entry == null )
			return new RPAInstrumentMessages().getFormattedString("validate.error.unknown.application", (String) options.get(OPTION_APP_NAME));
		return existingServer.performApplicationCommand(entry, (String) options.get(OPTION_APP_ACTION));
	}

	private static TableApplicationEntry getApplicationEntry( String appName, ApplicationServerElement server )
	{
		// Names are compared ignoring case, and the first match wins.
		ArrayList<Object> apps = server.getApplicationList(true, false);
		for (int i=0; i<apps.size(); i++)
		{
			TableApplicationEntry entry = (TableApplicationEntry) apps.get(i);
			if( entry.getName().equalsIgnoreCase(appName))
				return entry;
		}
		return null;
	}
	
	private static String instrumentServer(Map options,boolean instr, ApplicationServerElement server,ApplicationServerElement existingServer)
	{
		String errorMsg = null;
		// Install is refused if this server is already recorded or if any server is instrumented,
		// so only one server is ever instrumented.
		if( instr )
		{
			if( existingServer != null )
				errorMsg = new RPAInstrumentMessages().getString("validate.error.duplicate");
			else if( InstrumentManager.getInstance().getInstrumentedServers().length > 0 )
				errorMsg = new RPAInstrumentMessages().getString("validate.error.multiple.server");
			else
				errorMsg = server.performInstrumentation();
		}
		else
		{
			if( existingServer == null )
			{
				errorMsg = new RPAInstrumentMessages().getString("validate.error.unknown");
			}
			else
			{
				// The presence of -force is passed on to the uninstrumentation.
				boolean force = options.containsKey(OPTION_FORCE);
				errorMsg = existingServer.performUninstrumentation(force);
			}
		}
		return errorMsg;
	}
	
	/**
	 * A token starting with "-" becomes a key; its value is the next token unless that token also
	 * starts with "-" or there is none, in which case the value is "true". Example:
	 * ["-install","-type","was","-force"] gives {-install=true, -type=was, -force=true}, since
	 * "was" is used as the value and skipped. Stray tokens without "-" are ignored, and a repeated
	 * key keeps its last value.
	 */
	private static Map<String,String> getArguments( String args[] ) {
		Map<String,String> options = new HashMap<String,String>();

		int j = 0;
		for (int i=0;i<args.length;i++ )
		{
			j = (i==args.length -1) ? i : i+1;
			if( args[i].startsWith("-") )
			{
				if( args[j].startsWith("-"))
					options.put(args[i], String.valueOf(true));
				else
				{
					options.put(args[i],args[j]);
					i++;
				}
			}
		}
		return options;
	}

	private static ApplicationServerElement getServerType(Map options) {
		ApplicationServerElement returnApplicationServerElement = null;
		String optionType = (String) options.get(OPTION_TYPE);
		try {
			IConfigurationElement[] config = Platform.getExtensionRegistry()
					.getConfigurationElementsFor(
							"com.ibm.rpa.asi.applicationserverelements");

			// Each configuration element creates a new handler instance, and the last one whose
			// short name matches is kept.
			for (IConfigurationElement e : config) {
				Object o = e
						.createExecutableExtension("applicationserverelement");
				if (o instanceof ApplicationServerElement) {
					String serverType = ((ApplicationServerElement)o).getServerShortName();
					if( optionType.equalsIgnoreCase(serverType))
						returnApplicationServerElement = (ApplicationServerElement) o;
				}
			}
			return returnApplicationServerElement ;
		} catch (Exception ex)
		{
			// The error message is printed and any match found before the failure is returned, or
			// null if there was none.
			System.out.println(ex.getMessage());
		}
		
		return returnApplicationServerElement ;
	}
	
	/**
	 * Prints the generic options, then the usage text of each registered handler.
	 */
	private static void showUsage() {
		System.out.println();
		System.out.println();
		System.out.println( new RPAInstrumentMessages().getString("usage.prefix") + ": instrumentServer [-install | -uninstall | -help] -type <type> ... ");
		System.out.println();
		System.out.println( "  -install\t\t\t-- " + new RPAInstrumentMessages().getString("usage.install"));
		System.out.println( "  -uninstall \t\t\t-- " + new RPAInstrumentMessages().getString("usage.uninstall"));
		System.out.println( "  -help \t\t\t-- " + new RPAInstrumentMessages().getString("usage.help"));
		System.out.println( "  -type <type>\t\t\t-- " + new RPAInstrumentMessages().getString("usage.type"));
		System.out.println( "  ...\t\t\t\t-- " + new RPAInstrumentMessages().getString("usage.dotdotdot"));
		
		try {
			IConfigurationElement[] config = Platform.getExtensionRegistry()
					.getConfigurationElementsFor(
							"com.ibm.rpa.asi.applicationserverelements");
			String usageShown = new String();
			for (IConfigurationElement e : config) {
				Object o = e
						.createExecutableExtension("applicationserverelement");
				if (o instanceof ApplicationServerElement) {
					System.out.println();
					// The text shown so far is passed to each handler, and whatever the handler
					// returns is added to it.
					usageShown += ((ApplicationServerElement) o).showUsage(usageShown);
				}
			}
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}

	}
}
