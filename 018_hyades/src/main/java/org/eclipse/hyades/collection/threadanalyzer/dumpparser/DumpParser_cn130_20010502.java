/*
 * Reads a thread dump line by line and fills a DumpData with threads, their Java stack frames,
 * monitors with owners and waiters, and the heap lock's waiters. parse runs four steps in a fixed
 * order over one shared reader, and each step starts at the line where the last one stopped. The
 * marker that opens the thread section depends on the dumpInType argument. The pool step only
 * skips up to the first empty line.
 */
package org.eclipse.hyades.collection.threadanalyzer.dumpparser;

import org.eclipse.hyades.collection.threadanalyzer.DumpData;
import org.eclipse.hyades.collection.threadanalyzer.Monitor;
import org.eclipse.hyades.collection.threadanalyzer.StkEntry;
import org.eclipse.hyades.collection.threadanalyzer.TAUtils;
import org.eclipse.hyades.collection.threadanalyzer.TaException;
import org.eclipse.hyades.collection.threadanalyzer.Thd;

/**
 * Parses thread dumps compatible with cn130-20010502.
 */
public class DumpParser_cn130_20010502 extends DumpParser {

  /**
   * Unless dumpInType is "serverOut" (any case), the first line is dropped. Errors are logged with
   * the line number and dump name, then rethrown as a TaException that holds the line number.
   */
  public void parse(DumpData d) throws Exception {
    logDebug(TAUtils.getNLSValue("ta.msg.ParsingDumpOutputFor.cn130", "parse thread dump compatible with cn130-20010502"));
    try {
      if (_r.ready()) {
        if (!getArg("dumpInType").equalsIgnoreCase("serverOut")) {
          _r.readLine();
        }
        getThreadData(d);
        getMonitorPoolStats(d);
        getMonitors(d);
        getHeapLockWaiters(d);
      }
    }
    catch (Exception e) {
      logErr(TAUtils.getNLSValue("ta.errmsg.ExceptionWhileParsing", "exception while parsing line") + ": " + _lineNo + " -- " + _dumpInName);
      throw new TaException(_lineNo+"", e);
    }
  }

