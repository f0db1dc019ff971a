/*
 * Feeds DumpParser synthetic dumps in the cn130, ca131 and ca1411 layouts, each ending in a heap
 * lock section with "main" waiting. It checks that the text report lists main after HEAP_LOCK,
 * both when input ends after the waiter and when another monitor line follows.
 */
package org.eclipse.hyades.collection.threadanalyzer.dumpparser;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The heap lock section closes each dump; whatever follows its waiters, the dump is still reported.
 */
public class HeapLockWaitersTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The cn130 layout has a "Java Threads" header, tab-indented frames, and the waiter under
	 * "Waiting to enter".
	 */
	private static final String CN130 = "Thread dump\nFull thread dump Classic VM (build cn130-20010502, native threads):\n"
			+ "Java Threads\n \"main\" (TID:0x1, sys_thread_t:0x100, state:R, native ID:0x1) prio=5\n"
			+ "\tat com.acme.Main.run(Main.java:120)\n\nMonitor pool info:\n\nMonitor Pool Dump (inflated object-monitors):\n"
			+ "  sys_mon_t:0x1 infl_mon_t: 0x2:\n    java.lang.Object@1234/5678: <unowned>\n\n"
			+ "JVM System Monitor Dump (registered monitors):\n    Heap lock: <unowned>\n\tWaiting to enter:\n\t    \"main\" (0x100)\n";

	/**
	 * The ca1411 layout has no "Java Threads" header, space-indented frames with a native stack
	 * block, and the waiter under "Waiting to be notified". Its monitor sections are reused from
	 * CN130.
	 */
	private static final String CA1411 = "Thread dump\nFull thread dump Classic VM (build ca1411-20031011, native threads):\n"
			+ "\"main\" (TID:0x1, sys_thread_t:0x100, state:R, native ID:0x1) prio=5\n    at com.acme.Main.run(Main.java:120)\n"
			+ "    ----- Native Stack -----\n    skipped\n\nCL subcomponent dump routine\n"
			+ CN130.substring(CN130.indexOf("Monitor pool info")).replace("\tWaiting to enter", "      Waiting to be notified");

	/**
	 * Writes the dump to a temp file and runs the parser in text mode with the report at that path
	 * plus ".txt". It fails with the dump as message when no report is written.
	 */
	private String report(String dump) throws Exception {
		File in = tmp.newFile(), out = new File(in + ".txt");
		Files.write(in.toPath(), dump.getBytes(StandardCharsets.UTF_8));
		new DumpParser(true).doIt(new String[] { "dumpIn=" + in, "reportType=TEXT", "reportOut=" + out });
		assertTrue(dump, out.exists());
		return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void waitersEndAtBlankLineOrEndOfInput() throws Exception {
		// ca131 is cn130 with the build id changed, the "Java Threads" header removed and no blank
		// line before the system monitor dump.
		String ca131 = CN130.replace("cn130-20010502", "ca131-20020722").replace("Java Threads\n", "").replace("\n\nJVM", "\nJVM");
		for (String dump : new String[] { CN130, ca131, CA1411 }) {
			// heap is the dump up to, but not including, the heap lock line.
			String heap = dump.substring(0, dump.indexOf("    Heap lock"));
			for (String input : new String[] { dump, dump + "\n    Monitor Cache lock: <unowned>\n" }) {
				String text = report(input);
				// The search starts at HEAP_LOCK, so main's entry in the thread section does not
				// count.
				assertTrue(text, text.indexOf("\"main\" (sys:0x100)", text.indexOf("HEAP_LOCK")) > 0);
			}
			// Dumps ending at another monitor line, or at a heap lock with no waiters, only need
			// to produce a report.
			report(heap + "    Monitor Cache lock: <unowned>\n");
			report(heap + "    Heap lock: <unowned>\n");
		}
	}
}
