package devtools.runtime.logging;

import static devtools.runtime.logging.LoggingFixtures.events;
import static devtools.runtime.logging.LoggingFixtures.inside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.Test;

import devtools.runtime.EclipseRuntime;

/** Two runs on one workspace: the second archives the first run's log and deletes expired archives. */
public class LogRotationTest {

	/** The first run, in a JVM of its own (java.util.logging is JVM-wide): logs an ERROR status of logtest.a. */
	public static void main(String[] args) throws Exception {
		// args[0] is the workspace folder that the test passes on the child's command line.
		EclipseRuntime.start("-data", args[0]);
		inside("error:logtest.a");
		EclipseRuntime.stop();
		// Exits with 0, the value the test asserts; an exception thrown earlier ends the child
		// with a non-zero value instead.
		System.exit(0);
	}

	@Test
	public void secondRunArchivesTheFirstLogAndWritesAFreshOne() throws Exception {
		Path workspace = LoggingFixtures.install("logtest.a");
		Path output = workspace.resolveSibling("first-run.txt");
		// The child uses the same java, class path and test bundle, and the eclipse.home that
		// install just pointed at the fixture installation. Naming this class makes the child run
		// main.
		Process first = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), "-Declipse.home=" + System.getProperty("eclipse.home"),
				"-Dtest.bundle=" + System.getProperty("test.bundle", "target/test-classes"), getClass().getName(),
				workspace.toString()).redirectErrorStream(true).redirectOutput(output.toFile()).start();
		assertTrue(first.waitFor(120, TimeUnit.SECONDS));
		// The child's merged output is the failure message, so a failed first run shows why.
		assertEquals(Files.readString(output), 0, first.exitValue());
		Path metadata = workspace.resolve(".metadata");
		// An empty archive; the single match asserted below means the second start deletes it as
		// expired and keeps only the first run's archive.
		Files.createFile(metadata.resolve("CommonBaseEvents1000.log"));

		// Rotation happens during this start, before anything is logged in this JVM.
		EclipseRuntime.start("-data", workspace.toString());
		List<String> archives = LoggingFixtures.names(metadata).stream()
				.filter(name -> name.matches("CommonBaseEvents\\d+\\.log")).collect(Collectors.toList());
		assertEquals(1, archives.size());
		assertTrue(archives.get(0), Files.readString(metadata.resolve(archives.get(0))).contains("boom"));
		inside("error:logtest.a");
		// The fresh log holds only this run's status, because the first run's status went to the
		// archive.
		assertEquals(1, events(metadata.resolve("CommonBaseEvents.log"), "//CommonBaseEvent[sourceComponentId/@component='logtest.a']").size());
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}
}
