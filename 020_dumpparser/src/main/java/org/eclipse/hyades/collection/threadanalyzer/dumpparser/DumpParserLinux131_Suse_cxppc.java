/*
 * Builds a DumpData from an IBM Linux thread dump in two passes over the input. The first pass,
 * getThreadData, adds threads with their Java and native stack frames. After resetFileReader,
 * getMonitorPoolStats, getMonitors and getHeapLockWaiters read the monitor sections. Monitor
 * owners and waiters are resolved by thread id through d.getThd, so threads are added to d before
 * any monitor is read.
 */
package org.eclipse.hyades.collection.threadanalyzer.dumpparser;

import org.eclipse.hyades.collection.threadanalyzer.DumpData;
import org.eclipse.hyades.collection.threadanalyzer.Monitor;
import org.eclipse.hyades.collection.threadanalyzer.StkEntry;
import org.eclipse.hyades.collection.threadanalyzer.StkEntryNative;
import org.eclipse.hyades.collection.threadanalyzer.TAUtils;
import org.eclipse.hyades.collection.threadanalyzer.TaException;
import org.eclipse.hyades.collection.threadanalyzer.Thd;

/**
 * Implements a parser for the linux thread dumps.
 *
 */
public class DumpParserLinux131_Suse_cxppc extends DumpParser {
	public void parse(DumpData d) throws Exception {
		logDebug("parse thread dump compatible with IBM Linux/Suse cxppc build"); //$NON-NLS-1$
		try {
			// Nothing is parsed unless the reader reports input ready, and the first line is
			// dropped before the thread scan.
			if (_r.ready()) {
				_r.readLine();
				getThreadData(d);
				resetFileReader();
				getMonitorPoolStats(d);
				getMonitors(d);
				getHeapLockWaiters(d);

				while (getLine(d) != null) {
				} // read through rest of data
			}
		} catch (Exception e) {
			// The reported number is _lineNo plus one, and it also becomes the TaException
			// message, with the original exception as its cause.
			_lineNo++;
			logErr(TAUtils.getNLSValue("ta.errmsg.ExceptionWhileParsing", "exception while parsing line") //$NON-NLS-1$ //$NON-NLS-2$
					+ ": " + _lineNo + " -- "+_dumpInName); //$NON-NLS-1$ //$NON-NLS-2$
			throw new TaException("" + _lineNo, e); //$NON-NLS-1$ 
		}
	}

	/**
	 * Skips to the first line containing "Heap lock" and checks the next line. A HEAP_LOCK monitor
	 * is created only when that line is a "Waiting to enter:" or "Waiting to be notified" header.
	 * Each following tab-indented line then adds a waiter whose id lies between its first '(' and
	 * first ')'.
	 */
	private void getHeapLockWaiters(DumpData d) throws Exception {
		String line = getLine(d);

		if (line == null) {
			return;
		}

		while ((line != null) && (line.indexOf("Heap lock") < 0)) {
			logDebug(line);
			line = getLine(d);
		}

		line = getLine(d);

		if ((line != null) && ((line.indexOf("Waiting to enter:") >= 0) || (line.indexOf("Waiting to be notified") >= 0))) { //$NON-NLS-1$ //$NON-NLS-2$
			Monitor m = d.addMonitor("HEAP_LOCK", 1); //$NON-NLS-1$
			line = getLine(d);

			logDebug(TAUtils.getNLSValue("ta.msg.HeapLockWaiters", "Heap lock waiters") + ": "); //$NON-NLS-1$ //$NON-NLS-2$

			while ((line != null) && (line.length() > 0) && (line.charAt(0) == '	')) {
				logDebug(" -- " + line); //$NON-NLS-1$
				String thdId = null;
				int start = line.indexOf('(');
				thdId = line.substring(start + 1, line.indexOf(')'));

				Thd t = d.getThd(thdId);
				m.addWaiter(t);
				logDebug("  *" + thdId + "*"); //$NON-NLS-1$ //$NON-NLS-2$
				line = getLine(d);
			}
		}
	}

