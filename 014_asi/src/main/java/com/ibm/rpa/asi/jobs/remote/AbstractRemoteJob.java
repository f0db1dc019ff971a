package com.ibm.rpa.asi.jobs.remote;

import com.ibm.rpa.asi.RPAInstrumentMessages;
import com.ibm.rpa.asi.cmdline.InstrumentManager;
import com.ibm.rpa.asi.jobs.AbstractJob;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.remote.RemoteHostRegistry;
import com.ibm.rpa.asi.remote.SshHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;
import com.ibm.rpa.asi.ui.ConsoleAction;
import com.ibm.rpa.asi.util.Platform;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Display;

/**
 * Parent class for other remote instrumentation jobs. This provides all
 * of the initially common functionality.
 *
 */
public abstract class AbstractRemoteJob extends AbstractJob {	
	
	/**
	 * Default path location of cdi information file on Windows machines
	 */
	protected static final String CDI_REF_HOME_WINDOWS = "/IBM/IBMAGENT_70/.sdpinst/cdi_ref.properties"; //$NON-NLS-1$
	
	/**
	 * Default path location of cdi information file on Linux machines
	 */
	protected static final String CDI_REF_HOME_LINUX = "/etc/IBM/IBMAGENT_70/.sdpinst/cdi_ref.properties"; //$NON-NLS-1$
	
	/**
	 * Specifies the key for the DCI installation location
	 */
	protected static final String CDI_CONTENT_KEY_DCI_LOCATION = "dci_install_info.installLocation.location"; //$NON-NLS-1$
	
	/**
	 * Location of the instrumentation registry
	 */
	protected static final String INSTRUMENTATION_REGISTRY_LOCATION = "/rpa_prod/config/InstrumentationRegistry.xml"; //$NON-NLS-1$

	/**
	 * The current application server
	 */
	protected ApplicationServerElement _server;

	/**
	 * The selected remote host
	 */
	protected SshHostElement _host;

	/**
	 * Folder of the instrument tool under the DCI folder
	 */
	protected static final String INSTRUMENT_TOOL_LOCATION = "/rpa_prod/tivoli_comp/app/instrument/6.103.0000/bin/"; //$NON-NLS-1$

	/**
	 * The DCI folder found by performInstrumentationAction
	 */
	protected String _dciLocation;
	
	/**
	 * Subclasses set _server, _host and _shell themselves; performInstrumentationAction reads
	 * _host before any null check.
	 */
	public AbstractRemoteJob(String name) {
		super(name);
	}

	/**
	 * Run method implemented in sub-classes
	 */
	protected abstract IStatus run(IProgressMonitor monitor);
		