  /**
   * A HEAP_LOCK monitor is added only when the line after "Heap lock:" contains "Waiting to
   * enter:". Its waiters are the following tab-led lines, with each id between the first '(' and
   * ')', so "main (t7)" gives "t7".
   */
  private void getHeapLockWaiters(DumpData d)
    throws Exception {
      
      String line = getLine(d);
      if (line == null) {
        return;
      }

      // Each line before the "Heap lock:" line is logged and discarded; without one, nothing is
      // recorded.
      while (line != null && line.indexOf("Heap lock:")<0) {
      	logDebug(line);
      	line = getLine(d);
      }

      line = getLine(d);
      if (line == null || line.indexOf("Waiting to enter:")<0) {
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
   * Reads and drops lines through the first empty one, or to the end of input, so getMonitors
   * starts after it.
   */
  private void getMonitorPoolStats(DumpData d)
    throws Exception {
      String line = null;
      for (line = getLine(d); line != null && line.length()>0; line = getLine(d)) {}
  }

  /**
   * Drops two lines first and returns if input ends, then reads one monitor per pass. An empty
   * line after a monitor's waiters ends the scan; any other line there is dropped before the next
   * header.
   */
  private void getMonitors(DumpData d)
    throws Exception {

      boolean done = false;
      String line = null;

      line = getLine(d);
      if (line==null) {
        return;
      }
      line = getLine(d);
      if (line==null) {
        return;
      }
      while (!done) {
        line = getLine(d);

        int pos = line.indexOf(':');
        // For 'lockA: owner "main" (t1)' the name is "lockA" and the owner id is "t1", taken from
        // the last "(...)".
        String monitor = line.substring(0,pos);
        monitor = monitor.trim();
        Monitor m = d.addMonitor(monitor,1);
        // The owner's id is inside the last "(...)" of the rest of the line.
        String rest = line.substring(pos);
        if (rest.indexOf("owner \"")!=-1) {
          m.setOwner(d.getThd(rest.substring(rest.lastIndexOf('(')+1, rest.lastIndexOf(')'))));
        }
        logDebug(" -"+TAUtils.getNLSValue("ta.string.monitor", "monitor")+" "+monitor);

        line = getLine(d);
        // Waiter lines are tab-led. A "Waiting to ..." header is swapped for the next line, which
        // is added only if it is also tab-led, with its id from the last "(...)".
        while (line.length()>0 && line.charAt(0)=='\t') {

          // skip past the "Waiting to ..." header lines
          if ((line.indexOf("Waiting to be notified")!=-1) ||
              (line.indexOf("Waiting to enter:")!=-1)) {
            line = getLine(d);
          }

          if (line.length()>0 && line.charAt(0)=='\t') {
            logDebug(" -- "+TAUtils.getNLSValue("ta.string.waiter", "waiter")+" "+line);
            String thdId = null;
            pos = line.lastIndexOf('(');
            thdId = line.substring(pos+1, line.lastIndexOf(')'));
            logDebug("\ttid="+thdId);
            Thd t = d.getThd(thdId);
            m.addWaiter(t);
            line = getLine(d);
          }
        }
        if (line.length()==0) {
          done = true;
        }
      }
  }

  /**
   * For "serverOut" input the scan starts at "Full thread dump Classic VM", otherwise at "Java
   * Threads". Thread blocks then run to "Monitor pool info:". Each block ends at an empty line,
   * "-- Native Stack" or a "--------------" rule, and unquoted lines between blocks are skipped.
   */
  private void getThreadData(DumpData d)
    throws Exception {

      String line = null;
      char firstChar ='\0';

      line = getLine(d);
      Thd thd = null;

     if (getArg("dumpInType").equalsIgnoreCase("serverOut")) {

      while (line.indexOf("Full thread dump Classic VM")==-1) {
        line = getLine(d);
      }
     } else {
      while (line != null && line.indexOf("Java Threads")==-1) {
        line = getLine(d);
      } 
     }
     while (line != null && line.indexOf("\"")==-1) {
   	line = getLine(d);
     }
      while (line != null && line.indexOf("Monitor pool info:")==-1) {
        while (line != null && line.indexOf("\"")==-1
		&& line.indexOf("Monitor pool info:")==-1) {
        	line = getLine(d);
        }
	if (line != null && line.indexOf("Monitor pool info:")!=-1) {
	  break;
        }
        while (line != null && line.length() > 0
		&& line.indexOf("-- Native Stack")==-1
                && line.indexOf("--------------")==-1) {
          firstChar = line.charAt(0);
            
          // A space-led line starts a thread. For "... sys_thread_t:abc, state:R, prio=5" the id
          // is "abc" (13 is the length of "sys_thread_t:"), the state is "R", and the priority is
          // all the text after "prio=".
          if (firstChar == ' ') {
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
            (line.indexOf("...")==-1 && line.indexOf(", sp =")==-1 && 
             line.indexOf("javacore")==-1) {
          		String frame = line.substring(4);
          		boolean isNative = false;
          		String moduleName = null;
          		String lineno = null;

          		// define things for a StkEntry
          		int infoStart = frame.indexOf("(Native Method)");
          		// A native frame gets no module and line -1. Without a ':' the module runs to the
          		// next '(' or else ')', so "(Compiled Code)" gives "Compiled Code".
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
          				// The number runs from after ':' up to ')' and must parse as an int.
          				lineno = moduleInfo.substring(nameEnd+1,
          						moduleInfo.indexOf(')',nameEnd));
          				moduleName = moduleInfo.substring(0,nameEnd);
          			} else {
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
          		// Frames go, in reading order, to the thread from the latest header line.
          		thd.addStackEntry(se);

                  } 
            line = getLine(d);
        }
      }
  }
}