	/**
	 * Only moves the input forward, stopping on the "Monitor Pool Dump" line so that getMonitors
	 * starts just after it.
	 */
	private void getMonitorPoolStats(DumpData d) throws Exception {
		String line = null;
		line = getLine(d);

		while ((line != null) && (line.indexOf("Monitor Pool Dump") == -1)) { //$NON-NLS-1$
			line = getLine(d);
		}
	}

	/**
	 * Adds one monitor per entry line until a blank line, a "JVM System Monitor Dump" line or the
	 * end of input; entry lines containing "NULL" are skipped.
	 */
	private void getMonitors(DumpData d) throws Exception {
		boolean done = false;
		String line = null;

		line = getLine(d);

		if (line == null) {
			return;
		}

		while (!done) {
			line = getLine(d);
			done = (line == null);

			if ((line != null) && (line.indexOf("NULL") == -1)) { //$NON-NLS-1$

				if (line.indexOf("JVM System Monitor Dump") != -1) { //$NON-NLS-1$
					done = true;

					continue;
				}

				// The name is the trimmed text before the first ':'. For example, "  Lock@12:
				// owner "main" (0x1a)" gives "Lock@12", with owner id "0x1a".
				int pos = line.indexOf(':');
				String monitor = line.substring(0, pos);

				monitor = monitor.trim();

				Monitor m = d.addMonitor(monitor, 1);
				// The owner's id is inside the last "(...)" of the rest of the line.
				String rest = line.substring(pos);
				if (rest.indexOf("owner \"") != -1) { //$NON-NLS-1$
					m.setOwner(d.getThd(rest.substring(rest.lastIndexOf('(') + 1, rest.lastIndexOf(')'))));
				}
				logDebug(" -" + TAUtils.getNLSValue("ta.string.monitor", "monitor") + " " + monitor); //$NON-NLS-1$ //$NON-NLS-2$

				line = getLine(d);

				if ((line != null) && ((line.indexOf("Waiting to be notified") != -1)
						|| (line.indexOf("Waiting to enter:") != -1))) { //$NON-NLS-1$
					line = getLine(d);
				}

				// Waiter lines are those whose trimmed text starts with a quote; only those that
				// begin with a tab are recorded.
				while ((line != null) && (line.trim().length() > 0) && (line.trim().charAt(0) == '\"')) {
					if ((line.length() > 0) && (line.charAt(0) == '	')) {
						logDebug(" -- " + TAUtils.getNLSValue("ta.string.waiter", "waiter") + " " + line); //$NON-NLS-1$ //$NON-NLS-2$
						String thdId = null;

						pos = line.lastIndexOf('(');
						thdId = line.substring(pos + 1, line.lastIndexOf(')'));
						logDebug("	tid=" + thdId); //$NON-NLS-1$

						Thd t = d.getThd(thdId);
						m.addWaiter(t);
					}
					line = getLine(d);
				}

				// A blank line, the system monitor header or the end of the dump ends the monitor list.
				if ((line == null) || line.trim().equals("") || (line.indexOf("JVM System Monitor Dump") != -1)) //$NON-NLS-1$
				{
					done = true;
				}
			}
		}
	}

