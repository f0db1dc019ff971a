/*
 * Checks the XML trace writer in three tests. The constructor builds one small linked model: node,
 * process proxy, agent proxy, process, thread, class, method and object. The first test writes a
 * whole trace through every output call in document order and parses the bytes back with the JDK
 * DOM parser. Each expected time is 1000.5 plus a relative time set in the constructor or in
 * writeAndParse. The second test expects no bytes for skipped inputs, and the third checks that
 * node time takes precedence.
 */
package org.eclipse.hyades.trace.ui.internal.export;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.hyades.models.hierarchy.impl.TRCAgentImpl;
import org.eclipse.hyades.models.hierarchy.impl.TRCAgentProxyImpl;
import org.eclipse.hyades.models.hierarchy.impl.TRCFilterImpl;
import org.eclipse.hyades.models.hierarchy.impl.TRCNodeImpl;
import org.eclipse.hyades.models.hierarchy.impl.TRCOptionImpl;
import org.eclipse.hyades.models.hierarchy.impl.TRCProcessProxyImpl;
import org.eclipse.hyades.models.trace.impl.TRCAggregatedMethodInvocationImpl;
import org.eclipse.hyades.models.trace.impl.TRCClassImpl;
import org.eclipse.hyades.models.trace.impl.TRCFullMethodInvocationImpl;
import org.eclipse.hyades.models.trace.impl.TRCFullTraceObjectImpl;
import org.eclipse.hyades.models.trace.impl.TRCGCEventImpl;
import org.eclipse.hyades.models.trace.impl.TRCMethodImpl;
import org.eclipse.hyades.models.trace.impl.TRCObjAllocSiteImpl;
import org.eclipse.hyades.models.trace.impl.TRCProcessImpl;
import org.eclipse.hyades.models.trace.impl.TRCSourceInfoImpl;
import org.eclipse.hyades.models.trace.impl.TRCThreadDeadEventImpl;
import org.eclipse.hyades.models.trace.impl.TRCThreadImpl;
import org.eclipse.hyades.models.trace.impl.TRCThreadRunningEventImpl;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Runs with -Dfile.encoding=ISO-8859-1 (see the module pom), so the bytes must be UTF-8 on their own. */
public class XMLElementOutputTest {

  /**
   * The process absolute time, the agent start time and the baseTime argument are all 1000.5, so
   * each expected absolute time is 1000.5 plus a relative time.
   */
  private static final BigDecimal BASE = new BigDecimal("1000.5");
  private final ITraceElementOutput writer = XMLElementOutput.getInstance();
  private final TRCNodeImpl node = new TRCNodeImpl();
  private final TRCAgentProxyImpl agentProxy = new TRCAgentProxyImpl();
  private final TRCProcessImpl process = new TRCProcessImpl();
  private final TRCThreadImpl thread = new TRCThreadImpl();
  private final TRCClassImpl clazz = new TRCClassImpl();
  private final TRCMethodImpl method = new TRCMethodImpl();
  private final TRCFullTraceObjectImpl object = new TRCFullTraceObjectImpl();

  /**
   * Links the fixtures into one graph. JUnit creates a new instance for each test method, so the
   * size, class id and node time changed in one test do not leak into another.
   */
  public XMLElementOutputTest() {
    node.setName("host1");
    node.setIpAddress("127.0.0.1");
    TRCProcessProxyImpl processProxy = new TRCProcessProxyImpl();
    processProxy.setNode(node);
    processProxy.setRuntimeId("P1");
    processProxy.setPid(4711);
    agentProxy.setProcessProxy(processProxy);
    agentProxy.setRuntimeId("A1");
    agentProxy.setName("Profiler");
    agentProxy.setType("Profiler");
    TRCAgentImpl agent = new TRCAgentImpl();
    agent.setStartTime(1000.5);
    process.setAgent(agent);
    process.setAbsoluteTime(BASE);
    // Relative stop time: 1000.5 + 2.0 gives the 1002.5 expected on runtimeShutdown, traceEnd and
    // agentDestroy.
    process.setStopTime(2.0);
    process.setId(1);
    thread.setId(2);
    thread.setProcess(process);
    // The ö matches after parsing only if the bytes written and the encoding the parser applies
    // agree. Under the ISO-8859-1 default charset of this run, that is a real check.
    thread.setName("Wörker");
    thread.setGroupName("main");
    clazz.setId(3);
    clazz.setName("a.b.Foo");
    clazz.setOrigFullName("a.b.Foo");
    TRCSourceInfoImpl source = new TRCSourceInfoImpl();
    source.setLocation("Foo.java");
    clazz.setSourceInfo(source);
    // Expected classDef time: 1000.5 + 0.25 = 1000.75.
    clazz.setLoadTime(0.25);
    method.setId(4);
    method.setDefiningClass(clazz);
    // Angle brackets in the name must be escaped for the document to parse.
    method.setOrigName("<init>");
    method.setOrigSignature("()V");
    // lineNo 10 and lineCount 5 are expected as endLineNumber 15.
    method.setLineNo(10);
    method.setLineCount(5);
    object.setProcess(process);
    object.setThread(thread);
    object.setId(5);
    // The empty-output test resets this to 0, and objAlloc and objFree are then expected to write
    // nothing.
    object.setSize(16);
    object.setCreateTime(0.5);
    object.setCollectTime(1.25);
    object.setIsA(clazz);
    TRCObjAllocSiteImpl site = new TRCObjAllocSiteImpl();
    site.setMethod(method);
    site.setLineNumber(12);
    object.setObjAllocSite(site);
  }

