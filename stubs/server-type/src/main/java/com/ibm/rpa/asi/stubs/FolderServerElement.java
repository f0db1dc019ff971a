package com.ibm.rpa.asi.stubs;

import com.ibm.rpa.asi.RPAInstrumentPlugin;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.registry.model.NonControllableApplicationServerElement;
import com.ibm.rpa.asi.table.model.TableApplicationEntry;
import com.ibm.rpa.asi.ui.elements.AbstractOptionsUI;
import com.ibm.rpa.asi.util.FileSystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the outside server-type plug-ins: a made-up server kept in a folder. Its home holds
 * conf/server.properties (its configuration) and apps/<app>/ (one folder per application, whose
 * state is kept in the marker files .started and .instrumented).
 */
public class FolderServerElement extends NonControllableApplicationServerElement
{
	static final String TYPE = "folder"; //$NON-NLS-1$
	private static final String CONFIG = "conf/server.properties"; //$NON-NLS-1$
	private static final String APPS = "apps"; //$NON-NLS-1$
	private static final String STARTED = ".started"; //$NON-NLS-1$
	private static final String INSTRUMENTED = ".instrumented"; //$NON-NLS-1$
	private static final String PASSWORD_REQUIRED = "IWAY0304E"; //$NON-NLS-1$

	/** The backup copy of the configuration. */
	private String _backup;

	private String message(String key, Object arg)
	{
		return MessageFormat.format(getInstrumentMessagesString(key), arg);
	}

	private File getConfig()
	{
		return new File(getPath(), CONFIG);
	}

	@Override
	public String getServerShortName()
	{
		return TYPE;
	}

	@Override
	public AbstractOptionsUI getOptionsUI()
	{
		return new FolderOptionsUI();
	}

	/**
	 * Takes -serverName and the canonical -serverHome; other options are the launcher's or
	 * another operation's.
	 */
	@Override
	public String validateCommandLineArguments(Map opts)
	{
		Object name = opts.get("-serverName"); //$NON-NLS-1$
		Object home = opts.get("-serverHome"); //$NON-NLS-1$
		if (name == null || home == null)
			return getInstrumentMessagesString("error.options"); //$NON-NLS-1$
		setServerName((String) name);
		setPath(FileSystem.normalizePath((String) home));
		return null;
	}