	/**
	 * Reads thread blocks from "Full thread dump" up to "CL subcomponent". A block is a
	 * "sys_thread_t" header, then Java frames up to a blank or "Native Stack of" line, then native
	 * frames up to "----". Frames go to the last thread added.
	 */
	private void getThreadData(DumpData d) throws Exception {
		String line = null;
		char firstChar = '\0';
		line = getLine(d);

		Thd thd = null;

		while (line.indexOf("Full thread dump") == -1) //$NON-NLS-1$
		{
			line = getLine(d);
		}

		/*
		 * Skip ahead to the first line containing a quoted thread name.
		 */
		while (line.indexOf("\"") == -1) //$NON-NLS-1$
		{
			line = getLine(d);
		}

		while ((line != null) && (line.indexOf("CL subcomponent") == -1)) //$NON-NLS-1$
		{
			while ((line != null) && (line.indexOf("sys_thread_t") == -1) && (line.indexOf("CL subcomponent") == -1)) //$NON-NLS-1$ //$NON-NLS-2$
			{
				line = getLine(d);
			}

			if ((line != null) && (line.indexOf("CL subcomponent") != -1)) { //$NON-NLS-1$
				break;
			}

			while ((line != null) && (line.length() > 0) && (line.indexOf("Native Stack of") == -1)) { //$NON-NLS-1$
				if (line.indexOf("sys_thread_t") != -1) { //$NON-NLS-1$
					// Fields are cut by position. For "main" (sys_thread_t:0x1234, state:R, native
					// ID:0x5) prio=5 this gives name main, id 0x1234 (the 13 characters of
					// "sys_thread_t:" are skipped), state R up to the next comma, and priority 5
					// (everything after "prio=").
					int start = line.indexOf('\"');
					int end = line.indexOf('\"', start + 1);
					String thdNm = line.substring(start + 1, end);
	
					start = line.indexOf("sys_thread_t:"); //$NON-NLS-1$
					String threadInfo = line.substring(start);
					end = threadInfo.indexOf(',');
					String threadId = threadInfo.substring(13, end);
	
					start = line.indexOf("state:") + 6; //$NON-NLS-1$
					end = line.indexOf(',', start);
					String state = line.substring(start, end);
					start = line.indexOf("prio=");
					String priority = line.substring(start + 5);
	
					logDebug(thdNm + " - " + threadId + " - " + state + " - " + priority); //$NON-NLS-1$ //$NON-NLS-2$
	
					thd = d.addThd(thdNm, threadId, state, priority);
				}
				else if ( (line.indexOf(" at ") != -1)
					&& (line.indexOf("...") == -1) 
					&& (line.indexOf(", sp =") == -1)
					&& (line.indexOf("javacore") == -1)
					)
				{
					String frame	= line.substring(line.indexOf(" at ")+4);
					boolean isNative = false;
					String moduleName = null;
					String lineno = null;

					int infoStart = frame.indexOf("(Native Method)");

					if (infoStart > 0)
					{
						isNative = true;
						frame = frame.substring(0, infoStart);
					}
					else
					{
						infoStart = frame.indexOf("(");
						infoStart++;
						String moduleInfo = frame.substring(infoStart);
			
						logDebug("Parsing moduleInfo: " + moduleInfo); //$NON-NLS-1$
						frame = frame.substring(0, infoStart-1);

						// "Object.java:429)" gives moduleName "Object.java" and lineno "429".
						// Without a colon, as in "Compiled Code)", the name runs to a '(' or else
						// to ')'.
						int nameEnd = moduleInfo.indexOf(':');
	
						if( nameEnd>0 )
						{
							lineno = moduleInfo.substring(nameEnd+1, moduleInfo.indexOf(')', nameEnd));
							moduleName = moduleInfo.substring(0, nameEnd);
							logDebug( "Found moduleName: "+moduleName+"  lineno: "+lineno);
						}
						else
						{
							nameEnd = moduleInfo.indexOf('(');

							if(nameEnd==-1)
							{
								nameEnd = moduleInfo.indexOf(')');
							}

							moduleName = moduleInfo.substring(0,nameEnd);

							logDebug( "Found moduleName: "+moduleName+"  and no line number...");
						}
					}

					// The last '.' splits the frame, so "java.lang.Object.wait" gives method
					// "wait" and pkg "java.lang.Object"; iLineNo stays -1 without a line number.
					String method = frame.substring(frame.lastIndexOf('.')+1);
					String pkg = frame.substring(0,frame.lastIndexOf('.'));
					int iLineNo = -1;
					if( lineno!=null )
						iLineNo = Integer.parseInt(lineno);
					StkEntry se = new StkEntry(method, pkg, moduleName, iLineNo, isNative);
					logDebug("  -- "+pkg+" . "+method+" - "+" - "+moduleName+" - "+lineno+" - "+isNative);
					
					thd.addStackEntry(se);
				}

				line = getLine(d);
			}

			// The line that ended the Java frames is skipped; native lines are then trimmed and
			// added until one contains "----".
			line = getLine(d);

			if (line != null) {
				while (line.indexOf("----") == -1) //$NON-NLS-1$
				{
					StkEntryNative sen = new StkEntryNative(null,line.trim());
					logDebug("  -- "+line); //$NON-NLS-1$

					thd.addStackEntryNative(sen);
					line = getLine(d);
				} 
			}
		}
	}
}