  /**
   * Builds a GC event on the shared thread. Per the tests, the type decides the element: gcStart
   * for start, gcFinish for finish, and nothing for other values.
   */
  private TRCGCEventImpl gc(String type, double time) {
    TRCGCEventImpl event = new TRCGCEventImpl();
    event.setOwnerThread(thread);
    event.setType(type);
    event.setTime(time);
    return event;
  }

  /** Writes the whole trace in document order and parses it; returns the children of TRACE. */
  private NodeList writeAndParse() throws Exception {
    // Calls follow the document order of the interface: start tags, runtime init, option, filter,
    // definitions, events, then end tags.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    writer.outputTraceStartTags(out, process, agentProxy);
    writer.outputRuntimeInit(out, node, process);
    TRCOptionImpl option = new TRCOptionImpl();
    option.setKey("TRACE_MODE");
    // A raw ampersand would make the parse fail, so this also checks attribute escaping.
    option.setValue("a&b");
    writer.output(out, option);
    TRCFilterImpl filter = new TRCFilterImpl();
    filter.setOrigPattern("a.b.*");
    filter.setOrigMode("INCLUDE");
    writer.output(out, filter);
    // The definitions are written before the objAlloc that refers to class id 3 and method id 4.
    writer.outputClassDef(clazz, process, out);
    writer.output(out, method);
    TRCThreadRunningEventImpl start = new TRCThreadRunningEventImpl();
    start.setThread(thread);
    // Expected threadStart time: 1000.5 + 0.125 = 1000.625.
    start.setTime(0.125);
    writer.output(out, start);
    TRCFullMethodInvocationImpl inv = new TRCFullMethodInvocationImpl();
    inv.setThread(thread);
    inv.setMethod(method);
    inv.setEntryTime(0.5);
    inv.setExitTime(1.5);
    inv.setTicket(1);
    // With offset 0 and base 1000.5, entry 0.5 gives methodEntry time 1001.0; with true, this call
    // is expected to write methodEntry.
    writer.output(out, inv, 0, BASE, true);
    // true gives objAlloc at 1000.5 + 0.5 = 1001.0.
    writer.output(out, object, true);
    writer.output(out, gc("start", 0.75));
    // 1.1 has no exact binary double form, and the expected text 1001.600000000 pins how such a
    // sum is formatted.
    writer.output(out, gc("finish", 1.1));
    // false gives objFree at 1000.5 + 1.25 = 1001.75.
    writer.output(out, object, false);
    // The same invocation with false is expected as methodExit at 1000.5 + 1.5 = 1002.0.
    writer.output(out, inv, 0, BASE, false);
    TRCAggregatedMethodInvocationImpl agg = new TRCAggregatedMethodInvocationImpl();
    agg.setThread(thread);
    agg.setMethod(method);
    agg.setBaseTime(0.1);
    agg.setMinTime(3.0);
    // The values are expected back as given: minTime 3 and maxTime 0.25.
    agg.setMaxTime(0.25);
    agg.setCount(2);
    // true yields agMethodEntry carrying the statistics; false yields agMethodExit, whose
    // attributes the table does not check.
    writer.output(out, agg, true);
    writer.output(out, agg, false);
    TRCThreadDeadEventImpl end = new TRCThreadDeadEventImpl();
    end.setThread(thread);
    // Expected threadEnd time: 1000.5 + 1.75 = 1002.25.
    end.setTime(1.75);
    writer.output(out, end);
    // BASE as baseTime, with the stop time of 2.0, gives 1002.5 for the three closing elements.
    writer.outputTraceEndTags(process, BASE, out);
    // Parsing throws on malformed or wrongly encoded output, so reaching the root element already
    // checks well-formedness.
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new ByteArrayInputStream(out.toByteArray())).getDocumentElement();
    assertEquals("TRACE", root.getTagName());
    // getElementsByTagName("*") returns every descendant element in document order, so the indices
    // used by assertElements follow the write order whatever the nesting.
    return root.getElementsByTagName("*");
  }

  /** Each row: element name, then attribute name and value pairs; checks the first rows.length elements. */
  private static void assertElements(NodeList elements, String[][] expected) {
    // Only the first expected.length elements are compared, so the node-time test can list a
    // prefix. Attributes not named in a row are not checked.
    for (int i = 0; i < expected.length; i++) {
      Element element = (Element) elements.item(i);
      assertEquals(expected[i][0], element.getTagName());
      // A row must hold the name plus whole name-value pairs, an odd length, or a + 1 runs past
      // its end. DOM returns the empty string for a missing attribute, so a non-empty expected
      // value fails when the attribute is absent.
      for (int a = 1; a < expected[i].length; a += 2)
        assertEquals(expected[i][0] + "@" + expected[i][a], expected[i][a + 1], element.getAttribute(expected[i][a]));
    }
  }

  @Test
  public void writesTheTraceAsWellFormedUtf8Xml() throws Exception {
    NodeList elements = writeAndParse();
    // The table lists all 22 elements in write order, and each time is 1000.5 plus the relative
    // time set above.
    assertElements(elements, new String[][] {
      {"node", "hostname", "host1", "ipaddress", "127.0.0.1", "time", "1000.5"},
      {"processCreate", "processId", "P1", "pid", "4711", "time", "1000.5"},
      {"agentCreate", "agentId", "A1", "agentName", "Profiler", "time", "1000.5"},
      {"traceStart", "traceId", "1", "time", "1000.5"},
      {"runtimeInitDone", "time", "1000.5"},
      {"option", "value", "a&b"},
      {"filter", "pattern", "a.b.*", "mode", "INCLUDE"},
      {"classDef", "classId", "3", "sourceName", "Foo.java", "time", "1000.75"},
      {"methodDef", "name", "<init>", "endLineNumber", "15"},
      {"threadStart", "threadName", "Wörker", "time", "1000.625"},
      {"methodEntry", "time", "1001.0", "ticket", "1"},
      {"objAlloc", "time", "1001.0", "classIdRef", "3", "size", "16", "aMethodIdRef", "4", "aLineNr", "12"},
      {"gcStart", "time", "1001.25"},
      {"gcFinish", "time", "1001.600000000"},
      {"objFree", "time", "1001.75", "objIdRef", "5"},
      {"methodExit", "time", "1002.0"},
      {"agMethodEntry", "baseTime", "0.100000000", "minTime", "3", "maxTime", "0.25", "count", "2"},
      {"agMethodExit"},
      {"threadEnd", "time", "1002.25"},
      {"runtimeShutdown", "time", "1002.5"},
      {"traceEnd", "time", "1002.5"},
      {"agentDestroy", "time", "1002.5"}});
    // The count rules out any element beyond those in the table.
    assertEquals(22, elements.getLength());
    // Index 6 is filter: only pattern and mode were set and exactly two attributes are expected,
    // so the unset patterns must not be written.
    assertEquals(2, ((Element) elements.item(6)).getAttributes().getLength());
  }

  @Test
  public void writesNothingForOtherGcTypesEmptyObjectsAndNegativeClassIds() throws Exception {
    // Each call here is expected to write nothing: an unknown GC type, a zero-size object for both
    // alloc and free, and class id -1.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    writer.output(out, gc("other", 0.5));
    object.setSize(0);
    writer.output(out, object, true);
    writer.output(out, object, false);
    clazz.setId(-1);
    writer.outputClassDef(clazz, process, out);
    // A single byte from any of the four calls fails this.
    assertEquals(0, out.size());
  }

  @Test
  public void nodeTimeWinsOverProcessTimeExceptForTraceStart() throws Exception {
    // With the node time set, node, processCreate, agentCreate and runtimeInitDone are expected at
    // 2000.25, while traceStart keeps 1000.5.
    node.setAbsoluteTime(new BigDecimal("2000.25"));
    NodeList elements = writeAndParse();
    assertElements(elements, new String[][] {
      {"node", "time", "2000.25"},
      {"processCreate", "time", "2000.25"},
      {"agentCreate", "time", "2000.25"},
      {"traceStart", "time", "1000.5"},
      {"runtimeInitDone", "time", "2000.25"}});
  }
}
