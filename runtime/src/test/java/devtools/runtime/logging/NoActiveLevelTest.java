package devtools.runtime.logging;

import static devtools.runtime.logging.LoggingFixtures.events;
import static devtools.runtime.logging.LoggingFixtures.inside;
import static org.junit.Assert.assertEquals;

import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.Test;

import devtools.runtime.EclipseRuntime;

/** A run where no plug-in declares an active level: nothing is written. */
public class NoActiveLevelTest {
	@Test
	public void statusesOfPluginsWithoutActiveLevelAddNothing() throws Exception {
		Path workspace = LoggingFixtures.install("logtest.b", "logtest.c");
		EclipseRuntime.start("-data", workspace.toString());
		inside("error:logtest.b");
		inside("error:logtest.c");
		// The log has to exist even though it holds no events, because events() asserts that it
		// exists.
		assertEquals(0, events(workspace.resolve(".metadata/CommonBaseEvents.log"), "//CommonBaseEvent[sourceComponentId]").size());
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
