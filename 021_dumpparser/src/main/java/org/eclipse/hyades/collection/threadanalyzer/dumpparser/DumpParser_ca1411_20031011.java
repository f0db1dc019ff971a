package org.eclipse.hyades.collection.threadanalyzer.dumpparser;

import org.eclipse.hyades.collection.threadanalyzer.DumpData;
import org.eclipse.hyades.collection.threadanalyzer.Monitor;
import org.eclipse.hyades.collection.threadanalyzer.StkEntry;
import org.eclipse.hyades.collection.threadanalyzer.StkEntryNative;
import org.eclipse.hyades.collection.threadanalyzer.TAUtils;
import org.eclipse.hyades.collection.threadanalyzer.TaException;
import org.eclipse.hyades.collection.threadanalyzer.Thd;

/**
 * Parser for a layout where frames start with "at " and each thread is followed by a native stack
 * block.
 */
public class DumpParser_ca1411_20031011 extends DumpParser 
{
	public DumpParser_ca1411_20031011()
	{
		newDump = true;
	}
	public void parse(org.eclipse.hyades.collection.threadanalyzer.DumpData d) 
		throws Exception 
	{
		logDebug("parse thread dump compatible with ca1411_20031011");

		try
		{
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
				// The monitor steps below find their sections by marker text, not by where thread
				// parsing stopped.
				resetFileReader();
				getMonitorPoolStats(d);
				getMonitors(d);
				getHeapLockWaiters(d);
				// Drains the remaining input after all sections are read.
				while (getLine(d) != null)
					;
			}

		}
		catch(Exception e)
		{
			logErr(TAUtils.getNLSValue("ta.errmsg.ExceptionWhileParsing", "exception while parsing line") + ": " + _lineNo + " -- " + _dumpInName);
			throw new org.eclipse.hyades.collection.threadanalyzer.TaException(_lineNo + "", e);
		}
		
