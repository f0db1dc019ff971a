/*
 * Runs ThreadAnalyzer the way a user does and checks what it prints and writes. Before each test,
 * a temporary folder gets a product marker and a java link to the running JVM under was/. A sample
 * dump is then written there and the analyzer is started in a child JVM with that folder as its
 * working directory. The tests check the captured console text and look for report contents in
 * order. Some tests call DumpParser directly under a timeout, so truncated or malformed input that
 * never finishes parsing fails the test instead of stalling the build.
 */
package org.eclipse.hyades.collection.threadanalyzer.dumpparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs ThreadAnalyzer as a user does, in a child JVM with empty stdin, on the sample dumps.
 */
public class ThreadAnalyzerCommandLineTest {
	/**
	 * Each test gets a fresh directory, which is removed afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File dir;
	/**
	 * Holds the merged stdout and stderr of the latest analyze call.
	 */
	private String output;

	@Before
	public void wasHome() throws Exception {
		dir = tmp.getRoot();
		// The was/properties/version/BASE.product marker is removed again in editionFromProductXml
		// so that the edition must come from product.xml instead.
		new File(dir, "was/properties/version").mkdirs();
		new File(dir, "was/properties/version/BASE.product").createNewFile();
		new File(dir, "was/java/jre/bin").mkdirs();
		// The link points at the java binary of the JVM running the tests, at
		// was/java/jre/bin/java under the fake home.
		Files.createSymbolicLink(Paths.get(dir.getPath(), "was/java/jre/bin/java"),
				Paths.get(System.getProperty("java.home"), "bin", "java"));
	}

	private static String read(String resource) throws Exception {
		return new String(ThreadAnalyzerCommandLineTest.class.getResourceAsStream("/" + resource).readAllBytes(), StandardCharsets.UTF_8);
	}

	/** The five sample layouts; ca131 and the Linux ones are derived from cn130 and ca1411. */
	private static String sample(String layout) throws Exception {
		String cn130 = read("dump-cn130.txt");
		String ca1411 = read("dump-ca1411.txt");
		// Both resources are read on every call, even when only one is returned.
		if (layout.equals("cn130") || layout.equals("ca1411"))
			return layout.equals("cn130") ? cn130 : ca1411;
		if (layout.equals("ca131"))
			return cn130.replace("cn130-20010502", "ca131-20020722").replace("Java Threads\n", "")
					.replace("\n\nJVM System", "\nJVM System");
		// For the Linux layouts, the suffix after "linux" goes into the banner, so "linux141"
		// yields "(build cxppc32141-20031011)". Each thread's "----- Native Stack -----" and
		// "skipped" pair becomes a 'Native Stack of "name"' header over the same lines, closed by
		// a dashed line. Lines that start with eight spaces and a quote are then indented with a
		// tab instead.
		return ca1411.replace("Classic VM (build ca1411-20031011, native threads)", "(build cxppc32" + layout.substring(5) + "-20031011)")
				.replaceAll("(?m)^(\"([^\"]*)\".*\n(?:    at .*\n)*)    ----- Native Stack -----\n    skipped\n((?:    \\S.*\n)*)\n",
						"$1    Native Stack of \"$2\"\n$3    ----------------------\n\n")
				.replaceAll("(?m)^        \"", "\t\"");
	}

	private File write(String name, String text) throws Exception {
		File f = new File(dir, name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** Runs ThreadAnalyzer in dir; keeps its output (stdout and stderr) and returns its exit status. */
	private int analyze(String... args) throws Exception {
		// The child uses the same java binary and classpath as the test JVM.
		List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "org.eclipse.hyades.collection.threadanalyzer.ThreadAnalyzer"));
		cmd.addAll(Arrays.asList(args));
		// Relative arguments such as was_home=was and dumpIn=dump.txt resolve against the
		// temporary folder, and stderr is merged into the captured output.
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
		// Closing the child's stdin means any read from it sees end of stream rather than waiting
		// for input.
		p.getOutputStream().close();
		// The output is read to its end before waitFor, so a full pipe cannot stall the child.
		output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return p.waitFor();
	}

	private String report(String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}

