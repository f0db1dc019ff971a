/*
 * Starts an SSH server with a host key in a temporary folder and publishes its port and a prepared
 * remote tree as system properties. The runtime starts once for the class, and each test runs one
 * RemoteJobs scenario through EclipseRuntime.inside. The runtime and the server are stopped after
 * both tests.
 */
package devtools.runtime.asi;

import java.util.function.Consumer;

import org.apache.sshd.server.SshServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.rpa.asi.remote.LocalSshServer;

import devtools.runtime.EclipseRuntime;

/** The instrumenter's remote jobs (014_asi) in the assembled installation, against an SSH server on 127.0.0.1. */
public class RemoteJobsTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static SshServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = LocalSshServer.start(0, "tester", "secret", tmp.getRoot().toPath().resolve("hostkey"));
		System.setProperty("asi.test.port", String.valueOf(server.getPort()));
		// The canonical path keeps path strings built from it equal to the paths the jobs print,
		// such as the "Data collector found in" line.
		System.setProperty("asi.test.remote", AsiFixture.remoteTree(tmp.newFolder("r").getCanonicalFile()).getPath());
		System.setProperty("com.ibm.rpa.asi.cdiref", System.getProperty("asi.test.remote") + "/cdi_ref.properties");
		System.setProperty("com.ibm.rpa.asi.home", tmp.newFolder("asi").getPath());
		EclipseRuntime.start();
	}

	/**
	 * EclipseRuntime.inside takes the class by name, and its result is used as a Consumer<String>
	 * whose argument picks the scenario, "ok" or "errors".
	 */
	@SuppressWarnings("unchecked")
	private static void inside(String which) throws Exception {
		((Consumer<String>) EclipseRuntime.inside("devtools.runtime.asi.RemoteJobs")).accept(which);
	}

	@Test
	public void failuresAreShownAndChangeNothing() throws Exception {
		inside("errors");
	}

	@Test
	public void instrumentFetchInstrumentApplicationUninstrument() throws Exception {
		inside("ok");
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
		server.stop(true);
	}
}
