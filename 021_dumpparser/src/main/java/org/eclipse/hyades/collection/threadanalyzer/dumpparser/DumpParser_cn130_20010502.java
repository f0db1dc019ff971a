package org.eclipse.hyades.collection.threadanalyzer.dumpparser;

import org.eclipse.hyades.collection.threadanalyzer.DumpData;
import org.eclipse.hyades.collection.threadanalyzer.Monitor;
import org.eclipse.hyades.collection.threadanalyzer.StkEntry;
import org.eclipse.hyades.collection.threadanalyzer.TAUtils;
import org.eclipse.hyades.collection.threadanalyzer.TaException;
import org.eclipse.hyades.collection.threadanalyzer.Thd;

/**
 * Parser for a layout whose threads follow "Full thread dump Classic VM" in serverOut input, or
 * "Java Threads" otherwise.
 */
public class DumpParser_cn130_20010502 extends DumpParser 
{
	public void parse(DumpData d) 
		throws Exception 
	{
		logDebug(TAUtils.getNLSValue("ta.msg.ParsingDumpOutputFor.cn130",
							"parse thread dump compatible with cn130-20010502"));

		try
		{
			// When no input is ready, nothing is parsed.
			if (_r.ready())
			{
				// chomp admin console header
				if (!getArg("dumpInType").equalsIgnoreCase("serverOut"))
				{
					_r.readLine();
				}
				
				// construct thread model;
				// PRE: buffered reader is positioned immediately after admin console header;
				//		thread section is first to be parsed;
				//		monitor pool section (monitor pool info) follows the
				//		threads section and will be parsed after the threads.
				getThreadData(d);
				// Order matters: each call consumes lines up to its own end marker.
				getMonitorPoolStats(d);
				getMonitors(d);
				getHeapLockWaiters(d);
			}

		}
		catch(Exception e)
		{
			logErr(TAUtils.getNLSValue("ta.errmsg.ExceptionWhileParsing", "exception while parsing line") + ": " + _lineNo + " -- " + _dumpInName);
			throw new TaException(_lineNo + "", e);
		}
		
		return;
	}


	private void getHeapLockWaiters(DumpData d)
		throws Exception
	{
		String line = getLine(d);
		if (line == null)
			return;
		// There is no end-of-input check here, so a missing "Heap lock:" throws. Each skipped line
		// is logged.
		while (!(line.indexOf("Heap lock:") >= 0))
		{
			logDebug(line);
			line = getLine(d);
		}
		line = getLine(d);
		// Waiters are read only when "Waiting to enter:" directly follows the marker.
		if (line.indexOf("Waiting to enter:") >= 0) 
		{
			Monitor m = d.addMonitor("HEAP_LOCK", 1);

			line = getLine(d);
			logDebug( TAUtils.getNLSValue("ta.msg.HeapLockWaiters", "Heap lock waiters") + ": ");
			// Waiter lines start with a tab. The list must end with a non-empty line that has no
			// leading tab.
			while (line.charAt(0) == '\t')
			{
				logDebug(" -- " + line);
				String thdId =  null;
				int idx1 = line.indexOf('(');
				thdId = line.substring(idx1+1, line.indexOf(')'));	
				Thd t = d.getThd(thdId);
				m.addWaiter(t);  
				logDebug("  *" + thdId + "*");
				line = getLine(d);
			}
		}
	}


