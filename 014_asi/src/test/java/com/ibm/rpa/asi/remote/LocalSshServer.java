package com.ibm.rpa.asi.remote;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * Test helper: an SSH server on 127.0.0.1 with password login for one user, SFTP, and commands run
 * by the local shell. The README starts it by hand for the remote-host check: main(port, user,
 * password).
 */
public final class LocalSshServer
{
	private LocalSshServer()
	{
	}

	/** Starts the server; port 0 picks a free one (SshServer.getPort() tells which). */
	public static SshServer start(int port, String user, String password, Path hostKey) throws IOException
	{
		SshServer server = SshServer.setUpDefaultServer();
		// Listens on the loopback address only.
		server.setHost("127.0.0.1");
		server.setPort(port);
		// The host key is made on first start and read back from hostKey later, so main presents
		// the same key every time.
		server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(hostKey));
		// Any other user or password is refused.
		server.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
		// Exec requests run in the local shell; SshHostElement.exec relies on this.
		server.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
		// SFTP is needed by copyFrom and copyTo.
		server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception
	{
		SshServer server = start(Integer.parseInt(args[0]), args[1], args[2], Paths.get(System.getProperty("java.io.tmpdir"), "asi-ssh-hostkey"));
		System.out.println("SSH server on 127.0.0.1:" + server.getPort());
		// Joining its own thread blocks forever, keeping the server running until the process is
		// stopped.
		Thread.currentThread().join();
	}
}