		return;
	}


	private void getHeapLockWaiters(org.eclipse.hyades.collection.threadanalyzer.DumpData d)
		throws Exception
	{
		String line = getLine(d);
		if (line == null)
			return;
		// The marker here has no colon. End of input during the search returns without adding a
		// monitor.
		while (!(line.indexOf("Heap lock") >= 0))
		{
			line = getLine(d);
			logInfo("examiningA: " + line);
			if (line==null)
				return;
		}

		line = getLine(d);
		logInfo("examiningB: " + line);
		// In this layout, waiters follow "Waiting to be notified:". Any other text adds nothing.
		if (line.indexOf("Waiting to be notified:") >= 0) 
		{
			org.eclipse.hyades.collection.threadanalyzer.Monitor m = 
				d.addMonitor("HEAP_LOCK", 1);

			line = getLine(d);
			logDebug( TAUtils.getNLSValue("ta.msg.HeapLockWaiters", "Heap lock waiters") + ": ");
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


	private void getMonitorPoolStats(org.eclipse.hyades.collection.threadanalyzer.DumpData d)
		throws Exception
	{
		String line = null;
		// chomp until monitor pool info section
		line = getLine(d);
		// There is no null check here. Input lacking "Monitor pool info:" throws, and parse
		// reports the line number.
		while (line.indexOf("Monitor pool info:") == -1)
		{
			line = getLine(d);
		}
		// chomp until next block 
		while ((line != null) && (line.indexOf("Monitor Pool Dump") == -1))
		{
			line = getLine(d);
		}
	}
	
	
	private void getMonitors(org.eclipse.hyades.collection.threadanalyzer.DumpData d)
		throws Exception
	{
		boolean done = false;
		String line = null;
		line = getLine(d);
		if (line == null)
			return;
		
		while (!done)
		{
			line = getLine(d);
			
			int idx1 = line.indexOf(':');	
			// The monitor name is the text before the first ':'.
			String monitor = line.substring(0, idx1);
			monitor.trim();
			org.eclipse.hyades.collection.threadanalyzer.Monitor m = 
				d.addMonitor(monitor, 1);
			if (m==null)
				logInfo("#1 monitor m is null !!! ");
			logDebug(" -" + TAUtils.getNLSValue("ta.string.monitor", "monitor") + " " + monitor);
			
			line = getLine(d);
			// At most one "Waiting ..." heading is skipped before the waiters.
			if (line.indexOf("Waiting to be notified") != -1 ||
				line.indexOf("Waiting to enter:") != -1)
				line = getLine(d);
			// Waiter lines start with a double quote once trimmed. The block ends at a blank line.
			while (((line.trim().length() > 0) && (line.trim().charAt(0) == '"')) )
			{
				if (line.length() > 0 && line.charAt(0) == ' ')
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
					if (t==null)
						logInfo("Thd t is null !!! ");					
					m.addWaiter(t);
					line = getLine(d);		
				}
				if (line.trim().length()==0)
					break;
			}
			// A blank line after a monitor's waiters ends the whole monitor section.
			if (line.trim().equals(""))
				// if done with this section, return
				done = true;
		}

		return;
	}
	private void getThreadData(org.eclipse.hyades.collection.threadanalyzer.DumpData d)
		throws Exception
	{
		// Cleared for the thread section and set back to true only on a normal return.
		recordLineFlag = false;
		String line = null;
		char firstChar = '\0';
		line = getLine(d);
		String priority;
		org.eclipse.hyades.collection.threadanalyzer.Thd thd = null;
			
		// skip over prefix
		while (line.indexOf("Full thread dump Classic VM") == -1)
		{
			line = getLine(d);
		}	
		while (line.indexOf("\"") == -1)
		{
			line = getLine(d);
		}

		// parse threads while class loader section not found or eof
		while ((line != null) && (line.indexOf("CL subcomponent") == -1))
		{
			// chomp admin console intro if exists
			while ((line != null) && (line.indexOf("\"") == -1) && 
				   (line.indexOf("CL subcomponent") == -1))
			{
				line = getLine(d);
			}
			// add thread
			// """ - daemon prio=1 tid=1081f440 nid=8108 waiting condition [2f09b000..2f189bdc]"
	   		if ((line != null) && (line.indexOf("CL subcomponent") != -1))
			{
				break;
			}

			while ((line != null) && (line.length() > 0) &&
				   (line.indexOf("Native Stack") == -1) )
			{
				// A header's first non-blank character is a double quote. For example, '"main"
				// (TID:..., sys_thread_t:2fb28a48, state:R, ...) prio=5' gives id "2fb28a48",
				// state "R" and priority "5".
				if ((line.trim().length() > 0) && (line.trim().charAt(0) == '"') )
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
					priority = line.substring(idx1 + 5);
						
					logDebug(thdNm + " - " + threadId + " - " + state + 
							" - " + priority);
					thd = d.addThd(thdNm, threadId, state, priority);
						
				}

				// read stack entries for this thd
				// -- java.lang.Object.wait(L:833)
				else if ((line.trim().length() > 3) && (line.trim().substring(0,3).equals("at ")))
				{
					//-- com/ibm/rmi/CORBA/rmiserial/ExtendedStub._invoke (Native Method)
					// -- com/ibm/rmi/CORBA/rmiserial/ExtendedStub.wait (L:91)
logDebug("Operating on: " + line);
					// Drops the leading "at ". For example, "at java.lang.Object.wait(Native
					// Method)" gives native method "wait" in "java.lang.Object".
					String line2 = line.trim().substring(3);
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
					
					String method = line2.substring(line2.lastIndexOf('.') + 1);
					String pkg = line2.substring(0, line2.lastIndexOf('.'));
	
					int iLineNo = -1;
					// -1 means no line number. A non-numeric value throws NumberFormatException.
					if (lineno != null)
						iLineNo = Integer.parseInt(lineno);
					org.eclipse.hyades.collection.threadanalyzer.StkEntry se = 
						new org.eclipse.hyades.collection.threadanalyzer.StkEntry(method, pkg, moduleName, iLineNo, isNative);
					logDebug("  -- " + pkg + " . " + method + " - " 
								+ " - " + moduleName + " - " + lineno + " - " + isNative);
					// Only a header sets thd, so frames must follow a header.
					thd.addStackEntry(se);
				}
				
				line = getLine(d);
			}
			// Together with the for-loop initializer, this skips two lines after the line that
			// ended the Java frames.
			line = getLine(d);
			// read native stack entries until blank line
			for (line = getLine(d); line.trim().length()>0; line = getLine(d))
			{
				StkEntryNative sen = new StkEntryNative(null, line.trim());
				logDebug("  -- " + line);
				thd.addStackEntryNative(sen);
			}
		}
		
		recordLineFlag = true;
		
		return;
	}
	
}