	@Override
	public String showUsage(String shownSoFar)
	{
		StringBuilder shown = new StringBuilder();
		for (String key : new String[] { "usage.serverName", "usage.serverHome", "usage.password" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		{
			String line = "  " + getInstrumentMessagesString(key); //$NON-NLS-1$
			if (!shownSoFar.contains(line))
			{
				System.out.println(line);
				shown.append(line).append('\n');
			}
		}
		return shown.toString();
	}

	@Override
	public String verify(String op, String arg)
	{
		File config = new File(arg, CONFIG);
		return config.isFile() ? null : message("error.config", config.getPath()); //$NON-NLS-1$
	}

	@Override
	public boolean shouldBackup()
	{
		return true;
	}

	@Override
	public String[] backupConfiguration(String backupPath)
	{
		try
		{
			Path backup = new File(backupPath, getServerName() + "/server.properties").toPath(); //$NON-NLS-1$
			Files.createDirectories(backup.getParent());
			Files.copy(getConfig().toPath(), backup, StandardCopyOption.REPLACE_EXISTING);
			_backup = backup.toString();
			return new String[] { _backup };
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * Points the configuration at the data collector (the instrument tool's folder).
	 */
	@Override
	public String instrument()
	{
		try
		{
			String text = Files.readString(getConfig().toPath());
			String separator = text.isEmpty() || text.endsWith("\n") ? "" : "\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Files.writeString(getConfig().toPath(), text + separator + "datacollector=" + RPAInstrumentPlugin.tivoliBinDirectory + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
		catch (IOException e)
		{
			return message("error.io", e.getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * Restores the backup copy of the configuration.
	 */
	@Override
	public String uninstrument()
	{
		try
		{
			Files.copy(new File(_backup).toPath(), getConfig().toPath(), StandardCopyOption.REPLACE_EXISTING);
			return null;
		}
		catch (Exception e)
		{
			return message("error.io", String.valueOf(e.getMessage())); //$NON-NLS-1$
		}
	}

	@Override
	public boolean equals(ApplicationServerElement elem)
	{
		return elem instanceof FolderServerElement && FileSystem.normalizePath(getPath()).equals(FileSystem.normalizePath(elem.getPath()));
	}

	@Override
	public boolean processRegistryNode(Node item)
	{
		if (!(item instanceof Element) || !"server".equals(item.getNodeName()) || !TYPE.equals(((Element) item).getAttribute("type"))) //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		Element e = (Element) item;
		setServerName(e.getAttribute("name")); //$NON-NLS-1$
		setPath(e.getAttribute("path")); //$NON-NLS-1$
		_backup = e.getAttribute("backup"); //$NON-NLS-1$
		return true;
	}

	@Override
	public void produceXmlElement(Document doc, Element parentItem)
	{
		Element e = doc.createElement("server"); //$NON-NLS-1$
		e.setAttribute("type", TYPE); //$NON-NLS-1$
		e.setAttribute("name", getServerName()); //$NON-NLS-1$
		e.setAttribute("path", getPath()); //$NON-NLS-1$
		e.setAttribute("backup", _backup == null ? "" : _backup); //$NON-NLS-1$ //$NON-NLS-2$
		parentItem.appendChild(e);
	}

	@Override
	public String generateInstallScriptParameters()
	{
		return "-serverName " + getServerName() + " -serverHome " + getPath(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Lists apps/: with print, prints one line per application and returns [error or null];
	 * otherwise returns the entries.
	 */
	@Override
	public ArrayList<Object> getApplicationList(boolean refresh, boolean print)
	{
		ArrayList<Object> list = new ArrayList<Object>();
		File[] apps = new File(getPath(), APPS).listFiles(File::isDirectory);
		if (print)
			list.add(apps == null ? getInstrumentMessagesString("error.apps") : null); //$NON-NLS-1$
		if (apps == null)
			return list;
		Arrays.sort(apps);
		for (File app : apps)
		{
			TableApplicationEntry entry = new TableApplicationEntry(app.getName(), new File(app, STARTED).exists(), new File(app, INSTRUMENTED).exists());
			if (print)
				System.out.println(entry.getName() + "\t" + getInstrumentMessagesString(entry.isStarted() ? "state.started" : "state.stopped") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ "\t" + getInstrumentMessagesString(entry.isInstrumented() ? "state.instrumented" : "state.uninstrumented")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			else
				list.add(entry);
		}
		return list;
	}

	/**
	 * START_APP and STOP_APP need the server's admin.password, when it has one.
	 */
	@Override
	public String performApplicationCommand(TableApplicationEntry entry, String action)
	{
		File app = new File(getPath(), APPS + "/" + entry.getName()); //$NON-NLS-1$
		if (!app.isDirectory())
			return message("error.application", entry.getName()); //$NON-NLS-1$
		try
		{
			boolean control = "START_APP".equals(action) || "STOP_APP".equals(action); //$NON-NLS-1$ //$NON-NLS-2$
			if (control && !adminPasswordGiven())
				return PASSWORD_REQUIRED;
			if ("START_APP".equals(action) || "INSTRUMENT_APP".equals(action)) //$NON-NLS-1$ //$NON-NLS-2$
				Files.write(new File(app, control ? STARTED : INSTRUMENTED).toPath(), new byte[0]);
			else if ("STOP_APP".equals(action) || "UNINSTRUMENT_APP".equals(action)) //$NON-NLS-1$ //$NON-NLS-2$
				Files.deleteIfExists(new File(app, control ? STARTED : INSTRUMENTED).toPath());
			else
				return message("error.action", action); //$NON-NLS-1$
			return null;
		}
		catch (IOException e)
		{
			return message("error.io", e.getMessage()); //$NON-NLS-1$
		}
	}

	private boolean adminPasswordGiven() throws IOException
	{
		Properties properties = new Properties();
		try (InputStream in = Files.newInputStream(getConfig().toPath()))
		{
			properties.load(in);
		}
		String password = properties.getProperty("admin.password"); //$NON-NLS-1$
		return password == null || password.equals(getPassword());
	}

	@Override
	public boolean canControlApplications()
	{
		return true;
	}

	@Override
	public boolean manageApplicationPolicies(int action, String element)
	{
		return false;
	}

	/**
	 * Copies the application's folder beside the configuration backup and returns the copy's path.
	 */
	@Override
	public String backupApplication(String jeType, TableApplicationEntry jeElem)
	{
		Path source = new File(getPath(), APPS + "/" + jeElem.getName()).toPath(); //$NON-NLS-1$
		Path target = new File(RPAInstrumentPlugin.RPA_APP_BACKUP_DIRECTORY, getServerName() + "/" + APPS + "/" + jeElem.getName()).toPath(); //$NON-NLS-1$ //$NON-NLS-2$
		try (Stream<Path> files = Files.walk(source))
		{
			for (Path file : (Iterable<Path>) files::iterator)
			{
				Path copy = target.resolve(source.relativize(file).toString());
				if (Files.isDirectory(file))
					Files.createDirectories(copy);
				else
					Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
			}
			return target.toString();
		}
		catch (IOException e)
		{
			return null;
		}
	}

	@Override
	public String[] generateApplicationInstrumentationCommands(String remoteBackupPath, TableApplicationEntry jeElem)
	{
		return new String[] { "sh " + RPAInstrumentPlugin.tivoliBinDirectory + INSTRUMENT_SCRIPT + " -appName " + jeElem.getName() //$NON-NLS-1$ //$NON-NLS-2$
			+ " -appAction INSTRUMENT_APP " + generateInstallScriptParameters() }; //$NON-NLS-1$
	}
}
