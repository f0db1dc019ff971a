/*
 * Serializes trace model objects as XML elements into a caller-owned output stream, one element or
 * a fixed group of elements per call. The expected sequence is outputTraceStartTags first, which
 * writes the XML prolog, opens the TRACE root and emits node, process, agent and trace-start
 * elements. Definition and event methods follow. outputTraceEndTags comes last and closes the
 * root. Nothing here enforces that order, so the document is well formed only when callers keep
 * it. Each method builds its text in a fresh buffer, encodes it as UTF-8 and writes it in one
 * call, leaving flushing and closing to the caller; event times are an offset plus a base, cut to
 * nine fractional digits.
 */
package org.eclipse.hyades.trace.ui.internal.export;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.eclipse.hyades.models.hierarchy.TRCAgentProxy;
import org.eclipse.hyades.models.hierarchy.TRCFilter;
import org.eclipse.hyades.models.hierarchy.TRCNode;
import org.eclipse.hyades.models.hierarchy.TRCOption;
import org.eclipse.hyades.models.trace.TRCAggregatedMethodInvocation;
import org.eclipse.hyades.models.trace.TRCClass;
import org.eclipse.hyades.models.trace.TRCFullMethodInvocation;
import org.eclipse.hyades.models.trace.TRCFullTraceObject;
import org.eclipse.hyades.models.trace.TRCGCEvent;
import org.eclipse.hyades.models.trace.TRCMethod;
import org.eclipse.hyades.models.trace.TRCObjAllocSite;
import org.eclipse.hyades.models.trace.TRCProcess;
import org.eclipse.hyades.models.trace.TRCThread;
import org.eclipse.hyades.models.trace.TRCThreadDeadEvent;
import org.eclipse.hyades.models.trace.TRCThreadRunningEvent;

/**
 * Holds no instance state, so one shared instance serves every export.
 */
public class XMLElementOutput implements ITraceElementOutput {

  /* this is a singleton implementation */
  private static final ITraceElementOutput _instance = new XMLElementOutput();
  private static final boolean DEBUG_TRACE_ORDER = false;
  
  private XMLElementOutput() {}
  
  /**
   * Returns the same object on each call; methods touch no shared mutable state.
   */
  public static ITraceElementOutput getInstance() {
    return _instance;
  }
  
  /**
   * Renders an aggregated duration without a base time. The double is converted exactly, so 0.1
   * becomes its full binary expansion before truncation.
   */
  private static String formatDuration(double value) {
    BigDecimal bd = new BigDecimal(value);
    String result = "";
    String bdStr = bd.toPlainString();

    // A double with no fraction gives an integer string, e.g. 3.0 yields "3", which is returned
    // unchanged.
    if (!bdStr.contains(".")) {
      return bdStr;
    }
    int dotIndex = bdStr.indexOf(".");
    result += bdStr.substring(0, dotIndex) + ".";
    bdStr = bdStr.substring(dotIndex+1);
    // Truncates rather than rounds, keeping at most nine fractional digits, e.g. 0.1 yields
    // "0.100000000".
    result += bdStr.substring(0, Math.min(bdStr.length(), 9));
    return result;
  }

  /**
   * The base double is converted to its exact binary value before the addition.
   */
  private static String addTime(double offset, double base) {
    return addTime(offset,new BigDecimal(base));
  }
  
  /**
   * Adds in BigDecimal so a large absolute base does not lose the small offset. For example, base
   * 1000 plus offset 0.25 gives "1000.25".
   */
  private static String addTime(double offset, BigDecimal base) {
    BigDecimal bigDecimalTime = base.add(new BigDecimal(offset));
    String result = bigDecimalTime.toPlainString();
    int dotIndex = result.indexOf(".");		// note that result is not in scientific notation so there is only one "."
    if (dotIndex == -1) {
      return result;
    }
    String sub = result.substring(dotIndex+1);
    // Keeps at most nine fractional digits by cutting, not rounding.
    sub = sub.substring(0,Math.min(sub.length(),9));
    result = result.substring(0, dotIndex) + "." + sub;
    return result;

  }

