/*
 * Reads a thread dump in two passes and fills a DumpData with threads, their Java and native stack
 * frames, monitors with owners and waiters, and the heap lock's waiters. The first pass,
 * getThreadData, runs with recordLineFlag cleared. After it, resetFileReader is called, and the
 * monitor pool skip, the monitor list and the heap lock section follow in that order, each step
 * starting where the last stopped. Threads are added by id before the monitor steps look them up
 * by that id.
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
* The DumpParser_ca1411_20031011 provides for parsing of dumps from
* ca1411_20031011.
*/
public class DumpParser_ca1411_20031011 extends DumpParser {

  public DumpParser_ca1411_20031011() {
    newDump = true;
  }

  /**
   * Unless dumpInType is "serverOut" (any case), the first line is dropped. The final loop reads
   * and drops every line still left after the heap lock step. Errors are logged and rethrown as a
   * TaException that carries the line number.
   */
  public void parse(DumpData d) throws Exception {
    logDebug("parse thread dump compatible with ca1411_20031011");
    try {
      if (_r.ready()) {
        if (!getArg("dumpInType").equalsIgnoreCase("serverOut")) {
          _r.readLine();
        }
        getThreadData(d);
        resetFileReader();
        getMonitorPoolStats(d);
        getMonitors(d);
        getHeapLockWaiters(d);
        while (getLine(d)!=null) {}
      }
    }
    catch (Exception e) {
      logErr(TAUtils.getNLSValue("ta.errmsg.ExceptionWhileParsing", "exception while parsing line") + ": " + _lineNo + " -- " + _dumpInName);
      throw new TaException(_lineNo+"", e);
    }
  }

  /**
   * This step looks for "Heap lock" without a colon, and it needs "Waiting to be notified:" on the
   * next line before it adds a HEAP_LOCK monitor. It returns with nothing added if input ends
   * first. Waiters are tab-led lines whose id lies between the first '(' and the first ')'.
   */
  private void getHeapLockWaiters(DumpData d)
    throws Exception {
      
      String line = getLine(d);
      if (line == null) {
        return;
      }

      while (line.indexOf("Heap lock")<0) {
      	line = getLine(d);
      	logInfo("examiningA: "+line);
	if (line==null) {
		return;
	}
      }

      line = getLine(d);
      logInfo("examiningB: "+line);
      if (line == null || line.indexOf("Waiting to be notified:")<0) {
      	return;
      }

      Monitor m = d.addMonitor("HEAP_LOCK",1);
      // the waiters follow on the lines after the heap lock header

      line = getLine(d);
      logDebug(TAUtils.getNLSValue("ta.msg.HeapLockWaiters", "Heap lock waiters") + ": ");
      while (line != null && line.length()>0 && line.charAt(0)=='\t') { 
        logDebug(" -- "+line);
        String thdId = null;
        int start = line.indexOf('(');
        thdId = line.substring(start+1, line.indexOf(')'));
        Thd t = d.getThd(thdId);
        m.addWaiter(t);
        logDebug("  *"+thdId+"*");
	line = getLine(d);
      }
  }

  /**
   * Advances past "Monitor pool info:" and then past the "Monitor Pool Dump" line, so getMonitors
   * starts at the line after it.
   */
  private void getMonitorPoolStats(DumpData d)
    throws Exception {
      String line = null;
      for (line = getLine(d); 
           line.indexOf("Monitor pool info:")==-1;
           line = getLine(d)) {
      }
      for (; line != null && line.indexOf("Monitor Pool Dump")==-1; 
           line = getLine(d)) {
      }
  }

  /**
   * Drops one line, then reads one monitor per pass. The name is the trimmed text before the first
   * ':', and the owner id is the text in the last "(...)". A blank line after a monitor's waiters
   * ends the scan; any other line there is dropped before the next header.
   */
  private void getMonitors(DumpData d)
    throws Exception {

      boolean done = false;
      String line = null;

      line = getLine(d);
      if (line==null) {
        return;
      }
      while (!done) {
      line = getLine(d);
        int pos = line.indexOf(':');
        String monitor = line.substring(0,pos);
        monitor = monitor.trim();
        Monitor m = d.addMonitor(monitor,1);
        // The owner's id is inside the last "(...)" of the rest of the line.
        String rest = line.substring(pos);
        if (rest.indexOf("owner \"")!=-1) {
          m.setOwner(d.getThd(rest.substring(rest.lastIndexOf('(')+1, rest.lastIndexOf(')'))));
        }

        if (m==null) logInfo("#1 monitor m is null !!! ");

        logDebug(" -"+TAUtils.getNLSValue("ta.string.monitor", "monitor")+" "+monitor);

        //check the next line after a monitor definition
        line = getLine(d);
        //skip past the "Waiting to ..." header lines
        if ((line.indexOf("Waiting to be notified")!=-1) ||
            (line.indexOf("Waiting to enter:")!=-1)) {
            line = getLine(d);
        }

        // Waiter lines start with '"' once trimmed, but only those whose raw text begins with a
        // space are added, with the id taken from the last "(...)". A blank line ends the list.
        while (line.trim().length()>0 && line.trim().charAt(0)=='"') {
          if (line.length() > 0 && line.charAt(0) == ' ') {
            logDebug(" -- "+TAUtils.getNLSValue("ta.string.waiter", "waiter")+" "+line);
            String thdId = null;
            pos = line.lastIndexOf('(');
            thdId = line.substring(pos+1, line.lastIndexOf(')'));
            logDebug("\ttid="+thdId);
            Thd t = d.getThd(thdId);
	    if (t == null) logInfo("Thd t is null !!! ");
            m.addWaiter(t);
          }
          line = getLine(d);
          if (line.trim().length()==0) break;
        }
        if (line.trim().equals("")) {
          done = true;
        }
      }
  }

