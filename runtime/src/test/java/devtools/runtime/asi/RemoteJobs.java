/*
 * Drives the instrumenter's remote jobs from code against the local SSH server. accept sends
 * System.out into a buffer and starts a repeating timer that closes every shell except its own,
 * then runs one of two scenarios. Each job is scheduled, and the event loop is pumped through
 * Widgets.waitFor until the job has a result, so dialogs the job opens can appear and be closed.
 * The checks read files under the remote tree named by asi.test.remote, the record file parsed by
 * InstrumentManager.readRegistry, and the captured console text.
 */
package devtools.runtime.asi;

import static devtools.runtime.asi.Widgets.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import com.ibm.rpa.asi.cmdline.InstrumentManager;
import com.ibm.rpa.asi.jobs.remote.FetchRemoteServers;
import com.ibm.rpa.asi.jobs.remote.RemoteInstrumentApplicationJob;
import com.ibm.rpa.asi.jobs.remote.RemoteInstrumentJob;
import com.ibm.rpa.asi.jobs.remote.RemoteUninstrumentJob;
import com.ibm.rpa.asi.registry.Registry;
import com.ibm.rpa.asi.registry.model.ApplicationServerElement;
import com.ibm.rpa.asi.remote.RemoteHostRegistry;
import com.ibm.rpa.asi.remote.SshHostElement;
import com.ibm.rpa.asi.table.model.TableApplicationEntry;
import com.ibm.rpa.asi.table.model.TreeHostElement;
import com.ibm.rpa.asi.table.model.TreeInstrumentModel;

/**
 * Inside the runtime, without a workbench: the remote jobs against the SSH server on 127.0.0.1. This
 * thread owns the Display and runs its event loop while a job runs; error dialogs are closed by a
 * timer, and the jobs' console lines (System.out) are kept. accept() gets "ok" or "errors".
 */
public class RemoteJobs implements Consumer<String> {
	/**
	 * new File(null) throws a NullPointerException, so asi.test.remote must be set before this
	 * class is instantiated.
	 */
	private final File r = new File(System.getProperty("asi.test.remote"));
	/**
	 * Reuses this thread's Display if it has one; otherwise it creates one, which makes this
	 * thread the UI thread that waitFor pumps.
	 */
	private final Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
	private final Shell shell = new Shell(display);
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	/**
	 * The host entry for the local server; its port comes from asi.test.port, which the test class
	 * sets once the server is up.
	 */
	private final SshHostElement host = new SshHostElement("127.0.0.1", "tester", "secret",
			Integer.getInteger("asi.test.port"), true, null, null, null);
	private final TreeHostElement node = new TreeHostElement("127.0.0.1");

