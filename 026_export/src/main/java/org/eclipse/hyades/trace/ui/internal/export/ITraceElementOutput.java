/*
 * Contract for writing a trace as XML into a caller-supplied OutputStream. XMLElementOutputTest
 * calls it in this order: start tags, runtime init, options, filters, class and method
 * definitions, events, then end tags, and it expects a well-formed document. outputClassDef and
 * outputTraceEndTags take the stream as their last parameter rather than their first.
 */
package org.eclipse.hyades.trace.ui.internal.export;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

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
import org.eclipse.hyades.models.trace.TRCProcess;
import org.eclipse.hyades.models.trace.TRCThreadDeadEvent;
import org.eclipse.hyades.models.trace.TRCThreadRunningEvent;

/**
 * Writes the elements of a trace as XML to a stream, one call per element group, in document order.
 */
public interface ITraceElementOutput {
  /**
   * Opens the document; the test expects TRACE, then node, processCreate, agentCreate and
   * traceStart.
   */
  void outputTraceStartTags(OutputStream out, TRCProcess process, TRCAgentProxy agentProxy) throws IOException;
  void outputRuntimeInit(OutputStream out, TRCNode node, TRCProcess process) throws IOException;
  void output(OutputStream out, TRCOption option) throws IOException;
  void output(OutputStream out, TRCFilter filter) throws IOException;
  void outputClassDef(TRCClass traceClass, TRCProcess process, OutputStream out) throws IOException;
  void output(OutputStream out, TRCMethod method) throws IOException;
  void output(OutputStream out, TRCThreadRunningEvent runningEvent) throws IOException;
  void output(OutputStream out, TRCThreadDeadEvent deadEvent) throws IOException;
  /**
   * timeOffset and baseTime shift the invocation's relative entry and exit times; the test passes
   * 0 and 1000.5, and true yields methodEntry while false yields methodExit.
   */
  void output(OutputStream out, TRCFullMethodInvocation inv, double timeOffset, BigDecimal baseTime, boolean isFinalInv) throws IOException;
  /**
   * In the test, true yields agMethodEntry with the statistics and false yields agMethodExit.
   */
  void output(OutputStream out, TRCAggregatedMethodInvocation aggregatedInv, boolean isFinalInv) throws IOException;
  void output(OutputStream out, TRCGCEvent event) throws IOException;
  /**
   * In the test, isAlloc true yields objAlloc and false yields objFree.
   */
  void output(OutputStream out, TRCFullTraceObject traceObject, boolean isAlloc) throws IOException;
  void outputTraceEndTags(TRCProcess process, BigDecimal baseTime, OutputStream out) throws IOException;
}