	private static void assertContainsInOrder(String text, String... parts) {
		int at = 0;
		for (String part : parts) {
			// Each search starts where the previous part was found, not after it, so parts must
			// appear in the given order.
			at = text.indexOf(part, at);
			assertTrue(part + " missing in\n" + text, at >= 0);
		}
	}

	@Test
	public void analysesEachLayout() throws Exception {
		for (String layout : new String[] { "cn130", "ca131", "ca1411", "linux141", "linux131" }) {
			// All five layouts overwrite the same dump.txt and report.txt in turn.
			write("dump.txt", sample(layout));
			assertEquals(0, analyze("was_home=was", "dumpIn=dump.txt", "reportType=TEXT", "reportOut=report.txt"));
			assertTrue(output, output.contains("INFO: Output file: " + new File(dir, "report.txt").getCanonicalPath()));
			// The last two rows come from the two worker threads, one in Object.wait and one in
			// Bean.work, each 50 percent of the pool.
			assertContainsInOrder(report("report.txt"), "Overall Thread Analysis", "at com.acme.Main.run(Main.java:120)",
					"\"Worker-1\" (sys:0x200)", "at com.acme.Bean.work(Bean.java:9)", "==Monitor dump==",
					"java.lang.Object@1234/5678", "HEAP_LOCK", "Deadlock Detection Report", "Multi-threaded deadlock 1",
					"Holding Resource: java.lang.Object@", "Method | #Same | Pct Of Pool | Weight",
					"java.lang.Object.wait | 1 | 50 | 0", "com.acme.Bean.work | 1 | 50 | 1");
			// The full monitor name must appear after "Holding Resource" in every layout.
			assertTrue(layout, report("report.txt").contains("Holding Resource: java.lang.Object@1234/5678"));
		}
	}

	@Test
	public void htmlReportNextToDump() throws Exception {
		write("dump.txt", sample("cn130"));
		// Without reportOut, the HTML report is written next to the dump as dump.txt.html.
		assertEquals(0, analyze("was_home=was", "dumpIn=dump.txt", "reportType=HTML"));
		String html = report("dump.txt.html");
		assertContainsInOrder(html, "<html>", "<h2>Overall Thread Analysis</h2>", "\"Worker-1\" (sys:0x200)",
				"Multi-threaded deadlock 1", "<table", "<th>Method</th>", "<td title=\"no additional information\">java.lang.Object.wait</td>",
				"</html>");
		// The text-table cell separator must not leak into the HTML report.
		assertFalse(html.contains(" | "));
	}

	@Test
	public void editionFromProductXml() throws Exception {
		new File(dir, "was/properties/version/BASE.product").delete();
		new File(dir, "was/properties/com/ibm/websphere").mkdirs();
		write("was/properties/com/ibm/websphere/product.xml", "<product><edition><value>BASE</value></edition></product>");
		write("dump.txt", sample("cn130"));
		assertEquals(0, analyze("was_home=was", "dumpIn=dump.txt", "reportType=TEXT", "reportOut=report.txt"));
		assertTrue(output, report("report.txt").contains("Multi-threaded deadlock 1"));
	}