	@Override
	public void accept(String which) {
		PrintStream out = System.out;
		// Autoflush pushes each println into the buffer at once, so console.toString() shows job
		// output while the scenario is still running.
		System.setOut(new PrintStream(console, true));
		// Reschedules itself every 100 ms and closes any shell other than the owned one, so error
		// dialogs opened by jobs never wait for a user.
		Runnable closer = new Runnable() {
			public void run() {
				for (Shell other : display.getShells())
					if (other != shell)
						other.close();
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, closer);
		try {
			if (which.equals("ok"))
				instrumentFetchApplicationUninstrument();
			else
				errors();
		} catch (Exception e) {
			// Consumer.accept cannot throw checked exceptions, so they are wrapped; the test still
			// fails with the original cause.
			throw new AssertionError(e);
		} finally {
			// A negative delay cancels the pending closer run. The original System.out is restored
			// even when an assertion has failed.
			display.timerExec(-1, closer);
			System.setOut(out);
		}
	}

	/**
	 * getResult stays null until the job has finished, so this blocks for at most 60 s while
	 * waitFor keeps dispatching UI events for the job's dialogs.
	 */
	private void run(Job job) {
		job.schedule();
		waitFor(() -> job.getResult() != null);
	}

	/**
	 * Configures the registered server type whose short name is folder, giving it the name, a home
	 * under the remote root and the parent node. It fails with an AssertionError if no such type
	 * exists.
	 */
	private ApplicationServerElement folderServer(String name, String home) {
		for (ApplicationServerElement type : Registry.getServerTypes())
			if (type.getServerShortName().equals("folder")) {
				type.setServerName(name);
				type.setPath(new File(r, home).getPath());
				type.setParentHost(node);
				return type;
			}
		throw new AssertionError("no folder server type");
	}

	/**
	 * The server names in the remote record file, in file order; used to compare the record before
	 * and after jobs.
	 */
	private List<String> record() throws Exception {
		List<String> names = new ArrayList<>();
		try (InputStream in = new FileInputStream(new File(r, AsiFixture.RECORD))) {
			for (ApplicationServerElement server : InstrumentManager.readRegistry(in))
				names.add(server.getServerName());
		}
		return names;
	}

	/**
	 * Each call adds a new Tree to the owned shell and returns its first item, for jobs that need
	 * an item to update.
	 */
	private TreeItem item() {
		return new TreeItem(new Tree(shell, 0), 0);
	}

	private void instrumentFetchApplicationUninstrument() throws Exception {
		RemoteHostRegistry.getInstance().registerHost(host);
		RemoteHostRegistry.getInstance().saveSshHostRegistry();
		TreeInstrumentModel.getInstance().addHost(node, false);

		// Instrumenting s1 appends it after r0, which the fixture's record already holds, hence
		// the expected list r0, s1.
		run(new RemoteInstrumentJob("add", folderServer("s1", "srv1"), host, node, shell));
		assertTrue(console.toString(), new File(r, "srv1/conf/datacollector.properties").exists());
		assertEquals(List.of("r0", "s1"), record());
		assertTrue(console.toString().contains("Data collector found in " + r + "/DCI"));

		// Fetching lists both servers of the host, r0 and s1, so s1 is the child at index 1.
		run(new FetchRemoteServers("fetch", host, node, item(), shell));
		assertEquals(2, node.numChildren());
		ApplicationServerElement s1 = node.getChildren().get(1);
		assertEquals("s1", s1.getServerName());

		run(new RemoteInstrumentApplicationJob("app", s1, host, shell, new TableApplicationEntry("app1", false, false)));
		assertTrue(console.toString(), new File(r, "srv1/apps/app1/.instrumented").exists());

		// The loop iterates a copy, because removing servers may change node.getChildren() while
		// the loop runs.
		for (ApplicationServerElement server : new ArrayList<>(node.getChildren()))
			run(new RemoteUninstrumentJob("remove", server, host, node, item()));
		assertFalse(new File(r, "srv1/conf/datacollector.properties").exists());
		assertFalse(new File(r, "srv0/conf/datacollector.properties").exists());
		assertEquals(List.of(), record());
		assertFalse(TreeInstrumentModel.getInstance().hasHosts());
		// Removing the last server also removes the host: the model has no hosts left and the
		// saved hosts file is empty.
		assertEquals("", Files.readString(new File(System.getProperty("com.ibm.rpa.asi.home"), "config/hosts").toPath()));
	}

	/** Each failure is shown, and the remote record stays as it was. */
	private void errors() throws Exception {
		// For each case, cdiref points at a data collector file, the add job runs on the given
		// server home, and the console must show the message while the record stays unchanged.
		List<String> before = record();
		String[][] cases = {
				{ "missing.properties", "srv1", "The data collector information file of the remote host could not be read." },
				{ "nokey.properties", "srv1", "No data collector with an instrument tool is installed on the remote host." },
				{ "notool.properties", "srv1", "No data collector with an instrument tool is installed on the remote host." },
				{ "cdi_ref.properties", "noconf", "Error: the server home " + r + "/noconf has no conf folder." } };
		// nokey.properties lacks the installLocation key; notool.properties has the key but points
		// at srv1.
		AsiFixture.write(new File(r, "nokey.properties"), "other=1\n");
		AsiFixture.write(new File(r, "notool.properties"), "dci_install_info.installLocation.location=" + r + "/srv1\n");
		for (String[] c : cases) {
			System.setProperty("com.ibm.rpa.asi.cdiref", new File(r, c[0]).getPath());
			console.reset();
			run(new RemoteInstrumentJob("add", folderServer("s1", c[1]), host, node, shell));
			// Matching right after "] " requires the text to start a console message, not merely
			// appear inside one.
			assertTrue(c[0] + ": " + console, console.toString().contains("] " + c[2]));
			assertEquals(before, record());
		}
		// Restores cdiref to the file the test class set, because the other test runs in the same
		// runtime.
		System.setProperty("com.ibm.rpa.asi.cdiref", new File(r, "cdi_ref.properties").getPath());
	}
}
