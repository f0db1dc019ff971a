package org.eclipse.hyades.collection.threadanalyzer.dumpparser;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.hyades.collection.threadanalyzer.DirectedGraph;
import org.eclipse.hyades.collection.threadanalyzer.DumpData;
import org.eclipse.hyades.collection.threadanalyzer.Monitor;
import org.eclipse.hyades.collection.threadanalyzer.OrbThreadPool;
import org.eclipse.hyades.collection.threadanalyzer.StkEntry;
import org.eclipse.hyades.collection.threadanalyzer.TAUtils;
import org.eclipse.hyades.collection.threadanalyzer.TaGridElement;
import org.eclipse.hyades.collection.threadanalyzer.Thd;
import org.eclipse.hyades.collection.threadanalyzer.ThreadAnalyzer;

/**
 * Chooses the parser for a thread dump by its build, lets it read the dump, analyses the result
 * and writes the report. The parsers extend this class and are loaded by name.
 */
public class DumpParser {
	/**
	 * The index in this array becomes the log level, so the order must match ThreadAnalyzer's
	 * level constants.
	 */
	private static final String[] LOG_LEVELS = { "ERROR", "WARN", "INFO", "DETAIL", "DEBUG" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	protected BufferedReader _r = null;
	protected int _lineNo = 0;
	protected String _dumpInName = null;
	/**
	 * When off, lines are still counted but are not kept in DumpData._lines.
	 */
	protected boolean recordLineFlag = true;
	protected boolean newDump = false;

	/**
	 * Names are upper-cased when stored and when looked up, so argument names ignore case.
	 */
	private Hashtable _args = new Hashtable(); // upper-cased name -> value
	private int _logLevel = ThreadAnalyzer.INFO;

	public DumpParser() {
		super();
	}

	/**
	 * Command-line mode is the only mode, so both constructors behave alike.
	 */
	public DumpParser(boolean cmdLine) {
		this();
	}

	/**
	 * Reads the next line, counts it and records it in d unless recordLineFlag is off.
	 * @return the line, or null at the end of the dump
	 */
	protected String getLine(DumpData d) throws IOException {
		String line = _r.readLine();
		if (line != null) {
			_lineNo++;
			if (recordLineFlag)
				d.addLine(_lineNo, line);
		}
		return line;
	}

	protected void resetFileReader() throws IOException {
		_r.close();
		_r = new BufferedReader(new FileReader(_dumpInName));
		_lineNo = 0;
	}

	protected String getArg(String name) {
		return (String) _args.get(name.toUpperCase());
	}

	protected void logDebug(String message) {
		if (_logLevel >= ThreadAnalyzer.DEBUG)
			System.err.println("DEBUG: " + message); //$NON-NLS-1$
	}

	protected void logInfo(String message) {
		if (_logLevel >= ThreadAnalyzer.INFO)
			System.err.println("INFO: " + message); //$NON-NLS-1$
	}

	protected void logErr(String message) {
		System.err.println("ERROR: " + message); //$NON-NLS-1$
	}

	/**
	 * Overridden by each parser; this class knows no dump layout.
	 */
	public void parse(DumpData d) throws Exception {
		// Reached only when a parser does not override parse.
		throw new Exception(TAUtils.getNLSValue("ta.errmsg.UnsupportedDump", "unsupported thread dump") + ": " + _dumpInName); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param args name=value entries: logLevel, dumpIn, reportType, reportOut, analyze, StreamOut,
	 *            dumpInType
	 */
	public void doIt(String[] args) {
		// Stored before the arguments are read, so a dumpInType argument replaces it.
		_args.put("DUMPINTYPE", "file"); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < args.length; i++) {
			int idx = args[i].indexOf('=');
			// Entries without "=" or with an empty name are ignored. The value may itself contain
			// "=", and a later entry with the same name wins.
			if (idx > 0)
				_args.put(args[i].substring(0, idx).toUpperCase(), args[i].substring(idx + 1));
		}
		// An unknown or missing logLevel leaves INFO.
		for (int i = 0; i < LOG_LEVELS.length; i++)
			if (LOG_LEVELS[i].equalsIgnoreCase(getArg("logLevel"))) //$NON-NLS-1$
				_logLevel = i;
		_dumpInName = getArg("dumpIn"); //$NON-NLS-1$

		DumpParser p = null;
		DumpData d = new DumpData();
		try {
			// choose reads the file with its own reader, and the chosen parser then reads it again
			// from the start.
			p = choose();
			if (p == null) {
				logErr(TAUtils.getNLSValue("ta.errmsg.UnsupportedDump", "unsupported thread dump") + ": " + _dumpInName); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
			// The chosen parser gets this one's arguments, level and file name. Its reader is
			// opened here, not by the parser.
			p._args = _args;
			p._logLevel = _logLevel;
			p._dumpInName = _dumpInName;
			p._r = new BufferedReader(new FileReader(_dumpInName));
			try {
				p.parse(d);
			} finally {
				// The reader is closed even when parse throws.
				p._r.close();
			}
		} catch (Exception e) {
			// A parse failure is logged and no report is written.
			logErr(e.toString());
			return;
		}

		try {
			analyze(d);
		} catch (Exception e) {
			// Analysis and report failures are logged, not thrown.
			logErr(e.toString());
		}
	}

	/**
	 * The parser follows from the build id in the first "Full thread dump" line.
	 * @return the parser, or null for an unknown layout
	 */
	private DumpParser choose() throws Exception {
		BufferedReader r = new BufferedReader(new FileReader(_dumpInName));
		String line = r.readLine();
		// Only the first "Full thread dump" line counts; later dumps in the file do not change the
		// parser.
		while (line != null && line.indexOf("Full thread dump") == -1) //$NON-NLS-1$
			line = r.readLine();
		r.close();
		if (line == null || line.indexOf("build ") == -1) //$NON-NLS-1$
			return null;
		// Example: "(build cn130-20010502, native threads)" gives the build cn130-20010502 and the
		// prefix cn130.
		String build = line.substring(line.indexOf("build ") + 6).split("[,) ]")[0]; //$NON-NLS-1$ //$NON-NLS-2$
		String prefix = build.split("-")[0]; //$NON-NLS-1$
		String name = null;
		// cxppc builds are told apart by the end of their prefix, 141 or 131. Any other build has
		// no parser.
		if (build.startsWith("cn130")) //$NON-NLS-1$
			name = "DumpParser_cn130_20010502"; //$NON-NLS-1$
		else if (build.startsWith("ca131") || build.startsWith("cn131")) //$NON-NLS-1$ //$NON-NLS-2$
			name = "DumpParser_ca131_20020722"; //$NON-NLS-1$
		else if (build.startsWith("ca14") || build.startsWith("cn14")) //$NON-NLS-1$ //$NON-NLS-2$
			name = "DumpParser_ca1411_20031011"; //$NON-NLS-1$
		else if (build.startsWith("cxppc") && prefix.endsWith("141")) //$NON-NLS-1$ //$NON-NLS-2$
			name = "DumpParserLinux141_Suse_cxppc"; //$NON-NLS-1$
		else if (build.startsWith("cxppc") && prefix.endsWith("131")) //$NON-NLS-1$ //$NON-NLS-2$
			name = "DumpParserLinux131_Suse_cxppc"; //$NON-NLS-1$
		if (name == null)
			return null;
		// Parsers are found by name in this package and need a no-argument constructor reachable
		// from here. A missing class throws, and doIt logs it.
		return (DumpParser) Class.forName(DumpParser.class.getPackage().getName() + "." + name).getDeclaredConstructor().newInstance(); //$NON-NLS-1$
	}

	/**
	 * Finds the deadlocks and the ORB thread pool's tops of stack, then writes the report.
	 */
	private void analyze(DumpData d) throws IOException {
		// Rebuilt on each analysis. Threads without Java frames are left out of it.
		d._threadsByTOS = new Hashtable();
		Hashtable tids = new Hashtable();
		DirectedGraph graph = new DirectedGraph(d._threads);
		for (int i = 0; i < d._threadList.size(); i++) {
			Thd t = (Thd) d._threadList.elementAt(i);
			graph.addVertex(t);
			// Maps each sys_thread_t text to itself.
			tids.put(t._threadId, t._threadId);
			if (t.getStack().isEmpty())
				continue;
			String tos = ((StkEntry) t.getStack().firstElement()).getName();
			if (d._threadsByTOS.get(tos) == null)
				d._threadsByTOS.put(tos, new Vector());
			((Vector) d._threadsByTOS.get(tos)).add(t);
		}
		for (int i = 0; i < d._monitors.size(); i++) {
			Monitor m = (Monitor) d._monitors.elementAt(i);
			// A monitor without an owner adds no edges. Each waiter is paired with the owner
			// through the monitor.
			for (int w = 0; m._owner != null && w < m._waiters.size(); w++)
				graph.addEdge(m, m._owner, m._waiters.elementAt(w));
		}
		graph.findCircularPattern();
		graph.putReversedTid(tids);
		Vector deadlocks = graph.getNotNullPairs();
		// All of this runs before the report type is checked, so reportType=NONE still does the
		// whole analysis.
		OrbThreadPool pool = new OrbThreadPool(d);

		String reportType = getArg("reportType"); //$NON-NLS-1$
		// NONE returns without opening any output.
		if ("NONE".equalsIgnoreCase(reportType)) //$NON-NLS-1$
			return;
		boolean html = "HTML".equalsIgnoreCase(reportType); //$NON-NLS-1$
		// Any StreamOut value, even an empty one, writes to System.out. Otherwise reportOut names
		// the file, which is replaced.
		PrintStream out = getArg("StreamOut") != null ? System.out : new PrintStream(new FileOutputStream(getArg("reportOut"))); //$NON-NLS-1$ //$NON-NLS-2$
		if (html)
			out.println("<html><head><title>Thread Analysis: " + escape(_dumpInName) + "</title></head><body>"); //$NON-NLS-1$ //$NON-NLS-2$

		Vector lines = new Vector();
		// A TreeMap lists the states in sorted order, e.g. {CW=2, R=1}. A null state would throw
		// here.
		TreeMap states = new TreeMap();
		for (int i = 0; i < d._threadList.size(); i++) {
			String state = ((Thd) d._threadList.elementAt(i)).getState();
			Integer n = (Integer) states.get(state);
			states.put(state, new Integer(n == null ? 1 : n.intValue() + 1));
		}
		lines.add("Threads: " + d._threadList.size()); //$NON-NLS-1$
		lines.add("Monitors: " + d._monitors.size()); //$NON-NLS-1$
		lines.add("Threads per state: " + states); //$NON-NLS-1$
		lines.add("Deadlock exists: " + graph.getDeadlockExists()); //$NON-NLS-1$
		for (int i = 0; i < d._threadList.size(); i++)
			lines.addAll(((Thd) d._threadList.elementAt(i)).format(1, true));
		section(out, html, TAUtils.getNLSValue("ta.string.OverallThreadAnalysis", "Overall Thread Analysis"), lines); //$NON-NLS-1$

		lines = new Vector();
		for (int i = 0; i < d._monitors.size(); i++)
			lines.addAll(((Monitor) d._monitors.elementAt(i)).format(1, false));
		section(out, html, TAUtils.getNLSValue("ta.string.Monitors", "Monitors"), lines); //$NON-NLS-1$
		// Plain text gets no title for this section. In HTML its lines are cast, so they must be
		// Strings.
		section(out, html, html ? "Deadlock Detection Report" : null, deadlocks); //$NON-NLS-1$

		// With no lines, only the heading is written, and the grid follows it directly.
		section(out, html, TAUtils.getNLSValue("ta.string.OrbThreadPool", "ORB Thread Pool"), new Vector()); //$NON-NLS-1$
		Object[] headers = pool.getTosGridHeaders();
		TaGridElement[][] grid = pool.getTosGrid();
		// A null grid means there are no ORB threads, and no headers are written.
		if (grid == null)
			out.println(TAUtils.getNLSValue("ta.msg.NoOrbThreads", "No ORB threads.")); //$NON-NLS-1$
		else if (!html) {
			out.println(join(headers, " | ")); //$NON-NLS-1$
			for (int i = 0; i < grid.length; i++)
				out.println(join(grid[i], " | ")); //$NON-NLS-1$
		} else {
			out.println("<table border=\"1\">"); //$NON-NLS-1$
			out.println("<tr><th>" + join(headers, "</th><th>") + "</th></tr>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			for (int i = 0; i < grid.length; i++) {
				out.print("<tr>"); //$NON-NLS-1$
				for (int c = 0; c < grid[i].length; c++)
					out.print("<td title=\"" + escape(grid[i][c].getTip()).replace("\"", "&quot;") + "\">" + escape(grid[i][c].toString()) + "</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				out.println("</tr>"); //$NON-NLS-1$
			}
			out.println("</table>"); //$NON-NLS-1$
		}
		if (html)
			out.println("</body></html>"); //$NON-NLS-1$
		// System.out is only flushed, because closing it would end the process's later output.
		if (out == System.out)
			out.flush();
		else
			out.close();
	}

	/**
	 * Writes a section's title, when there is one, and its lines: plain, or in HTML as a heading
	 * and preformatted text.
	 */
	private void section(PrintStream out, boolean html, String title, Vector lines) {
		if (title != null)
			out.println(html ? "<h2>" + escape(title) + "</h2>" : "\n" + title); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// An empty section writes only its title, with no empty <pre>.
		if (lines.isEmpty())
			return;
		if (html)
			out.println("<pre>"); //$NON-NLS-1$
		for (int i = 0; i < lines.size(); i++)
			out.println(html ? escape((String) lines.elementAt(i)) : lines.elementAt(i));
		if (html)
			out.println("</pre>"); //$NON-NLS-1$
	}

	private static String join(Object[] cells, String separator) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < cells.length; i++)
			sb.append(i == 0 ? "" : separator).append(cells[i]); //$NON-NLS-1$
		return sb.toString();
	}

	private static String escape(String s) {
		// "&" is replaced first so the ampersands of the added entities stay single. Quotes are
		// left to the callers.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}
}