  /**
   * Clears recordLineFlag for this pass and sets it again at the end. Starting at the first quoted
   * line after "Full thread dump Classic VM", thread blocks are read until "CL subcomponent" or
   * the end of input.
   */
  private void getThreadData(DumpData d)
    throws Exception {
      recordLineFlag = false;

      String line = null;

      line = getLine(d);
      Thd thd = null;

      while (line.indexOf("Full thread dump Classic VM")==-1) {
        line = getLine(d);
      }
      while (line.indexOf("\"")==-1) {
        line = getLine(d);
      }
      while (line != null && line.indexOf("CL subcomponent")==-1) {
        while (line != null && line.indexOf("\"")==-1
		&& line.indexOf("CL subcomponent")==-1) {
        	line = getLine(d);
        }
	if (line != null && line.indexOf("CL subcomponent")!=-1) {
	  break;
        }
        while (line != null && line.length() > 0
		&& line.indexOf("Native Stack")==-1) {
            
          // For '"main" ... sys_thread_t:abc, state:R, prio=5' the id is "abc" (13 is the length
          // of "sys_thread_t:"), the state is "R", and the priority is all the text after "prio=".
          if (line.trim().length()>0 && line.trim().charAt(0)=='"') {
            int start = line.indexOf('"');
            int end = line.indexOf('"', start+1);
            String thdNm = line.substring(start+1,end);

            start = line.indexOf("sys_thread_t:");
            String threadInfo = line.substring(start);
            end = threadInfo.indexOf(',');
            String threadId = threadInfo.substring(13,end);

            start = line.indexOf("state:") + 6 ;
            end = line.indexOf(',', start);
            String state = line.substring(start,end);

            start = line.indexOf("prio=");
            String priority = line.substring(start+5);

            logDebug(thdNm+" - "+threadId+" - "+state+" - "+priority);

            thd = d.addThd(thdNm, threadId, state, priority);

          } else if
            (line.trim().length()>3 && line.trim().substring(0,3).equals("at ")) {
            logDebug("Operating on: "+line);
                  String frame = line.trim().substring(3);
          		boolean isNative = false;
          		String moduleName = null;
          		String lineno = null;

          		// define things for a StkEntry
          		int infoStart = frame.indexOf("(Native Method)");
          		if (infoStart > 0) {
          			isNative = true;
          			frame = frame.substring(0,infoStart);
          		} else {
          			infoStart = frame.indexOf("(");
          			infoStart += 1;
          			String moduleInfo = frame.substring(infoStart);
          			frame = frame.substring(0,infoStart-1);
          			int nameEnd = moduleInfo.indexOf(':');
          			if (nameEnd > 0) {
          				lineno = moduleInfo.substring(nameEnd+1,
          						moduleInfo.indexOf(')',nameEnd));
          				moduleName = moduleInfo.substring(0,nameEnd);
          			} else {
          				// Without a ':' the module ends at the next '(' or else ')', so "(Compiled
          				// Code)" gives "Compiled Code".
          				nameEnd = moduleInfo.indexOf('(');
          				if (nameEnd == -1) nameEnd = moduleInfo.indexOf(')');
          				moduleName = moduleInfo.substring(0,nameEnd);
          			}
          		}
          		String method = frame.substring(frame.lastIndexOf('.')+1);
          		String pkg = frame.substring(0, frame.lastIndexOf('.'));
          		int iLineNo = -1;
          		if (lineno != null) {
          			iLineNo = Integer.parseInt(lineno);
          		}
          		StkEntry se = new StkEntry(method, pkg, moduleName, iLineNo,
          				isNative);
          		logDebug("  -- "+pkg+" . "+method+" - "
          				+" - "+moduleName+" - "
          				+lineno+" - "+isNative);
          		thd.addStackEntry(se);

                  } 
            line = getLine(d);
        }
        //skip line
        line = getLine(d);
        //check the next line
        line = getLine(d);
        // After a block ends at "Native Stack" or an empty line, two lines are read. From the
        // second one on, each non-blank line, trimmed, is stored as a native frame of the current
        // thread until a blank line.
        while (line.trim().length()>0) {
        	StkEntryNative sen = new StkEntryNative(null, line.trim());
        	logDebug("  -- "+line);
        	thd.addStackEntryNative(sen);
        	line = getLine(d);
        }
      }
      recordLineFlag = true;
  }
}
