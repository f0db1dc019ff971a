/*
 * Checks that Platform.launchScript has stored all of a script's output by the time it returns.
 * The script prints 5000 lines and then the marker.
 */
package com.ibm.rpa.asi.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlatformTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The stored output is complete when launchScript returns, so the tool's marker is seen. */
	@Test
	public void storedOutputEndsWithTheLastLine() throws Exception
	{
		File script = tmp.newFile("lines.sh");
		Files.writeString(script.toPath(), "i=0; while [ $i -lt 5000 ]; do echo line $i; i=$((i+1)); done; echo IWAY0079I\n");
		// The script runs five times, each into a fresh buffer.
		for (int run = 0; run < 5; run++)
		{
			StringBuffer out = new StringBuffer();
			Platform.launchScript(script.getPath(), out);
			assertTrue("run " + run, out.toString().endsWith("line 4999IWAY0079I"));
		}
	}
}
