package org.eclipse.hyades.collection.threadanalyzer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.hyades.collection.threadanalyzer.dumpparser.DumpParser;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ThreadAnalyzer {
	private static ThreadAnalyzer instance = null;
	private static boolean cmdLine = false;
	//Specify the arguments for ThreadAnalyzer //$NON-NLS-1$
	protected static Hashtable _args = new Hashtable();
	/**
	 * parseArgs registers one upper-cased key per name here. Any other name on the command line is
	 * reported as invalid and dropped.
	 */
	protected static String[] _validArgNames =
		{
			"analyze", //none or all (default all) //$NON-NLS-1$
			"serverName", //WebSphere server name //$NON-NLS-1$
			"was_home", //WebSphere base installation //$NON-NLS-1$
			"logLevel", //ERROR, WARN, INFO, DETAIL, DEBUG //$NON-NLS-1$
			"dumpOut", //name of dump file (if not specified, random name generated) //$NON-NLS-1$
			"dumpWait", //How long to wait for dump to finish (default 45 seconds) //$NON-NLS-1$
			"streamIn", //input is stream //$NON-NLS-1$
			"streamOut", //output is stream //$NON-NLS-1$
			"dumpIn", //input dump file //$NON-NLS-1$
			"detailXML", //threadanalyzerdetail.xml (default ./threadanalyzerdetail.xml) //$NON-NLS-1$
			"reportOut", //name of report file (if not specified, dump file name with .html or .txt appended) //$NON-NLS-1$
			"reportType", //TEXT, HTML or NONE (default HTML) //$NON-NLS-1$
			"tmpDir", //Directory for temp files (default is system temp dir) //$NON-NLS-1$
			"dbDriver", //$NON-NLS-1$
			"dbURL", //$NON-NLS-1$
			"dumpType", //old or new -- if not specified then defaults to old //$NON-NLS-1$
			"soapPort", //port number to use for soap communication (default 8880) //$NON-NLS-1$
		};
	protected static Properties _pathMap = new Properties();
	protected static String _edition = null;

	public static final int DEBUG = 4;
	public static final int DETAIL = 3;
	public static final int INFO = 2;
	public static final int WARNING = 1;
	public static final int ERROR = 0;
	/**
	 * Higher values print more. logDebug needs DEBUG (4), logInfo needs INFO (2) or more, and
	 * logError always prints.
	 */
	protected static int _logLevel = INFO;

	protected static String _adminClasspath = null;
	protected static String _adminPath = null;
	protected static Properties _adminProperties = null;

	private static DummyDialog myDummyDialog = null;
	private static Process browserProcess = null;

	/**
	 * Runs doIt once and exits with status 0 whatever it returns. A timeout ends the run quietly.
	 */
	public static void main(String args[]) {
		instance = new ThreadAnalyzer();
		cmdLine = true;
		myDummyDialog = new DummyDialog();

		try {
			instance.doIt(args);
		} catch (TaTimedOutException wte) {
			//do nothing
		}

		System.exit(0);
	}

	public static DummyDialog getDummyDialog() {
		return myDummyDialog;
	}

	public static boolean inCmdLineMode() {
		return cmdLine;
	}

	public boolean doIt(String args[]) throws TaTimedOutException {
		Vector envVector = new Vector();
		String envPath = null;
		String wasHome = null;
		String javaExe = null;

		// Read in the environment from System.in
		try {
			BufferedReader sysIn = new BufferedReader(new InputStreamReader(System.in));
			// Only lines already buffered are read, so nothing blocks when no environment is piped
			// in. Each line is NAME=VALUE, and lines without '=' are skipped.
			while (sysIn.ready()) {
				String s = sysIn.readLine();
				if ((s != null) && (s.length() > 0)) {
					int index = s.indexOf("="); //$NON-NLS-1$
					if (index != -1) {
						String varName = s.substring(0, index);
						if ((index + 1) > s.length())
							continue;
						String varValue = s.substring(index + 1);

						// PATH is held apart from the other variables because getThreadDump adds
						// its own PATH entry built from it.
						if (!varName.equalsIgnoreCase("path")) //$NON-NLS-1$
							envVector.add(s);
						else
							envPath = varValue;

						if (varName.equalsIgnoreCase("was_home")) //$NON-NLS-1$
							wasHome = varValue;

						if (varName.equalsIgnoreCase("java_exe")) //$NON-NLS-1$
							javaExe = varValue;
					}
				}
			}
		} catch (IOException e) {
			System.err.println(TAUtils.getNLSValue("ta.errmsg.CannotReadEnv", "Cannot read environment") + "."); //$NON-NLS-2$ //$NON-NLS-1$
		}

		//Parse command line arguments
		parseArgs(args);

		//Determine the was_home installation value
		if (getArg("was_home") != null) { //$NON-NLS-1$
			// A was_home argument beats the environment value. Otherwise the environment value is
			// stored so later getArg("was_home") calls see it.
			wasHome = getArg("was_home"); //$NON-NLS-1$
		} else {
			putArg("was_home", wasHome); //$NON-NLS-1$
		}
		if (wasHome == null) {
			System.err.println("was_home " + TAUtils.getNLSValue("ta.errmsg.NotSet", "not set") + "."); //$NON-NLS-2$ //$NON-NLS-1$ //$NON-NLS-1$
			// syntax() only prints usage, so the run carries on with a null was_home.
			syntax();
		}
		String classPath = System.getProperty("java.class.path");
		// Environment PATH followed by the JVM library path. For example, "/usr/bin" + ":" +
		// "/usr/lib" gives "/usr/bin:/usr/lib". With no PATH line the result starts with the
		// separator.
		String ldPath = ((envPath != null) ? envPath : "") + System.getProperty("path.separator") + System.getProperty("java.library.path");

		// Edition detection prefers product.xml. Without it, or when it cannot be read, either
		// marker file means BASE, and with neither the run ends with false.
		try {
			getProductVersion(wasHome + "/properties/com/ibm/websphere/product.xml");
			} catch (FileNotFoundException e1) {
			try {
				File baseFile = new File(wasHome + "/properties/version/BASE.product");
				File aeFile = new File(wasHome + "/properties/version/embeddedEXPRESS.product");
				if (baseFile.exists() || aeFile.exists()) {
 					_edition = "BASE";
 				}
				else {
 					logError("WAS 5.0 not detected");
 					throw new FileNotFoundException();
 				}
 			} catch (FileNotFoundException e2) {
 				logError("No valid WAS installation detected.");
				return false;
 			}
 		}
 		logDebug(TAUtils.getNLSValue("ta.logdebug.ProductEdition", "Product edition") + ": " + _edition); //$NON-NLS-2$ //$NON-NLS-1$

		// Must run after _edition is set, since it branches on it.
		loadWasProps();

		// A java_exe line in the environment overrides the one derived from the installation.
		if (javaExe == null)
			javaExe = getWasJavaExe();

		// Argument keys are stored upper-cased, so "servername" finds the value given as
		// serverName.
		logDebug("[ThreadAnalyzer] servername: " + getArg("servername")); //$NON-NLS-1$ //$NON-NLS-1$

		//If a server name was specified, take thread dump on that server.
		//Else, treat specified input dump file as the dump to analyze.
		if (getArg("servername") != null) { //$NON-NLS-1$
			logDebug("[ThreadAnalyzer] dumpOut: " + getArg("dumpOut")); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			if (getArg("dumpOut") == null) { //$NON-NLS-1$
				logDebug("[ThreadAnalyzer] dumpOut == null"); //$NON-NLS-1$
				//Create temporary dump file to store thread dump
				File f = null;
				try {
					// tmpDir defaults to SYSTEM, meaning the platform temp directory; any other
					// value names the directory to use.
					if (getArg("tmpDir").equalsIgnoreCase("system")) //$NON-NLS-1$ //$NON-NLS-1$
						f = File.createTempFile("thread_", ".analyzed");// create the temp file in the default location." //$NON-NLS-1$ //$NON-NLS-1$
					else
						f = File.createTempFile("thread_", ".analyzed", new File(getArg("tmpDir"))); // create the temp file in the specified directory //$NON-NLS-1$ //$NON-NLS-1$
					// The generated dump is removed when the JVM exits.
					f.deleteOnExit();
				} catch (IOException e) {
					System.err.println(TAUtils.getNLSValue("ta.errmsg.ErrCreatingTempFile", "Error creating temp file.")); //$NON-NLS-1$ //$NON-NLS-1$
					e.printStackTrace();
					return false;
				}
				_args.put("dumpOut".toUpperCase(), new Arg(f.getPath())); //$NON-NLS-1$
			}
			try {
				if (!getThreadDump(javaExe, wasHome, envVector, classPath, ldPath))
					return false;
			} catch (TaTimedOutException te) {
				logDebug("[ThreadAnalyzer] throwing TaTimedOutException"); //$NON-NLS-1$
				throw te;
			}
		} else {
			//Dump file is input file
			_args.put("dumpOut".toUpperCase(), new Arg(getArg("dumpIn"))); //$NON-NLS-1$ //$NON-NLS-1$
		}

		//Parse and/or analyze dump
		if (!getArg("analyze").equalsIgnoreCase("none")) { //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			// Reached only when analyze is not none; otherwise the report and the browser are
			// skipped.
			String reportPath = new String();
			try {
				// The default report name is the dump path plus a suffix. /tmp/thread_1.analyzed
				// becomes /tmp/thread_1.analyzed.html, or .txt for any other reportType, including
				// NONE.
				if (getArg("reportOut").equalsIgnoreCase("default")) { //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
					String inputDump = getArg("dumpOut"); //$NON-NLS-1$
					if (getArg("reportType").equalsIgnoreCase("html")) //$NON-NLS-1$
					{
						reportPath = inputDump + ".html"; //$NON-NLS-1$
					} else {
						reportPath = inputDump + ".txt"; //$NON-NLS-1$
					}
				} else {
					reportPath = getArg("reportOut");
				} //$NON-NLS-1$
				// Deleting first keeps a stale report from being taken as this run's output. The
				// canonical path gives the launcher an absolute file name. If it throws,
				// reportPath keeps the uncanonicalised name.
				File htmFile = new File(reportPath);
				logDebug("[ThreadAnalyzer] deleting: " + reportPath);
				htmFile.delete();
				reportPath = htmFile.getCanonicalPath();
			} catch (IOException e) {
				e.printStackTrace();
				System.err.println(TAUtils.getNLSValue("ta.errmsg.ErrorOn", "error on") + " " + reportPath);
			}

			// dumpOut holds the dump path on both branches. parseArgs exits unless serverName or
			// dumpIn is set.
			parseAndAnalyze(javaExe, envVector, classPath, ldPath, reportPath);

			//Launch Browser
			Process p = null;
			String o_system = System.getProperty("os.name"); //$NON-NLS-1$
			boolean launchBrowser = false;
			if ((getArg("streamOut") == null) && !getArg("reportType").equalsIgnoreCase("none")) { //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				launchBrowser = true;
			}

			File dumpFile = new File(reportPath);
			if (launchBrowser && dumpFile.exists())
				logInfo(TAUtils.getNLSValue("ta.errmsg.OutputFile", "Output file") + ": " + reportPath);
			// Only HTML reports are opened, and never when output goes to a stream. "StreamOut"
			// and "streamOut" are the same key.
			if (getArg("StreamOut") == null && getArg("reportType").equalsIgnoreCase("html")) { //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				if (o_system.indexOf("Windows") != -1) { //$NON-NLS-1$
					//Windows. Use cmd.exe to launch web browser with report file
					String[] varCmdStr = { "cmd.exe", "/c", reportPath }; //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$

					try {
						logInfo("attempting to launch browser..."); //$NON-NLS-1$
						// cmd /c with a file path opens it with its associated program.
						p = Runtime.getRuntime().exec(varCmdStr);
					} catch (IOException e) {
						System.err.println(TAUtils.getNLSValue("ta.errmsg.CannotStartBrowser", "Cannot start browser") + "."); //$NON-NLS-2$ //$NON-NLS-1$ //$NON-NLS-1$
					}

					if (p != null) {
						// The reader thread drains the child's output and error streams so it
						// cannot stall on full pipes.
						TAReaderThread readerThread = new TAReaderThread(p.getInputStream(), p.getErrorStream(), System.out);
						readerThread.start();
					}
				} else {
					String[] varCmdStr = { "netscape", reportPath }; //$NON-NLS-1$ //$NON-NLS-1$

					try {
						logInfo("attempting to launch browser..."); //$NON-NLS-1$
						p = Runtime.getRuntime().exec(varCmdStr);
						TAReaderThread readerThread = new TAReaderThread(p.getInputStream(), p.getErrorStream(), System.out);
						readerThread.start();
						try {
							// Blocks until the browser process exits.
							p.waitFor();
						} catch (InterruptedException ee) {
							//do nothing
						}
					} catch (IOException e) {
						System.err.println(TAUtils.getNLSValue("ta.errmsg.CantStartNetscape", "Netscape could not be started")); //$NON-NLS-1$
					}
				}
			}
		}

		return true;
	} //doIt

	protected void parseAndAnalyze(String javaExe, Vector envVector, String classPath, String envPath, String reportPath) {
		// Each entry is name=value for DumpParser. dumpIn is taken from dumpOut. The last entry is
		// empty when no stream output was asked for.
		String[] args = {
			"logLevel=" + getArg("loglevel"), //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			"dumpIn=" + getArg("dumpOut"), //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			"reportType=" + getArg("reportType"), //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			"reportOut=" + reportPath, //$NON-NLS-1$ //$NON-NLS-1$
			"analyze=" + (getArg("analyze") == null ? "all" : getArg("analyze")), //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			(getArg("StreamOut") == null ? "" : "StreamOut=" + getArg("StreamOut")), //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
		};

		// Parse the thread dump and analyze it
		DumpParser dp = new DumpParser(cmdLine);
		dp.doIt(args);
	}

	protected boolean getThreadDump(
		String javaExe,
		String wasHome,
		Vector envVector,
		String classPath,
		String envPath) throws TaTimedOutException {
		// Appends to the caller's vector, so PATH is in envVector after this call.
		envVector.add("PATH=" + _adminPath + System.getProperty("path.separator") + envPath);

		String cmdLine[] =
			{
				javaExe,
				"-classpath",
				classPath, //$NON-NLS-1$
				"com.ibm.ws.performance.threadanalyzer.getthreaddump.GetThreadDump", //$NON-NLS-1$
				"loglevel=" + getArg("loglevel"), //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				"dumpWait=" + getArg("dumpWait"), //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				"servername=" + getArg("servername"), //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				"was_home=" + wasHome, //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				"dumpOut=" + getArg("dumpOut"), //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				"dumpType=" + getArg("dumpType")}; //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$

		String[] envp = new String[envVector.size()];
		for (int i = 0; i < envVector.size(); i++)
			envp[i] = (String) envVector.elementAt(i);

		// The dump tool runs in its own JVM; its output is copied to ours while we wait for it.
		int dumpWait = Integer.parseInt(getArg("dumpWait")); //$NON-NLS-1$
		try {
			Process p = Runtime.getRuntime().exec(cmdLine, envp);
			new TAReaderThread(p.getInputStream(), p.getErrorStream(), System.out).start();
			if (!p.waitFor(dumpWait, TimeUnit.SECONDS)) {
				p.destroy();
				logError("Thread dump did not complete within " + dumpWait + " seconds."); //$NON-NLS-1$ //$NON-NLS-2$
				throw new TaTimedOutException();
			}
			if (p.exitValue() != 0) {
				logError("Thread dump failed with exit code " + p.exitValue() + "."); //$NON-NLS-1$ //$NON-NLS-2$
				return false;
			}
		} catch (IOException | InterruptedException e) {
			logError(e.getMessage());
			return false;
		}

		return true;
	}

	/**
	 * A BASE or unknown edition leaves the admin fields null. AEs sets them empty. Any other
	 * edition reads them from admin.config.
	 */
	protected static void loadWasProps() {
		if (_edition == null || _edition.equalsIgnoreCase("BASE"))
			return;
		else if (_edition.equalsIgnoreCase("AEs")) {
			_adminClasspath = ""; //$NON-NLS-1$
			_adminPath = ""; //$NON-NLS-1$
		} else {
			_adminClasspath = getAdminProperty("com.ibm.ejs.sm.adminserver.classpath"); //$NON-NLS-1$
			_adminPath = getAdminProperty("com.ibm.ejs.sm.util.process.Nanny.path");
		} //$NON-NLS-1$
	}

	/**
	 * An unknown (null) edition counts as BASE, as in loadWasProps. The result is made absolute
	 * against the working directory.
	 */
	protected static String getWasJavaExe() {
		String javaExe = null;

		if (_edition == null || _edition.equalsIgnoreCase("AEs") || _edition.equalsIgnoreCase("BASE")) {
			javaExe = getArg("WAS_HOME") + "/java/jre/bin/java"; //$NON-NLS-1$ //$NON-NLS-1$
		} else {
			javaExe = getAdminProperty("com.ibm.ws.jdkexe.path"); //$NON-NLS-1$
			if (javaExe == null) {
				// Falls back to the JDK directory plus /bin/java when no executable path is
				// configured.
				javaExe = getAdminProperty("com.ibm.ws.jdk.path"); //$NON-NLS-1$
				if (javaExe != null)
					javaExe += "/bin/java"; //$NON-NLS-1$
			}
		} //$NON-NLS-1$

		return new File(javaExe).getAbsolutePath();
	}

	/**
	 * Depth-first walk over the children of element, looking for the tag named by currTg. Child
	 * names match ignoring case, but currTg must match exactly. A branch that returns stops the
	 * scan of the remaining siblings at that level.
	 */
	public static void traverse(Node node, Node element, String currTg, String svrNm) {
		// Ends a walk that is handed its own starting node. The first call passes null, so the
		// start becomes the element given.
		if (element == node)
			return;
		if (node == null) {
			node = element;
		}

		Node n;
		for (n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			String nodeName = n.getNodeName();

			if (nodeName.equalsIgnoreCase("edition") && currTg.equals("edition")) //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				{
				logDebug("!!!!edition!!!!"); //$NON-NLS-1$
				// Scans the edition element for its "value" children, which hold the edition text.
				traverse(node, n, "value", ""); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				return;
			} else if (nodeName.equalsIgnoreCase("value") && currTg.equals("value")) //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				{
				logDebug("!!!!value!!!!"); //$NON-NLS-1$
				logDebug("nodeName = " + nodeName);
				NodeList nl = element.getChildNodes();
				logDebug("children = " + nl.getLength() + "");

				for (int i = 0; i < nl.getLength(); i++) {
					String nodeNm = nl.item(i).getNodeName();
					logDebug("nodeNm[" + i + "] = " + nodeNm);

					// Every child named value is read and the last one wins. Its first child must
					// be text or CDATA for the cast to hold.
					if (nodeNm.equals("value")) //$NON-NLS-1$
						_edition = ((CharacterData) nl.item(i).getFirstChild()).getData();
				}
				return;
			} else if (nodeName.equalsIgnoreCase("servers") && currTg.equals("servers")) //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				{
				logDebug("!!!!servers!!!!"); //$NON-NLS-1$
				NamedNodeMap nnm = n.getAttributes();
				logDebug(":=> " + nnm.getNamedItem("name"));
				if (nnm.getNamedItem("name").getNodeValue().equalsIgnoreCase(svrNm))
					traverse(node, n, "ioRedirect", ""); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				// Only the first servers element at this level is checked against svrNm.
				return;
			} else if (nodeName.equalsIgnoreCase("pathMap") && currTg.equals("pathMap")) //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
				{
				logDebug("!!!!pathMap!!!!");

				String sym = ""; //$NON-NLS-1$
				String path = ""; //$NON-NLS-1$
				NodeList nl = n.getChildNodes();
				for (int i = 0; i < nl.getLength(); i++) {
					NamedNodeMap nnm = nl.item(i).getAttributes();
					if (nnm != null) {
						Node nd = nnm.getNamedItem("symbolicName");
						if (nd != null) {
							sym = nd.getNodeValue();
							path = nnm.getNamedItem("path").getNodeValue();
							logDebug(sym + "=" + path);
							// A repeated symbolicName overwrites the earlier path.
							_pathMap.put(sym, path);
						}
					}
				}

				logDebug("---Translated paths---");
				Enumeration enumer = _pathMap.keys();

				while (enumer.hasMoreElements()) {
					String sym2 = (String) enumer.nextElement();
					String path2 = _pathMap.getProperty(sym2);
					path2 = ThreadAnalyzer.replacePathVar(_pathMap, path2);
					File f = new File(path2);
					String answer = null;
					try {
						answer = f.getCanonicalPath();
					} catch (Throwable d) {
						// The log line still shows the symbol when its expanded path cannot be
						// resolved.
						answer = "?????";
					}

					logDebug(sym2 + "=" + answer);
				}
				logDebug("------");

			}

			// Recurses into every child, so a matching tag is found at any depth.
			traverse(node, n, currTg, svrNm);
		}
	}

	/**
	 * Expands each ${name} from pathProps, rescanning from the start so values that contain
	 * variables get expanded too. Example: WAS=/opt/was turns "${WAS}/bin" into "/opt/was/bin". A
	 * name with no property becomes the text "null". An unterminated "${" is left in place along
	 * with the rest of the string.
	 */
	public static String replacePathVar(Properties pathProps, String originalPath) {
		String pathStr = null;
		String value = null;
		int offSet = -1;

		while ((offSet = originalPath.indexOf("${")) != -1) //$NON-NLS-1$
			{
			int endOffSet = originalPath.indexOf("}", offSet); //$NON-NLS-1$
			// An unterminated variable cannot be replaced
			if (endOffSet == -1)
				break;

			String token = originalPath.substring(offSet + 2, endOffSet);
			value = pathProps.getProperty(token);
			logDebug(token + " is " + value);

			pathStr = null;
			if (offSet > 0) {
				pathStr = originalPath.substring(0, offSet);
				pathStr += value;
			} else
				pathStr = value;
			pathStr += originalPath.substring(endOffSet + 1);
			originalPath = pathStr;
		}

		return originalPath;
	}

	/**
	 * Throws FileNotFoundException when the file is absent or cannot be parsed. Parse errors are
	 * logged at debug level.
	 */
	public static void getProductVersion(String fileName) throws FileNotFoundException {
		//Make a doc builder factory
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		Document doc = null;
		try {
			File theFile = new File(fileName);
			if (!theFile.exists()) {
				logDebug("[ThreadAnalyzer] "
					+ TAUtils.getNLSValue("ta.errmsg.FileDoesntExist", "File doesn't exist") //$NON-NLS-2$ //$NON-NLS-1$
					+ ": " //$NON-NLS-1$
					+ theFile);
				throw new FileNotFoundException();
			}
			docBuilderFactory.setValidating(false);
			// Do not resolve external entities or DTDs
			try {
				// Turns off external entities and DTD loading. A parser that rejects a feature
				// keeps its default.
				docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (ParserConfigurationException pce) {
				// parser does not support these features; keep its defaults
			}
			//Parse the file
			DocumentBuilder documentBuilder = docBuilderFactory.newDocumentBuilder();
			doc = documentBuilder.parse(theFile.toURL().toString());
		} catch (FileNotFoundException e1) {
			throw e1;
		} catch (Exception e) {
			logDebug(TAUtils.getNLSValue("ta.errmsg.XmlParseError", "XML parse error or XML input file not found") //$NON-NLS-1$ //$NON-NLS-2$
			+ ".  --" //$NON-NLS-1$
			+ e.getMessage());
			e.printStackTrace();
		}

		Element root = (doc == null) ? null : doc.getDocumentElement();
		if (root == null) {
			logError(
				TAUtils.getNLSValue("ta.errmsg.CantReadXmlConfig", "Unable to read configuration xml document") + "."); //$NON-NLS-2$ //$NON-NLS-1$
			throw new FileNotFoundException();
		}

		NodeList appServers = root.getElementsByTagName("websphere"); //$NON-NLS-1$
		traverse(null, root, "edition", ""); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$

		traverse(null, root, "version", ""); //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
	}

	protected static void logDebug(String message) {
		if (ThreadAnalyzer._logLevel >= ThreadAnalyzer.DEBUG)
			System.err.println("DEBUG: " + message);
	}

	protected static void logError(String message) {
		System.err.println(TAUtils.getNLSValue("ta.button.Error", "ERROR") + ": " + message);
	} //$NON-NLS-2$ //$NON-NLS-1$

	protected static void logInfo(String message) {
		if (ThreadAnalyzer._logLevel >= ThreadAnalyzer.INFO)
			System.err.println("INFO: " + message);
	}

	/**
	 * admin.config under was_home is loaded once, on first use. If loading fails, the empty set
	 * stays and every lookup returns null without a retry.
	 */
	protected static String getAdminProperty(String name) {
		if (_adminProperties == null) {
			String wasHome = ThreadAnalyzer.getArg("was_home");
			String adminConfig = wasHome + "/bin/admin.config"; //$NON-NLS-1$
			_adminProperties = new Properties();
			try {
				_adminProperties.load(new FileInputStream(adminConfig));
			} catch (IOException e) {
				System.err.println(TAUtils.getNLSValue("ta.errmsg.CannotLoad", "Cannot load") + " " + adminConfig);
			} //$NON-NLS-2$ //$NON-NLS-1$
		}

		return _adminProperties.getProperty(name);
	}

	protected static void syntax() {
		System.out.println("ThreadAnalyzer"); //$NON-NLS-1$
		System.out.println("    " + TAUtils.getNLSValue("ta.string.syntax", "syntax") + ":"); //$NON-NLS-2$ //$NON-NLS-1$
		System.out.println("       { was_home=path to WebSphere (default from environment) }"); //$NON-NLS-1$ //$NON-NLS-1$
		System.out.println("       { serverName={servername | admin} }"); //$NON-NLS-1$
		System.out.println("       [ soapPort=portNumber (default is 8880) ]"); //$NON-NLS-1$
		System.out.println("       [ dumpOut=filename ] (default is temporary file)"); //$NON-NLS-1$
		System.out.println("       [ dumpWait=waitSeconds ] (time to wait for threaddump to complete) "); //$NON-NLS-1$
		System.out.println("       [ reportType={ TEXT | HTML | NONE } ( default is HTML ) ] "); //$NON-NLS-1$
		System.out.println("       [ logLevel={ERROR | DETAIL | DEBUG} ] (default:DETAIL)"); //$NON-NLS-1$
		System.out.println("       [ dumpIn=filename ]"); //$NON-NLS-1$
		System.out.println("       [ tmpDir={ dirname | SYSTEM } (default: SYSTEM) ]"); //$NON-NLS-1$
		System.out.println("       [ reportOut={ DEFAULT | filename } ] (default is [dumpOut].html) "); //$NON-NLS-1$
		System.out.println("       [ dbDriver={JDBC driver class name} ]"); //$NON-NLS-1$
		System.out.println("       [ dbURL={JDBC server/database URL} ]"); //$NON-NLS-1$
		System.out.println(); //$NON-NLS-1$
	}

	/**
	 * Lookup ignores case. An unregistered name prints "can't find" and returns null. A registered
	 * name with no value returns null silently.
	 */
	public static String getArg(String argVar) {
		String retVal = null;

		Arg arg = (Arg) _args.get(argVar.toUpperCase());
		if (arg != null)
			retVal = arg.get();
		else
			System.err.println(TAUtils.getNLSValue("ta.errmsg.CantFind", "can't find") + ": " + argVar.toUpperCase());

		return retVal;
	} //getArg

	public static void putArg(String argVar, String value) {
		_args.put(argVar.toUpperCase(), new Arg(value));
	}

	//parseArgs
	//Parse the arguments, and assign to private variables
	protected static void parseArgs(String args[]) {
		// Seeds every valid name with its default, or null, before reading the arguments. A
		// repeated argument keeps the last value.
		for (int i = 0; i < _validArgNames.length; i++) {
			String defaultValue = null;

			//Default to wait 45 seconds for thread dump
			if (_validArgNames[i].equals("dumpWait")) //$NON-NLS-1$
				{
				defaultValue = "45"; //$NON-NLS-1$
			}

			//Use default threadanalyzerdetail.xml file location if not specified
			if (_validArgNames[i].equals("detailXML")) //$NON-NLS-1$
				{
				defaultValue = "./threadanalyzerdetail.xml";
			}

			// Use default name for the report output file
			if (_validArgNames[i].equals("reportOut")) //$NON-NLS-1$
				{
				defaultValue = "default";
			}

			//Default report type is html
			if (_validArgNames[i].equals("reportType")) //$NON-NLS-1$
				{
				defaultValue = "html"; //$NON-NLS-1$
			}

			//Default log level is detail
			if (_validArgNames[i].equals("logLevel")) //$NON-NLS-1$
				{
				defaultValue = "detail"; //$NON-NLS-1$
			}

			//Analyze everything by default
			if (_validArgNames[i].equals("analyze")) //$NON-NLS-1$
				{
				defaultValue = "all"; //$NON-NLS-1$
			}

			// Use default name for the temporary directory
			if (_validArgNames[i].equals("tmpDir")) //$NON-NLS-1$
				{
				defaultValue = "SYSTEM"; //$NON-NLS-1$
			}

			//Use original dump style if not specified
			if (_validArgNames[i].equals("dumpType")) //$NON-NLS-1$
				{
				defaultValue = "old"; //$NON-NLS-1$
			}

			//Default soap port
			if (_validArgNames[i].equals("soapPort")) //$NON-NLS-1$
				{
				defaultValue = "8880"; //$NON-NLS-1$
			}

			_args.put(_validArgNames[i].toUpperCase(), new Arg(defaultValue));
		} //for

		String value = null;
		for (int i = 0; i < args.length; i++) {
			int offset = args[i].indexOf("=");
			// Arguments without '=' are skipped.
			if (offset <= -1)
				continue;
			String varName = args[i].substring(0, offset);

			if (_args.get(varName.toUpperCase()) != null) {
				value = null;
				if (args[i].toUpperCase().indexOf(varName.toUpperCase() + "=") == -1) { //$NON-NLS-1$
					syntax();
				}

				int j = args[i].indexOf("=");
				value = args[i].substring(j + 1);
				// An empty value prints usage but is still stored.
				if (value.length()
					<= 0)
					syntax();

				// Only an explicit logLevel changes _logLevel; the default string "detail" leaves
				// it at INFO. An unknown level prints usage and leaves the level unchanged, while
				// the text is still stored.
				if (varName.equalsIgnoreCase("logLevel")) //$NON-NLS-1$
					{
					if (value.equalsIgnoreCase("ERROR")) {
						_logLevel = ERROR;
					} else if (value.equalsIgnoreCase("WARN")) {
						_logLevel = WARNING;
					} else if (value.equalsIgnoreCase("INFO")) {
						_logLevel = INFO;
					} else if (value.equalsIgnoreCase("DETAIL")) {
						_logLevel = DETAIL;
					} else if (value.equalsIgnoreCase("DEBUG")) {
						_logLevel = DEBUG;
					} else {
						syntax();
					}

				}

				_args.put(varName.toUpperCase(), new Arg(value));
			} else
				{
				//Invalid argument
				System.out.println(TAUtils.getNLSValue("ta.errmsg.InvalidArg", "Invalid argument") + ": " + varName); //$NON-NLS-2$ //$NON-NLS-1$ //$NON-NLS-1$
			}
		} //for

		//Make sure user has specified *some* way to get the dump_File
		if ((getArg("servername") == null) && (getArg("dumpIn") == null)) //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			{
			System.err.println(TAUtils.getNLSValue("ta.errmsg.MustSpecifyServName", "serverName or dumpIn must be specified"));
			syntax();
			System.exit(1);
		}

		// Same key as was_home. When none was given, a WAS_HOME system property fills it in.
		value = getArg("WAS_HOME");

		if (value == null) {
			value = System.getProperty("WAS_HOME");
		}
		if (value != null) {
			_args.put("WAS_HOME", new Arg(value));
		}
	} //parseArgs

}
