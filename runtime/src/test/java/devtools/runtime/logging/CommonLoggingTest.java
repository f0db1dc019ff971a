/*
 * Installs logtest.a, b and c into a fresh workspace, starts the runtime on it, and checks
 * CommonBaseEvents.log under .metadata after each scenario run through LoggingFixtures.inside. The
 * tests run in name order, job1 to job6, and share one log, so each relies on the earlier ones.
 * job2 expects the logtest.a event from job1 to still be the only one, and job3 renders that event
 * through the viewer files.
 */
package devtools.runtime.logging;

import static devtools.runtime.logging.LoggingFixtures.events;
import static devtools.runtime.logging.LoggingFixtures.inside;
import static devtools.runtime.logging.LoggingFixtures.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.w3c.dom.Element;

import devtools.runtime.EclipseRuntime;

/** The common logging plug-in in a run on a fresh workspace with the fixture plug-ins logtest.a, b and c. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommonLoggingTest {
	/**
	 * XPath for events whose source component is logtest.a; job4 narrows it further by msg.
	 */
	private static final String A = "//CommonBaseEvent[sourceComponentId/@component='logtest.a']";
	/**
	 * Set in start and used by log() and job3. It is static because every test reads the same
	 * workspace.
	 */
	private static Path metadata;

	@BeforeClass
	public static void start() throws Exception {
		Path workspace = LoggingFixtures.install("logtest.a", "logtest.b", "logtest.c");
		metadata = workspace.resolve(".metadata");
		EclipseRuntime.start("-data", workspace.toString());
	}

	@Test
	public void job1ErrorStatusIsWrittenAsCommonBaseEvent() throws Exception {
		inside("error:logtest.a");
		List<Element> events = events(log(), A);
		assertEquals(1, events.size());
		Element event = events.get(0);
		assertEquals("69", event.getAttribute("severity"));
		// The parsed attribute reads back unescaped, while the raw file must hold the entity
		// escapes for <, > and &.
		assertEquals("boom <1> & co", event.getAttribute("msg"));
		assertTrue(Files.readString(log()).contains("msg=\"boom &lt;1&gt; &amp; co\""));
		assertEquals("ReportSituation", value(event, "situation/@categoryName"));
		assertEquals("7", value(event, "extendedDataElements[@name='Code']/values"));
		assertTrue(value(event, "extendedDataElements[@name='Throwable']/values").contains("IllegalStateException: inner"));
		assertEquals("Common.Logging.Logger", value(event, "extendedDataElements[@name='CommonBaseEventLogRecord:loggerName']/values"));
		assertEquals("SEVERE", value(event, "extendedDataElements[@name='CommonBaseEventLogRecord:level']/children/values"));
	}

	@Test
	public void job2StatusesBelowTheLevelOrWithoutActiveLevelAddNothing() throws Exception {
		// The info status on logtest.a, and the errors from b and c, must add nothing, so the
		// count stays at the one event from job1.
		inside("info:logtest.a");
		inside("error:logtest.b");
		inside("error:logtest.c");
		assertEquals(1, events(log(), A).size());
		assertEquals(0, events(log(), "//CommonBaseEvent[sourceComponentId/@component!='logtest.a']").size());
	}

	@Test
	public void job3ViewerShowsTheEventInItsTable() throws Exception {
		Path viewer = metadata.resolve("CommonBaseEvents.log_Viewer.xml");
		// The viewer XML is transformed with its XSL into a DOM, and the row whose sixth cell is
		// logtest.a is picked; cells 3 to 8 then show severity, message, situation, logger and
		// level.
		StreamSource styleSheet = new StreamSource(metadata.resolve("CommonBaseEvents.log_Viewer.xsl").toFile());
		DOMResult html = new DOMResult();
		TransformerFactory.newInstance().newTransformer(styleSheet).transform(new StreamSource(viewer.toFile()), html);
		Element row = (Element) javax.xml.xpath.XPathFactory.newInstance().newXPath()
				.evaluate("//tr[td[6]='logtest.a']", html.getNode(), javax.xml.xpath.XPathConstants.NODE);
		assertEquals("boom <1> & co", value(row, "td[4]"));
		assertEquals("69", value(row, "td[3]"));
		assertEquals("Report", value(row, "td[5]"));
		assertEquals("Common.Logging.Logger", value(row, "td[7]"));
		assertEquals("SEVERE", value(row, "td[8]"));
	}

	@Test
	public void job4EventFactoryEventIsWrittenPrefilled() throws Exception {
		inside("factory");
		List<Element> events = events(log(), A + "[@msg='from factory']");
		assertEquals(1, events.size());
		assertEquals("50", events.get(0).getAttribute("severity"));
		// globalInstanceId must be one uppercase letter followed by 32 uppercase hex digits.
		assertTrue(events.get(0).getAttribute("globalInstanceId").matches("[A-Z][0-9A-F]{32}"));
		assertFalse(events.get(0).getAttribute("creationTime").isEmpty());
	}

	@Test
	public void job5JavaUtilLoggingRecordIsWritten() throws Exception {
		// A record on a plain java.util.logging logger, outside any fixture plug-in, must reach
		// the same log with its logger name and level as extended data.
		Logger.getLogger("plain.test").warning("plain");
		List<Element> events = events(log(), "//CommonBaseEvent[@msg='plain']");
		assertEquals(1, events.size());
		assertEquals("20", events.get(0).getAttribute("severity"));
		assertEquals("plain.test", value(events.get(0), "extendedDataElements[@name='CommonBaseEventLogRecord:loggerName']/values"));
		assertEquals("WARNING", value(events.get(0), "extendedDataElements[@name='CommonBaseEventLogRecord:level']/children/values"));
	}

	@Test
	public void job6ElementTextIsEscaped() throws Exception {
		// inside returns the rendered element, whose text must have < and & escaped.
		assertEquals("<options level=\"WARNING\">a &lt; b &amp; c</options>", inside("options"));
	}

	/**
	 * Recomputed from metadata on each call, so it is valid only after start has run.
	 */
	private static Path log() {
		return metadata.resolve("CommonBaseEvents.log");
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
