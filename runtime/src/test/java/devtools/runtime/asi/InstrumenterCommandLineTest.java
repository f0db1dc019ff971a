/*
 * Launches the instrumenter product as a separate java process from the installation's launcher
 * jar, pointing it at a temporary ASI home and a tool folder. Each run records stdout in output
 * and returns the exit code. The fixture makes a fresh server folder for each test. Within a test,
 * the runs share the server folder and the ASI home, so each step depends on the ones before it.
 */
package devtools.runtime.asi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The instrumenter's command line (014_asi), launched as the product of the assembled installation. */
public class InstrumenterCommandLineTest {
	/**
	 * Same default as EclipseRuntime, so both use the installation that Assemble built.
	 */
	private static final String HOME = System.getProperty("eclipse.home", "target/eclipse");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File srv;
	private File asi;
	/**
	 * stdout of the latest run only. Each run overwrites it.
	 */
	private String output;

	@Before
	public void fixture() throws Exception {
		srv = AsiFixture.server(tmp.newFolder("srv"));
		asi = tmp.newFolder("asi");
	}

	/**
	 * Port 0 for the HTTP service lets parallel launches avoid a port clash. The workspace goes
	 * under the temporary folder so every test starts clean.
	 */
	private int run(File tool, String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of("java", "-Dcom.ibm.rpa.asi.home=" + asi,
				"-Dcom.ibm.rpa.install.home=" + tool, "-Dorg.eclipse.equinox.http.jetty.http.port=0", "-jar",
				HOME + "/plugins/org.eclipse.equinox.launcher-1.7.100.jar", "-configuration", HOME + "/configuration",
				"-data", tmp.getRoot() + "/ws", "-product", "com.ibm.rpa.asi.product", "-nosplash", "-commandline"));
		command.addAll(Arrays.asList(args));
		// stderr is discarded, and stdout is read to its end before waitFor, so a full pipe cannot
		// stall the child.
		Process process = new ProcessBuilder(command).redirectError(Redirect.DISCARD).start();
		output = new String(process.getInputStream().readAllBytes());
		return process.waitFor();
	}

	private int run(String... args) throws Exception {
		return run(AsiFixture.tool(), args);
	}

	/**
	 * Base arguments for server s1 at srv. more adds the operation after them, for example
	 * "-appList".
	 */
	private String[] server(String... more) {
		List<String> args = new ArrayList<>(List.of("-install", "-type", "folder", "-serverName", "s1", "-serverHome", srv.getPath()));
		args.addAll(Arrays.asList(more));
		return args.toArray(new String[0]);
	}

	private String read(String path) throws Exception {
		return Files.readString(new File(path).toPath());
	}

	@Test
	public void installListStartUninstall() throws Exception {
		assertEquals(output, 0, run(server()));
		assertTrue(output, output.contains("The operation completed successfully.\nRestart the server to complete the instrumentation."));
		// Install appends a datacollector line naming the tool folder with a trailing slash, and
		// keeps an unchanged copy under backup/s1.
		assertTrue(read(srv + "/conf/server.properties").contains("\ndatacollector=" + AsiFixture.tool() + "/\n"));
		assertEquals(AsiFixture.SERVER_PROPERTIES, read(asi + "/backup/s1/server.properties"));
		assertTrue(new File(srv, "conf/datacollector.properties").exists());
		String record = read(asi + "/config/InstrumentationRegistry.xml");
		assertTrue(record, record.contains("name=\"s1\" path=\"" + srv + "\" type=\"folder\""));

		assertEquals(output, 0, run(server("-appList")));
		assertTrue(output, output.contains("app1\tstopped\tnot instrumented\napp2\tstopped\tnot instrumented\n"));
		assertEquals(output, 0, run(server("-appName", "app1", "-appAction", "START_APP", "-password", "secret")));
		assertTrue(new File(srv, "apps/app1/.started").exists());

		// Uninstall restores server.properties byte for byte, deletes datacollector.properties,
		// and leaves no server in the record.
		assertEquals(output, 0, run("-uninstall", "-type", "folder", "-serverName", "s1", "-serverHome", srv.getPath()));
		assertEquals(AsiFixture.SERVER_PROPERTIES, read(srv + "/conf/server.properties"));
		assertFalse(new File(srv, "conf/datacollector.properties").exists());
		assertFalse(read(asi + "/config/InstrumentationRegistry.xml").contains("<server"));
	}

	@Test
	public void errorsExitWithTheirCode() throws Exception {
		// Before any install, both listing and uninstall fail with exit code 1.
		assertEquals(1, run(server("-appList")));
		assertTrue(output, output.contains("This server is not instrumented."));
		assertEquals(1, run("-uninstall", "-type", "folder", "-serverName", "s1", "-serverHome", srv.getPath()));
		assertTrue(output, output.contains("This server is not instrumented."));
		// Leaving out -type gives exit code 3 together with the usage text.
		assertEquals(3, run("-install", "-serverName", "s1", "-serverHome", srv.getPath()));
		assertTrue(output, output.contains("A known server type must be given with -type.") && output.contains("-serverHome <folder>"));

		// With an empty tool folder the install fails with 1 and changes nothing:
		// server.properties is intact and no record is written.
		assertEquals(1, run(tmp.newFolder("no-tool"), server()));
		assertFalse(output, output.contains("IWAY0079I"));
		assertEquals(AsiFixture.SERVER_PROPERTIES, read(srv + "/conf/server.properties"));
		assertFalse(new File(asi, "config/InstrumentationRegistry.xml").exists());

		// Installs s1 for real, so the next install and the s2 install both fail with 1.
		assertEquals(0, run(server()));
		assertEquals(1, run(server()));
		assertTrue(output, output.contains("This server is already instrumented."));
		File other = AsiFixture.server(tmp.newFolder("other"));
		assertEquals(1, run("-install", "-type", "folder", "-serverName", "s2", "-serverHome", other.getPath()));
		assertTrue(output, output.contains("only one server can be instrumented"));
		// Without -password, START_APP fails with IWAY0304E.
		assertEquals(1, run(server("-appName", "app1", "-appAction", "START_APP")));
		assertTrue(output, output.contains("IWAY0304E"));
		assertEquals(1, run(server("-appName", "nope", "-appAction", "START_APP")));
		assertTrue(output, output.contains("The server has no application named nope."));
	}
}
