/*
 * Runs SshHostElement against a LocalSshServer started on a free port before each test and stopped
 * after it. One test connects with the right password, runs a shell script, and copies a file
 * there and back over SFTP. The other checks that a wrong password fails with a JSchException.
 */
package com.ibm.rpa.asi.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.apache.sshd.server.SshServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.jcraft.jsch.JSchException;

/** SshHostElement against an SSH server embedded on 127.0.0.1. */
public class SshHostElementTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private SshServer _server;

	@Before
	public void startServer() throws Exception
	{
		// Port 0 lets the server pick a free port, which host() reads back with getPort. The host
		// key file lives in the temporary folder.
		_server = LocalSshServer.start(0, "tester", "secret", tmp.getRoot().toPath().resolve("hostkey"));
	}

	@After
	public void stopServer() throws Exception
	{
		_server.stop(true);
	}

	private SshHostElement host(String password)
	{
		// Trusting unverified hosts means connect sets no known-hosts file and turns off strict
		// host key checking, so the freshly generated server key is accepted.
		return new SshHostElement("127.0.0.1", "tester", password, _server.getPort(), true, null, null, null);
	}

	@Test
	public void execAndCopy() throws Exception
	{
		File script = tmp.newFile("script.sh");
		Files.writeString(script.toPath(), "echo out; echo err >&2; exit 3\n");
		File local = tmp.newFile("local.txt");
		Files.writeString(local.toPath(), "hello");
		// The server runs on this machine, so the remote path is just another file in the
		// temporary folder.
		String remote = new File(tmp.getRoot(), "remote.txt").getPath();
		File back = new File(tmp.getRoot(), "back.txt");
		SshHostElement host = host("secret");
		host.connect();
		try
		{
			StringBuffer out = new StringBuffer();
			assertEquals(3, host.exec("sh " + script.getPath(), out));
			// exec appends all standard output before all error output, so this order holds
			// however the script's two lines interleave.
			assertEquals("out\nerr\n", out.toString());
			host.copyTo(local, remote);
			assertTrue(host.copyFrom(remote, back));
			assertEquals("hello", Files.readString(back.toPath()));
			// The missing file raises SSH_FX_NO_SUCH_FILE, which copyFrom turns into false rather
			// than an exception.
			assertFalse(host.copyFrom(remote + ".missing", back));
		}
		finally
		{
			host.disconnect();
		}
	}

	/**
	 * The 60 second limit is above connect's 30 second timeout, so a server that never answers
	 * fails the test instead of hanging the run.
	 */
	@Test(expected = JSchException.class, timeout = 60000)
	public void wrongPasswordIsRefused() throws Exception
	{
		host("wrong").connect();
	}
}
