package com.ibm.rpa.asi.ui;

import com.ibm.rpa.asi.RPAInstrumentMessages;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;

/**
 * Writes the instrumenter's log lines: to its console while the workbench runs, otherwise to
 * System.out. Callable from any thread.
 */
public class ConsoleAction
{
	private static ConsoleAction _instance;
	private MessageConsole _console;

	public static synchronized ConsoleAction getInstance()
	{
		if (_instance == null)
			_instance = new ConsoleAction();
		return _instance;
	}

	public synchronized void println(String line)
	{
		// Without a running workbench, lines go to standard output.
		if (!PlatformUI.isWorkbenchRunning())
		{
			System.out.println(line);
			return;
		}
		// The console is made and added on the first line written in the workbench, and only once.
		if (_console == null)
		{
			_console = new MessageConsole(new RPAInstrumentMessages().getString("main.title"), null); //$NON-NLS-1$
			ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { _console });
		}
		// A new stream for each line; the method lock keeps lines from different threads apart.
		_console.newMessageStream().println(line);
	}
}