	private void getMonitorPoolStats(DumpData d)
		throws Exception
	{
		String line = null;
		// chomp until next block 
		line = getLine(d);
		// Skips through the first empty line or to end of input. The empty line is consumed.
		while ((line != null) && (line.length() > 0) )
		{
			line = getLine(d);
		}
	}
	
	
	private void getMonitors(DumpData d)
		throws Exception
	{
		boolean done = false;
		String line = null;
		// chomp one line
		line = getLine(d);
		// Two heading lines are discarded before the first monitor line.
		if (line == null)
			return;

		// chomp another line
		line = getLine(d);
		if (line == null)
			return;

		while (!done)
		{			
			line = getLine(d);

			int idx1 = line.indexOf(':');	
			// The monitor name is the text before the first ':'. A line without ':' throws.
			String monitor = line.substring(0, idx1);
			monitor.trim();
			Monitor m = d.addMonitor(monitor, 1);

			logDebug(" -" + TAUtils.getNLSValue("ta.string.monitor", "monitor") + " " + monitor);
			
			line = getLine(d);
			while (line.length() > 0 && line.charAt(0) == '\t')
			{
				// A "Waiting ..." heading is skipped so that the next tab-prefixed line is read as
				// a waiter.
				if (line.indexOf("Waiting to be notified") != -1 ||
					line.indexOf("Waiting to enter:") != -1)
					line = getLine(d);
				if (line.length() > 0 && line.charAt(0) == '\t')
				{
					logDebug(" -- " + TAUtils.getNLSValue("ta.string.waiter", "waiter") 
						    	+ " " + line);
					String thdId =  null;
					// Using the last parentheses keeps parentheses in a thread name from shifting
					// the id.
					idx1 = line.lastIndexOf('(');
					thdId = line.substring(idx1+1, line.lastIndexOf(')'));
					logDebug("\ttid=" + thdId);
					Thd t = d.getThd(thdId);
					m.addWaiter(t);
					line = getLine(d);		
				}
			}

			// An empty line after a monitor's waiters ends the monitor section.
			if (line.length()==0)
				// if done with this section, return
				done = true;
		}

		return;
	}