	@Test
	public void dumpsRunningServerThenAnalyses() throws Exception {
		// The pid suffix keeps the server name distinct when builds run at the same time.
		String name = "server" + ProcessHandle.current().pid(); // unique, should other builds run at once
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), DeadlockedServer.class.getName(), name).start();
		try {
			// This read blocks until the server prints "deadlocked", so the dump is taken only
			// after both workers are blocked.
			assertEquals("deadlocked", new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
			assertEquals(0, analyze("was_home=was", "serverName=" + name, "reportType=TEXT", "reportOut=live.txt"));
			assertContainsInOrder(report("live.txt"), "Multi-threaded deadlock 1", "\"Worker-", "\"Worker-");
			assertTrue(report("live.txt").contains("Worker-1") && report("live.txt").contains("Worker-2"));

			// With analyze=none, only the dump file is written, and the reportOut file must not
			// appear.
			assertEquals(0, analyze("was_home=was", "serverName=" + name, "analyze=none", "dumpOut=d.txt", "reportOut=none.txt"));
			assertContainsInOrder(report("d.txt"), "build ca131-20020722", "\"Worker-1\"");
			assertFalse(new File(dir, "none.txt").exists());

			// The exit status is ignored here; with dumpWait=0 the output must report the timeout,
			// and no report may be written.
			analyze("was_home=was", "serverName=" + name, "dumpWait=0", "reportType=TEXT", "reportOut=late.txt");
			assertTrue(output, output.contains("did not complete within 0 seconds"));
			assertFalse(new File(dir, "late.txt").exists());
		} finally {
			// The server's workers never finish, so the process must be killed.
			server.destroy();
		}
	}

	@Test
	public void errorsWriteNoReport() throws Exception {
		// No server is called "nosuch", so the dump step must fail with exit code 1.
		analyze("was_home=was", "serverName=nosuch", "reportType=TEXT", "reportOut=r.txt");
		assertTrue(output, output.contains("Thread dump failed with exit code 1."));

		write("dump.txt", "no dump here\n");
		analyze("was_home=was", "dumpIn=dump.txt", "reportType=TEXT", "reportOut=r.txt");
		assertTrue(output, output.contains("ERROR: unsupported thread dump: dump.txt"));

		// Changing Worker-2's id from 0x300 to 0x999 must make parsing throw, and no report may be
		// left.
		write("dump.txt", sample("cn130").replace("\"Worker-2\" (0x300)", "\"Worker-2\" (0x999)"));
		analyze("was_home=was", "dumpIn=dump.txt", "reportType=TEXT", "reportOut=r.txt");
		assertTrue(output, output.contains("exception while parsing line"));
		assertFalse(new File(dir, "r.txt").exists());
	}

	@Test(timeout = 10000)
	public void oddInputEndsParsing() throws Exception {
		String linux = sample("linux141");
		// The first input is the linux141 dump cut just before its monitor entry, and the second
		// is the ca1411 dump with Worker-2's monitor line tab-indented.
		String[] inputs = { linux.substring(0, linux.indexOf("    java.lang.Object@1234")),
				sample("ca1411").replace("        \"Worker-2\" (0x300)", "\t\"Worker-2\" (0x300)") };
		for (String input : inputs) {
			File report = new File(dir, "report.txt");
			report.delete();
			// DumpParser is called in-process here; a report file must exist even for the odd
			// input.
			new DumpParser(true).doIt(new String[] { "dumpIn=" + write("dump.txt", input), "reportType=TEXT", "reportOut=" + report });
			assertTrue(input, report.exists());
		}
	}

	@Test
	public void noDumpGivenShowsUsage() throws Exception {
		// With neither serverName nor dumpIn given, the analyzer exits with status 1 and prints
		// its usage.
		assertEquals(1, analyze("was_home=was"));
		assertContainsInOrder(output, "serverName or dumpIn must be specified", "syntax:");
	}

	@Test
	public void productXmlWithoutEdition() throws Exception {
		new File(dir, "was/properties/com/ibm/websphere").mkdirs();
		// This product.xml has no edition element, yet analysis must still exit with status 0.
		write("was/properties/com/ibm/websphere/product.xml", "<product><version>5.0</version></product>");
		write("dump.txt", sample("cn130"));
		assertEquals(output, 0, analyze("was_home=was", "dumpIn=dump.txt", "reportType=TEXT", "reportOut=report.txt"));
	}

	@Test(timeout = 10000)
	public void linuxMonitorSectionsEndAnywhere() throws Exception {
		for (String layout : new String[] { "linux131", "linux141" }) {
			String dump = sample(layout);
			// Each Linux dump is tried with its heap lock lines removed, with a blank line before
			// "Monitor Cache", and cut before a sys_mon_t entry.
			for (String input : new String[] { dump.replaceAll("    Heap lock.*\n.*\n.*\n", ""),
					dump.replace("    Monitor Cache", "\n    Monitor Cache"), dump.substring(0, dump.indexOf("  sys_mon_t:0x00035FD0")) }) {
				// The file name includes the input length, so each case writes to its own report.
				File report = new File(dir, layout + input.length());
				new DumpParser(true).doIt(new String[] { "dumpIn=" + write("dump.txt", input), "reportType=TEXT", "reportOut=" + report });
				assertTrue(input, report.exists());
			}
		}
	}
}