	/**
	 * Reads key=value pairs from the given file, skipping comment lines.
	 * Returns null if the file does not exist.
	 */
	protected HashMap parseCDIFile(File cdiFile) {
		// Null means the file is missing; an empty map means it existed but had no usable pairs or
		// reading failed.
		if (!cdiFile.exists())
			return null;
		
		HashMap contents = null;
		try {
			contents = new HashMap();
			FileReader reader = new FileReader(cdiFile);
			BufferedReader bReader = new BufferedReader(reader);
			String key, value;
			while (true) {
				String curLine = bReader.readLine();
				if (curLine == null)
					break;
				else if (curLine.startsWith("#") || curLine.indexOf("=") <= 0)  //$NON-NLS-1$//$NON-NLS-2$
					continue;
				// Only the first "=" splits, so "a=b=c" gives key "a" and value "b=c"; whitespace
				// is kept as is.
				key = curLine.substring(0,curLine.indexOf("=")); //$NON-NLS-1$
				value = curLine.substring(curLine.indexOf("=")+1,curLine.length()); //$NON-NLS-1$
				// A repeated key keeps the value from its last line.
				contents.put(key,value);
			}
			// Close is reached only when reading succeeds; an IOException mid-file leaves the
			// reader open and returns the pairs read so far.
			reader.close();
			bReader.close();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
		return contents;
	}
	
	/**
	 * Attempts to delete the given files.
	 * Returns false if a delete failed or a file did not exist
	 * @param files	The locations of the files to be deleted
	 * @return			Whether or not the delete was successful
	 */
	protected boolean deleteRemoteInstrFile(String[] files) {
		boolean result = true;
		for (int i = 0; i < files.length; i++) {
			File file = new File(files[i]);
			// Short-circuits: after the first failed delete the remaining files are not attempted.
			result = result && file.delete();
		}
		return result;
	}
	
	/**
	 * Escapes only spaces, so "/opt/My Dir" becomes "/opt/My\ Dir"; other shell characters pass
	 * through unchanged.
	 */
	protected String normalizeUnixString(String badString) {
		StringBuffer normalized = new StringBuffer();
		for (int i = 0; i < badString.length(); i++) {
			// replace every space with \ <space>
			if (badString.charAt(i) == ' ') {
				normalized.append('\\');
				normalized.append(' ');
			} else {
				normalized.append(badString.charAt(i));
			}
		}
		return normalized.toString();
	}
	
	protected void removeHost() {
		// The host is dropped only when its tree element has no children left.
		if (_element != null && _host != null && _element.numChildren() == 0) {
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					// Deregister before saving so the saved registry no longer lists the host; the
					// tree element is removed last.
					RemoteHostRegistry.getInstance().deregisterHost(_host);
					RemoteHostRegistry.getInstance().saveSshHostRegistry();
					TreeInstrumentModel.getInstance().removeHost(_element, true);
				}
			});
		}
	}
	
	/**
	 * Returns the command this job runs on the remote host.
	 */
	protected abstract String generateInstrString(String dciLocation);

	/**
	 * Returns "sh <tool> <options> <the server's parameters>", the tool being the instrument script
	 * under the DCI folder.
	 */
	protected String toolCommand(String dciLocation, String options) {
		return "sh " + normalizeUnixString(dciLocation) + INSTRUMENT_TOOL_LOCATION + ApplicationServerElement.INSTRUMENT_SCRIPT //$NON-NLS-1$
			+ " " + options + " " + _server.generateInstallScriptParameters(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The text of a failure.
	 */
	protected static String getMessage(Exception e) {
		return e.getMessage() != null ? e.getMessage() : e.toString();
	}

	/**
	 * Connects to the host and returns the DCI folder named by its cdi_ref.properties (the setting
	 * com.ibm.rpa.asi.cdiref, else the Linux, else the Windows location). A failure is thrown with
	 * its message; the caller disconnects.
	 */
	protected String locateDCI(IProgressMonitor monitor) throws Exception {
		monitor.subTask(new RPAInstrumentMessages().getFormattedString("progress.remote.connect", _host.getHostname())); //$NON-NLS-1$
		ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getFormattedString("progress.remote.connect", _host.getHostname())); //$NON-NLS-1$
		_host.connect();
		monitor.worked(1);
		// Discover DCI location
		monitor.subTask(new RPAInstrumentMessages().getFormattedString("progress.remote.dci.locating", _host.getHostname())); //$NON-NLS-1$
		ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getFormattedString("progress.remote.dci.locating", _host.getHostname())); //$NON-NLS-1$

		// Take contents of cdi_ref file -> properties object
		// Location in cdi_ref file of DCI directory -> path to instrument tool
		HashMap cdiRefContents = null;

		// Local copy of the CDI file
		File localCDIFile = File.createTempFile("cdi_ref", ".properties"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			String cdiRef = System.getProperty("com.ibm.rpa.asi.cdiref"); //$NON-NLS-1$
			boolean copied = cdiRef != null ? _host.copyFrom(cdiRef, localCDIFile)
				: _host.copyFrom(CDI_REF_HOME_LINUX, localCDIFile) || _host.copyFrom(CDI_REF_HOME_WINDOWS, localCDIFile);
			monitor.worked(1);

			// Get contents and determine whether or not file exists in .sdpinst
			if (copied)
				cdiRefContents = parseCDIFile(localCDIFile);
			if (cdiRefContents == null)
				throw new Exception(new RPAInstrumentMessages().getString("progress.remote.analyze.io")); //$NON-NLS-1$
			if (!cdiRefContents.containsKey(CDI_CONTENT_KEY_DCI_LOCATION))
				throw new Exception(new RPAInstrumentMessages().getString("progress.remote.dci.unavailable")); //$NON-NLS-1$
			String dciLocation = (String) cdiRefContents.get(CDI_CONTENT_KEY_DCI_LOCATION);
			ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getFormattedString("progress.remote.dci.located", dciLocation)); //$NON-NLS-1$
			monitor.worked(1);
			return dciLocation;
		} finally {
			// Clean up temp CDI file
			String[] delete = { localCDIFile.getPath() };
			// The result of the delete is ignored; a leftover file does not fail the action.
			deleteRemoteInstrFile(delete);
		}
	}

	/**
	 * Connects, locates the DCI folder, verifies the instrument tool there and runs this job's
	 * command. Returns null on success (or when cancelled), otherwise the failure's text. The
	 * connection is closed at the end in every case.
	 */
	protected String performInstrumentationAction(IProgressMonitor monitor, String jobname) {
		// Five units of work in total; each completed step reports one.
		monitor.beginTask(new RPAInstrumentMessages().getString(jobname), 5);
		try {			
			// Cancellation is checked only before connecting and before script verification,
			// returning null without logging.
			if (monitor.isCanceled())
				return null;
			_dciLocation = locateDCI(monitor);

			// Verify instrument script
			monitor.subTask(new RPAInstrumentMessages().getString("progress.remote.instrument.script.verify")); //$NON-NLS-1$
			ConsoleAction.getInstance().println(Platform.getTimeStamp() + new RPAInstrumentMessages().getString("progress.remote.instrument.script.verify")); //$NON-NLS-1$
			if (monitor.isCanceled())
				return null;
			StringBuffer out = new StringBuffer();
			if (_host.exec("test -f " + normalizeUnixString(_dciLocation) + INSTRUMENT_TOOL_LOCATION + ApplicationServerElement.INSTRUMENT_SCRIPT, out) != 0) //$NON-NLS-1$
				return new RPAInstrumentMessages().getString("progress.remote.dci.unavailable"); //$NON-NLS-1$
			_host.exec(generateInstrString(_dciLocation), out);
			monitor.worked(1);
			return out.indexOf(INSTR_SUCCESS) >= 0 ? null : out.toString();
		} catch (Exception e) {
			return getMessage(e);
		} finally {
			_host.disconnect();
		}
	}

	/**
	 * Connects again and rewrites the remote record (under the DCI folder found by
	 * performInstrumentationAction) with change applied; a missing record means no servers.
	 */
	protected void changeRemoteRegistry(Consumer<List<ApplicationServerElement>> change) throws Exception {
		File local = File.createTempFile("InstrumentationRegistry", ".xml"); //$NON-NLS-1$ //$NON-NLS-2$
		String remote = _dciLocation + INSTRUMENTATION_REGISTRY_LOCATION;
		try {
			_host.connect();
			List<ApplicationServerElement> servers = new ArrayList<ApplicationServerElement>();
			if (_host.copyFrom(remote, local)) {
				try (InputStream in = new FileInputStream(local)) {
					servers = InstrumentManager.readRegistry(in);
				}
			}
			change.accept(servers);
			try (OutputStream out = new FileOutputStream(local)) {
				InstrumentManager.writeRegistry(servers, out);
			}
			_host.copyTo(local, remote);
		} finally {
			_host.disconnect();
			local.delete();
		}
	}

}
