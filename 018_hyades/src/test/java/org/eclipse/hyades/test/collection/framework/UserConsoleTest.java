/*
 * Runs InOut in a child JVM on this test's class path. UserConsole feeds it two lines from a
 * replaced System.in and copies its output to a replaced System.out; the test then checks each
 * line came back after InOut's "read in" label.
 */
package org.eclipse.hyades.test.collection.framework;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class UserConsoleTest {

	@Test
	public void consoleFeedsInOutBothLinesAndCopiesItsOutput() throws Exception {
		Process child = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), InOut.class.getName()).start();
		InputStream stdin = System.in;
		PrintStream stdout = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			// The console starts only after System.in and System.out are swapped, so it sees the
			// test's input and buffer. The finally block restores the real streams.
			System.setIn(new ByteArrayInputStream("first\nsecond\n".getBytes()));
			System.setOut(new PrintStream(buffer, true));
			UserConsole console = new UserConsole();
			console.setStdin(child.getOutputStream());
			console.setStdout(child.getInputStream());
			console.setStderr(child.getErrorStream());
			console.start();
			// InOut waits for a line that never comes when it reads past its input.
			if (!child.waitFor(20, TimeUnit.SECONDS))
				child.destroy();
			// Waits at most 100 × 50 ms = 5 s for "elapsed time" to reach the buffer, since the
			// copying can trail the child's exit.
			for (int i = 0; i < 100 && !buffer.toString().contains("elapsed time"); i++)
				Thread.sleep(50);
		} finally {
			System.setIn(stdin);
			System.setOut(stdout);
		}
		// Carriage returns are dropped so the checks hold for Windows line ends too.
		String text = buffer.toString().replace("\r", "");
		assertTrue(text, text.contains("String read in:\nfirst\n"));
		assertTrue(text, text.contains("String 2 read in:\nsecond\n"));
	}
}