  /**
   * Escapes a model string for an attribute value in double quotes; null is written as "null".
   */
  private static String escape(String value) {
    // The ampersand must be replaced first, otherwise the "&" inside "&lt;" and the other entities
    // would itself be re-escaped. Single quotes are left as they are because every attribute is
    // double-quoted.
    return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /**
   * The base time is the thread's process absolute time, not a caller-supplied base; parentName is
   * always written empty.
   */
  public void output(OutputStream out, TRCThreadRunningEvent runningEvent) throws IOException {
    TRCThread runningThread = runningEvent.getThread();
    StringBuffer buf = new StringBuffer();

    buf.append("<threadStart ");
    buf.append("threadId=\"" + runningThread.getId() + "\" ");
    buf.append("time=\"" + addTime(runningEvent.getTime(), runningThread.getProcess().getAbsoluteTime())+ "\" " );
    buf.append("threadName=\"" + escape(runningThread.getName()) + "\" ");
    buf.append("groupName=\"" + escape(runningThread.getGroupName()) + "\" ");
    buf.append("parentName=\"\"/>");
    buf.append("\n");

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Uses threadIdRef, pointing back to the threadId of the matching threadStart, with the same
   * process-based time base.
   */
  public void output(OutputStream out, TRCThreadDeadEvent deadEvent) throws IOException {
    TRCThread deadThread = deadEvent.getThread();
    StringBuffer buf = new StringBuffer();

    buf.append("<threadEnd ");
    buf.append("threadIdRef=\"" + deadThread.getId() + "\" ");
    buf.append("time=\"" + addTime(deadEvent.getTime(), deadThread.getProcess().getAbsoluteTime()) + "\"/>");
    buf.append("\n");

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
  }

  /**
   * A true isFinalInv writes a methodEntry at the entry time with stack depth; false writes a
   * methodExit at the exit time. Both carry the same method, class and ticket values, and both add
   * their time to the caller's baseTime.
   */
  public void output(OutputStream out, TRCFullMethodInvocation inv, double timeOffset, BigDecimal baseTime, boolean isFinalInv) throws IOException {
    StringBuffer buf = new StringBuffer();
    if (isFinalInv) {
      buf.append("<methodEntry ");
      buf.append("threadIdRef=\"" + inv.getThread().getId() + "\" ");
      buf.append("time=\"" + addTime(inv.getEntryTime(),baseTime) + "\" ");
      buf.append("methodIdRef=\"" + inv.getMethod().getId() + "\" ");
      buf.append("classIdRef=\"" + inv.getMethod().getDefiningClass().getId() + "\" ");
      buf.append("ticket=\"" + inv.getTicket() + "\" ");
      buf.append("stackDepth=\"" + inv.getStackDepth() + "\"/>");
      buf.append("\n");
    } else {
      buf.append("<methodExit ");
      buf.append("threadIdRef=\"" + inv.getThread().getId() + "\" ");
      buf.append("methodIdRef=\"" + inv.getMethod().getId() + "\" ");
      buf.append("classIdRef=\"" + inv.getMethod().getDefiningClass().getId() + "\" ");
      buf.append("ticket=\"" + inv.getTicket() + "\" ");
      buf.append("time=\"" + addTime(inv.getExitTime(),baseTime) + "\"/>");
      buf.append("\n");
    }

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Aggregated entries carry durations formatted by formatDuration with no base added; the exit
   * form carries only the thread and method references.
   */
  public void output(OutputStream out, TRCAggregatedMethodInvocation aggregatedInv, boolean isFinalInv) throws IOException {
    StringBuffer buf = new StringBuffer();
    if (isFinalInv) {
      buf.append("<agMethodEntry ");
      buf.append("threadIdRef=\"" + aggregatedInv.getThread().getId() + "\" ");
      buf.append("methodIdRef=\"" +aggregatedInv.getMethod().getId() + "\" ");
      buf.append("baseTime=\"" +formatDuration(aggregatedInv.getBaseTime()) + "\" ");
      buf.append("minTime=\"" +formatDuration(aggregatedInv.getMinTime()) + "\" ");
      buf.append("maxTime=\"" +formatDuration(aggregatedInv.getMaxTime()) + "\" ");
      buf.append("count=\"" +aggregatedInv.getCount() + "\"/>");
      buf.append("\n");
    } else {
      buf.append("<agMethodExit ");
      buf.append("threadIdRef=\"" + aggregatedInv.getThread().getId() + "\" ");
      buf.append("methodIdRef=\"" +aggregatedInv.getMethod().getId() + "\"/>");
      buf.append("\n");
    }

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));

  }

  /**
   * All three closing events share one timestamp, the process stop time plus baseTime. The final
   * line closes the TRACE root, so nothing may be written after this call.
   */
  public void outputTraceEndTags(TRCProcess process, BigDecimal baseTime, OutputStream out) throws IOException {
    StringBuffer buf = new StringBuffer();

    buf.append("<runtimeShutdown time=\"" + addTime(process.getStopTime(), baseTime) + "\"/>");
    buf.append("\n");
    
    buf.append("<traceEnd time=\"" +addTime(process.getStopTime(), baseTime)+ "\"/>");
    buf.append("\n");

    buf.append("<agentDestroy ");
    buf.append("agentIdRef=\"" + "" + "\" ");
    buf.append("time=\"" +addTime(process.getStopTime(), baseTime)+ "\"/>");
    buf.append("\n");

    buf.append("</TRACE>\n");

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Must be the first call on a stream: it writes the prolog and opens the root. The prolog names
   * no encoding, which matches the UTF-8 bytes written, since UTF-8 is the XML default.
   */
  public void outputTraceStartTags(OutputStream out, TRCProcess process, TRCAgentProxy agentProxy) throws IOException {
    StringBuffer buf = new StringBuffer();

    TRCNode node = agentProxy.getProcessProxy().getNode();

    buf.append("<?xml version=\"1.0\"?>\n");
    buf.append("<TRACE>\n");

    // The node's absolute time is preferred and the process's used only when it is null. This
    // value stamps the node, processCreate and agentCreate elements, while traceStart below always
    // uses the process time.
    String timeNodeBasedStr = node.getAbsoluteTime() == null ?
        process.getAbsoluteTime().toPlainString() :
          node.getAbsoluteTime().toPlainString();

        buf.append("<node ");
        buf.append("nodeId=\"" + "" + "\" ");
        buf.append("hostname=\"" + escape(node.getName()) + "\" ");
        String ipAddress = node.getIpAddress();
        // A null address becomes an empty attribute; without this, escape would write the text
        // "null".
        if (ipAddress == null)
          ipAddress = "";
        buf.append("ipaddress=\"" + escape(ipAddress) + "\" ");
        // The timezone is always written as zero.
        buf.append("timezone=\"" + "0" + "\" ");
        buf.append("time=\"" + timeNodeBasedStr + "\"/>");
        buf.append("\n");

        buf.append("<processCreate ");
        // The runtime id is a string and is escaped; pid is written as the raw number.
        buf.append("processId=\"" + escape(agentProxy.getProcessProxy().getRuntimeId()) + "\" ");
        buf.append("pid=\"" + agentProxy.getProcessProxy().getPid() + "\" ");
        buf.append("nodeIdRef=\"" + "" + "\" ");
        buf.append("time=\"" + timeNodeBasedStr + "\"/>");
        buf.append("\n");

        buf.append("<agentCreate ");
        buf.append("agentId=\"" + escape(agentProxy.getRuntimeId()) + "\" ");
        buf.append("version=\"" + "" + "\" ");
        buf.append("processIdRef=\"" + "" + "\" ");
        buf.append("agentName=\"" + escape(agentProxy.getName()) + "\" ");
        buf.append("agentType=\"" + escape(agentProxy.getType()) + "\" ");
        buf.append("agentParameters=\"" + "" + "\" ");
        buf.append("time=\"" + timeNodeBasedStr + "\"/>");
        buf.append("\n");

        buf.append("<traceStart ");
        buf.append("traceId=\"" + process.getId() + "\" ");
        buf.append("agentIdRef=\"" + "" + "\" ");
        buf.append("time=\"" +process.getAbsoluteTime().toPlainString()+ "\"/>");
        buf.append("\n");

        out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Each attribute appears only when its value is non-null, so a filter with every field null
   * gives "<filter />".
   */
  public void output(OutputStream out, TRCFilter filter) throws IOException {
    StringBuffer buf = new StringBuffer();

    buf.append("<filter ");
    if (filter.getOrigPattern()!= null)
      buf.append("pattern=\"" + escape(filter.getOrigPattern()) + "\" ");
    if (filter.getOrigMode() != null)
      buf.append("mode=\"" + escape(filter.getOrigMode()) + "\" ");
    if (filter.getOrigGenericPattern() != null)
      buf.append("genericPattern=\"" + escape(filter.getOrigGenericPattern()) + "\" ");
    if (filter.getOrigMethodPattern() != null)
      buf.append("methodPattern=\"" + escape(filter.getOrigMethodPattern()) + "\" ");
    if (filter.getOrigMethodMode() != null)
      buf.append("methodMode=\"" + escape(filter.getOrigMethodMode()) + "\" ");
    if (filter.getOrigMethodGenericPattern() != null)
      buf.append("methodGenericPattern=\"" + escape(filter.getOrigMethodGenericPattern()) + "\"");
    buf.append("/>\n");

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
  }

  public void output(OutputStream out, TRCOption option) throws IOException {
    StringBuffer buf = new StringBuffer();

    // A null key or value is written as the text "null" by escape.
    buf.append("<option key=\"" + escape(option.getKey()) + "\" value=\"" + 
         escape(option.getValue()) + "\"/>\n");

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
  }

  public void outputClassDef(TRCClass traceClass, TRCProcess process, OutputStream out) throws IOException {

    StringBuffer buf = new StringBuffer();
    // Classes with a null name or a negative id produce no output at all. The attribute written,
    // however, is the original full name, which is not checked here.
    if (traceClass.getName() == null || traceClass.getId()< 0) {
      return;
    }

    buf.append("<classDef name=\"" + escape(traceClass.getOrigFullName()) + "\" ");
    if (traceClass.getSourceInfo() != null && traceClass.getSourceInfo().getLocation() != null) {
      String location = traceClass.getSourceInfo().getLocation();
      // The location is placed inside an attribute, so it is escaped like every other model
      // string to keep the element well formed.
      buf.append("sourceName=\"" + escape(location) + "\" ");
    }
    buf.append("classId=\"" + traceClass.getId() + "\" ");
    // The load time is offset against the process absolute time.
    buf.append("time=\"" + addTime(traceClass.getLoadTime(), process.getAbsoluteTime()) + "\"/>\n");

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
  }

  public void output(OutputStream out, TRCMethod method) throws IOException {

    StringBuffer buf = new StringBuffer();
    buf.append("<methodDef ");

    buf.append("name=\"" + escape(method.getOrigName()) + "\" ");
    buf.append("signature=\"" + escape(method.getOrigSignature()) + "\" ");
    buf.append("startLineNumber=\"" + method.getLineNo() + "\" ");
    // The end line is the start line plus the line count, e.g. lineNo 10 and lineCount 5 give 15.
    buf.append("endLineNumber=\"" + (method.getLineCount()+method.getLineNo()) + "\" ");
    buf.append("methodId=\"" + method.getId() + "\" ");
    buf.append("classIdRef=\"" + method.getDefiningClass().getId() + "\"");
    buf.append("/>");
    buf.append("\n");

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));

  }

  public void output(OutputStream out, TRCGCEvent event) throws IOException {
    // GC times use the agent start time as their base, unlike thread and class elements, which use
    // the process absolute time.
    double initTime = event.getOwnerThread().getProcess().getAgent().getStartTime();
    StringBuffer buf = new StringBuffer();

    // Any type other than "start" or "finish" writes nothing.
    if (event.getType().equals("start")){
      buf.append("<gcStart ");
    } else if (event.getType().equals("finish")){
      buf.append("<gcFinish ");
    } else
      return;

    buf.append("time=\"" + addTime(event.getTime(),initTime )+ "\"/>");
    buf.append("\n");

    out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
  }

  public void output(OutputStream out, TRCFullTraceObject traceObject, boolean isAlloc) throws IOException {
    StringBuffer buf = new StringBuffer();
    double initTime = traceObject.getProcess().getAgent().getStartTime();
    // Zero-size objects are skipped for both allocation and free, so no objFree appears for an
    // object whose objAlloc was skipped.
    if (traceObject.getSize() == 0)
      return;
    if (isAlloc){
      buf.append("<objAlloc ");
      buf.append("threadIdRef=\"" + traceObject.getThread().getId() + "\" ");
      buf.append("time=\"" + addTime(traceObject.getCreateTime(),initTime) + "\" ");
      buf.append("objId=\"" + traceObject.getId() + "\" ");
      // The class id's sign is dropped, e.g. -42 is written as 42.
      long classId = Math.abs(traceObject.getIsA().getId());
      buf.append("classIdRef=\"" + classId + "\" ");
      boolean isArray = false;
      buf.append("isArray=\"" + (isArray ? 1 : 0) + "\" ");
      buf.append("size=\"" + traceObject.getSize() + "\" ");
      TRCObjAllocSite objAllocSite = traceObject.getObjAllocSite();
      // The allocating method and line are written only when an allocation site exists. Because of
      // this, the element's last attribute varies and each one ends with a space.
      if (objAllocSite != null) {
        buf.append("aMethodIdRef=\"" + objAllocSite.getMethod().getId() + "\" ");
        buf.append("aLineNr=\"" + objAllocSite.getLineNumber() + "\" ");
      }
      String bufString = new String(buf);
      bufString = bufString.substring(0, bufString.length()-1) + "/>\n"; // remove last space, add /> to close the element
      out.write(bufString.getBytes(StandardCharsets.UTF_8));
    } else {
      buf.append("<objFree ");
      // The collect time uses the same agent start time base as the allocation.
      buf.append("time=\"" + addTime(traceObject.getCollectTime(),initTime )+ "\" ");
      buf.append("objIdRef=\"" + traceObject.getId() + "\" ");
      buf.append("age=\"0\"/>\n");	             // TODO: age
      out.write(new String(buf).getBytes(StandardCharsets.UTF_8));
    }
  }

  /**
   * Uses the same node-or-process time choice as outputTraceStartTags, so both runtime-level
   * elements agree. The thread reference is always the fixed value "1".
   */
  public void outputRuntimeInit(OutputStream out, TRCNode node, TRCProcess process) throws IOException{
    
    String timeNodeBasedStr = node.getAbsoluteTime() == null ?
        process.getAbsoluteTime().toPlainString() :
          node.getAbsoluteTime().toPlainString();

        StringBuffer buf = new StringBuffer();

        buf.append("<runtimeInitDone threadIdRef=\""+ "1" +"\" time=\"" + timeNodeBasedStr+ "\"/>\n");
        out.write(new String(buf).getBytes(StandardCharsets.UTF_8));

  }
}
