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
   * The sections are consumed in a fixed order from one reader. The thread section is read first,
   * and the reader is then reset.
   */
  public void parse(DumpData d) throws Exception {
    logDebug("parse thread dump compatible with ca1411_20031011");
    try {
      if (_r.ready()) {
        // Unless the input is serverOut, the first line is read and discarded.
        if (!getArg("dumpInType").equalsIgnoreCase("serverOut")) {
          _r.readLine();
        }
        getThreadData(d);
        // Restarts from the top so the monitor sections are found wherever they fall relative to
        // the thread section.
        resetFileReader();
        getMonitorPoolStats(d);
        getMonitors(d);
        getHeapLockWaiters(d);
        // Reads the remaining input to its end.
        while (getLine(d)!=null) {}
      }
    }
    catch (Exception e) {
      logErr(TAUtils.getNLSValue("ta.errmsg.ExceptionWhileParsing", "exception while parsing line") + ": " + _lineNo + " -- " + _dumpInName);
      throw new TaException(_lineNo+"", e);
    }
  }

  private void getHeapLockWaiters(DumpData d)
    throws Exception {
      
      String line = getLine(d);
      if (line == null) {
        return;
      }

      // Matches "Heap lock" without a colon. Returns quietly if the input ends without it.
      while (line.indexOf("Heap lock")<0) {
      	line = getLine(d);
      	logInfo("examiningA: "+line);
	if (line==null) {
		return;
	}
      }

      line = getLine(d);
      logInfo("examiningB: "+line);
      // In this format the waiter list must start with "Waiting to be notified:"; otherwise no
      // HEAP_LOCK monitor is added.
      if (line == null || line.indexOf("Waiting to be notified:")<0) {
      	return;
      }

      Monitor m = d.addMonitor("HEAP_LOCK",1);
      // the waiters follow on the lines after the heap lock header

      line = getLine(d);
      logDebug(TAUtils.getNLSValue("ta.msg.HeapLockWaiters", "Heap lock waiters") + ": ");
      // Waiters are tab-indented lines, and the id is the text between the first '(' and the first
      // ')'.
      while (line != null && line.length()>0 && line.charAt(0)=='\t') { 
        logDebug(" -- "+line);
        String thdId = null;
        int idx1 = line.indexOf('(');
        thdId = line.substring(idx1+1, line.indexOf(')'));
        Thd t = d.getThd(thdId);
        m.addWaiter(t);
        logDebug("  *"+thdId+"*");
	line = getLine(d);
      }
  }

  private void getMonitorPoolStats(DumpData d)
    throws Exception {
      String line = null;
      // Expects "Monitor pool info:" to appear. The scan then continues, from that same line, up
      // to the "Monitor Pool Dump" header.
      for (line = getLine(d); 
           line.indexOf("Monitor pool info:")==-1;
           line = getLine(d)) {
      }
      for (; line != null && line.indexOf("Monitor Pool Dump")==-1; 
           line = getLine(d)) {
      }
  }

  private void getMonitors(DumpData d)
    throws Exception {

      boolean done = false;
      String line = null;

      // The line after the "Monitor Pool Dump" header is discarded.
      line = getLine(d);
      if (line==null) {
        return;
      }
      while (!done) {
      line = getLine(d);
        int idx1 = line.indexOf(':');
        String monitor = line.substring(0,idx1);
        monitor = monitor.trim();
        Monitor m = d.addMonitor(monitor,1);
        // The owner's id is inside the last "(...)" of the rest of the line.
        String rest = line.substring(idx1);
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

        // Waiter lines here are the quoted lines, and only those starting with a space are parsed.
        // The thread id comes from the last pair of parentheses.
        while (line.trim().length()>0 && line.trim().charAt(0)=='"') {
          if (line.length() > 0 && line.charAt(0) == ' ') {
            logDebug(" -- "+TAUtils.getNLSValue("ta.string.waiter", "waiter")+" "+line);
            String thdId = null;
            idx1 = line.lastIndexOf('(');
            thdId = line.substring(idx1+1, line.lastIndexOf(')'));
            logDebug("\ttid="+thdId);
            Thd t = d.getThd(thdId);
	    if (t == null) logInfo("Thd t is null !!! ");
            m.addWaiter(t);
          }
          line = getLine(d);
          // A blank line ends this monitor's waiter list.
          if (line.trim().length()==0) break;
        }
        // A blank line also ends the whole monitor section. Any other line is dropped, and the
        // next line is read as a new monitor.
        if (line.trim().equals("")) {
          done = true;
        }
      }
  }

  private void getThreadData(DumpData d)
    throws Exception {
      // Turned off for the thread section and turned back on only after it completes. An exception
      // leaves it false.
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
      // The thread section ends at "CL subcomponent" rather than "Monitor pool info:".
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
            
          // Header lines are recognised by a leading quote after trimming. Fields are cut the same
          // way: 13 characters past "sys_thread_t:", then state and prio.
          if (line.trim().length()>0 && line.trim().charAt(0)=='"') {
            int idx1 = line.indexOf('"');
            int idx2 = line.indexOf('"', idx1+1);
            String thdNm = line.substring(idx1+1,idx2);

            idx1 = line.indexOf("sys_thread_t:");
            String line2 = line.substring(idx1);
            idx2 = line2.indexOf(',');
            String threadId = line2.substring(13,idx2);

            idx1 = line.indexOf("state:") + 6 ;
            idx2 = line.indexOf(',', idx1);
            String state = line.substring(idx1,idx2);

            idx1 = line.indexOf("prio=");
            String priority = line.substring(idx1+5);

            logDebug(thdNm+" - "+threadId+" - "+state+" - "+priority);

            thd = d.addThd(thdNm, threadId, state, priority);

          } else if
            (line.trim().length()>3 && line.trim().substring(0,3).equals("at ")) {
            logDebug("Operating on: "+line);
                  String line2 = line.trim().substring(3);
          		boolean isNative = false;
          		String moduleName = null;
          		String lineno = null;

          		// define things for a StkEntry
          		int idx1 = line2.indexOf("(Native Method)");
          		if (idx1 > 0) {
          			isNative = true;
          			line2 = line2.substring(0,idx1);
          		} else {
          			idx1 = line2.indexOf("(");
          			idx1 += 1;
          			String moduleInfo = line2.substring(idx1);
          			line2 = line2.substring(0,idx1-1);
          			int idx2 = moduleInfo.indexOf(':');
          			if (idx2 > 0) {
          				lineno = moduleInfo.substring(idx2+1,
          						moduleInfo.indexOf(')',idx2));
          				moduleName = moduleInfo.substring(0,idx2);
          			} else {
          				idx2 = moduleInfo.indexOf('(');
          				if (idx2 == -1) idx2 = moduleInfo.indexOf(')');
          				moduleName = moduleInfo.substring(0,idx2);
          			}
          		}
          		String method = line2.substring(line2.lastIndexOf('.')+1);
          		String pkg = line2.substring(0, line2.lastIndexOf('.'));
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