	private void getThreadData(DumpData d)
		throws Exception
	{
		
		String line = null;
		char firstChar = '\0';
		line = getLine(d);
		Thd thd = null;
			
		// if dump input type is admin console output, it starts 
		// with date, thread dump summary, list of threads
		if (getArg("dumpInType").equalsIgnoreCase("serverOut"))
		{
			// This branch has no end-of-input check, so a missing header throws.
			while (line.indexOf("Full thread dump Classic VM") == -1)
			{
				line = getLine(d);
			}	
		}
		// otherwise, chomp wsadmin prefix
		else
		{
			while (line != null && line.indexOf("Java Threads") == -1)
			{
				line = getLine(d);
			}	
		}

		while (line != null && line.indexOf("\"") == -1) 
			line = getLine(d);

		// parse threads while monitor pool section not found or eof
		while ((line != null) && (line.indexOf("Monitor pool info:") == -1))
		{
			// chomp admin console intro if exists
			while ((line != null) && (line.indexOf("\"") == -1) && 
				   (line.indexOf("Monitor pool info:") == -1))
			{
				line = getLine(d);
			}
			// add thread
			// """ - daemon prio=1 tid=1081f440 nid=8108 waiting condition [2f09b000..2f189bdc]"
			if ((line != null) && (line.indexOf("Monitor pool info:") != -1))
			{
				break;
			}

			// A thread's frames end at a blank line, "-- Native Stack", or a line containing
			// "--------------".
			while ((line != null) && (line.length() > 0) &&
				   (line.indexOf("-- Native Stack") == -1) && (line.indexOf("--------------") == -1) )
			{
				firstChar = line.charAt(0);
									// A header is recognised only by a leading space. For example,
									// ' "main" (TID:..., sys_thread_t:2fb28a48, state:R, ...)
									// prio=5' gives id "2fb28a48", state "R" and priority "5".
									if (firstChar == ' ')
				{
					// add thread to data
					// get thread name, id, state, priority
					//"thread name" (TID:000b9180, sys_thread_t:2fb28a48, state:R, natid:0x2a8028, analysis thread) prio=3
			
					int idx1 = line.indexOf('"');
					int idx2 = line.indexOf('"', idx1 + 1);
					String thdNm = line.substring(idx1+1, idx2);
						//cut prefix of thdID -- looks like: tid=00c08979
					//TID:00c08979, sys_thread_t:2fb31290, state:CW, native ID:38168, analysis thread prio=3
					idx1 = line.indexOf("sys_thread_t:");
					String line2 = line.substring(idx1);
					// The 13 below is the length of "sys_thread_t:", and the 6 further down is the
					// length of "state:".
					idx2 = line2.indexOf(',');
					// line2 2f5c315c, state:R, nid=8155, analysis thread k
					String threadId = line2.substring(13, idx2);
					// parse state
					idx1 = line.indexOf("state:") + 6;
					idx2 = line.indexOf(',', idx1);
					String state = line.substring(idx1, idx2);
				
					// parse priority
					idx1 = line.indexOf("prio=");
					String priority = line.substring(idx1 + 5);
						
					logDebug(thdNm + " - " + threadId + " - " + state + 
							" - " + priority);
					thd = d.addThd(thdNm, threadId, state, priority);
						
				}

				// read stack entries for this thd
				// -- java.lang.Object.wait(L:833)
				else if ((line.indexOf("...") == -1) && (line.indexOf(", sp =") == -1)
					 && (line.indexOf("javacore") == -1) )
					// 475f9b46 .. 2f906ff8 - skip these lines
				{
					//-- com/ibm/rmi/CORBA/rmiserial/ExtendedStub._invoke (Native Method)
					// -- com/ibm/rmi/CORBA/rmiserial/ExtendedStub.wait (L:91)

					String line2 = line.substring(4);
					// Any other line without "...", ", sp =" or "javacore" is a frame, with its
					// first four characters dropped. Only a header sets thd, so a header must come
					// first.
					boolean isNative = false;
					String moduleName = null;
					String lineno = null;

					// java.lang.Object.wait(Native Method)
					// java.lang.Object.wait(L:833)
					// java.io.BufferedReader.read(BufferedReader.java:148)

					int idx1 = line2.indexOf("(Native Method)");
					if (idx1 > 0)
					{
						isNative = true;
						line2 = line2.substring(0, idx1);
					}
					else
					{
						idx1 = line2.indexOf("(");
						String moduleInfo = line2.substring(idx1+1);
						line2 = line2.substring(0, idx1);
						
						// moduleInfo format:  L:833
						// java.lang.Object(L:1193)
						// java.lang.Object(Object.java:1193)
						int idx2 = moduleInfo.indexOf(':');
						// With a ':' present, the module is the text before it. For example,
						// "Object.java:1193)" gives "Object.java".
						if (idx2 > 0)
						{
							// get lineno
							lineno = moduleInfo.substring(
								idx2+1, moduleInfo.indexOf(')', idx2)-1);
							
							// get module name
							moduleName = moduleInfo.substring(0, idx2);
						}
						else
						{
							// Without ':', the module ends at '(' or, failing that, at ')'. With
							// neither present, substring throws.
							idx2 = moduleInfo.indexOf('(');
							if (idx2 == -1)
								idx2 = moduleInfo.indexOf(')');
							// java.lang.Object(Object.java
							moduleName = moduleInfo.substring(0, idx2);
						}							
					}
					
					// The split is at the last '.'. For example, "java.io.BufferedReader.read"
					// gives method "read" and class "java.io.BufferedReader".
					String method = line2.substring(line2.lastIndexOf('.') + 1);
					String pkg = line2.substring(0, line2.lastIndexOf('.'));

					int iLineNo = -1;
					if (lineno != null)
						iLineNo = Integer.parseInt(lineno);
					StkEntry se = new StkEntry(method, pkg, moduleName, iLineNo, isNative);
					logDebug("  -- " + pkg + " . " + method + " - " 
						+ " - " + moduleName + " - " + lineno + " - " + isNative);
					thd.addStackEntry(se);
				}
				
				line = getLine(d);
			}
		}
			
		return;
	}
	
}
