package com.ibm.rpa.asi.remote;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

/**
 * A remote host reached over SSH, and its connection. One line of the hosts file holds its
 * fields, separated by tabs: host, login, port, trust flag, known-hosts file, key file. The
 * password and the passphrase are never written.
 */
public class SshHostElement
{
	private static final String SEPARATOR = "\t"; //$NON-NLS-1$
	private static final int TIMEOUT = 30000;

	private String _hostname;
	private String _login;
	private String _password = ""; //$NON-NLS-1$
	private int _port = 22;
	private boolean _trustUnverifiedHosts;
	private String _knownHostsFile;
	private String _privateKeyFile;
	private String _passphrase = ""; //$NON-NLS-1$
	private Session _session;

	/**
	 * Parses one line of the hosts file; missing fields are empty, port 22 and no trust.
	 */
	public SshHostElement(String line)
	{
		// The limit -1 keeps trailing empty fields, so "h\tu\t\t\t\t" still gives six fields;
		// shorter lines are covered by field().
		String[] fields = line.split(SEPARATOR, -1);
		_hostname = field(fields, 0);
		_login = field(fields, 1);
		try
		{
			// Empty or non-numeric port text leaves the port at 22.
			_port = Integer.parseInt(field(fields, 2));
		}
		catch (NumberFormatException e)
		{
			// keep port 22
		}
		// Only "true", in any case, turns trust on; anything else, empty included, means host keys
		// are checked.
		_trustUnverifiedHosts = Boolean.parseBoolean(field(fields, 3));
		_knownHostsFile = field(fields, 4);
		_privateKeyFile = field(fields, 5);
	}

	public SshHostElement(String host, String login, String password, int port, boolean trustUnverifiedHosts,
		String knownHostsFile, String privateKeyFile, String passphrase)
	{
		_hostname = host;
		_login = login;
		setPassword(password);
		_port = port;
		_trustUnverifiedHosts = trustUnverifiedHosts;
		_knownHostsFile = knownHostsFile == null ? "" : knownHostsFile; //$NON-NLS-1$
		_privateKeyFile = privateKeyFile == null ? "" : privateKeyFile; //$NON-NLS-1$
		_passphrase = passphrase == null ? "" : passphrase; //$NON-NLS-1$
	}

	private static String field(String[] fields, int i)
	{
		// Each field is trimmed; an index past the end gives "".
		return i < fields.length ? fields[i].trim() : ""; //$NON-NLS-1$
	}

	public String getHostname()
	{
		return _hostname;
	}

	public String getPassword()
	{
		return _password;
	}

	public void setPassword(String password)
	{
		_password = password == null ? "" : password; //$NON-NLS-1$
	}

	/**
	 * Opens the connection, with the password and/or the private key; throws on failure.
	 */
	public void connect() throws JSchException
	{
		JSch jsch = new JSch();
		// The key is used only when a key file is given, and an empty passphrase is passed as
		// null.
		if (_privateKeyFile.length() > 0)
			jsch.addIdentity(_privateKeyFile, _passphrase.length() > 0 ? _passphrase : null);
		// Known hosts are only read when host keys are checked.
		if (!_trustUnverifiedHosts)
			jsch.setKnownHosts(_knownHostsFile);
		_session = jsch.getSession(_login, _hostname, _port);
		if (_password.length() > 0)
			_session.setPassword(_password);
		if (_trustUnverifiedHosts)
			_session.setConfig("StrictHostKeyChecking", "no"); //$NON-NLS-1$ //$NON-NLS-2$
		// TIMEOUT is in milliseconds: 30000 is 30 seconds for the connection.
		_session.connect(TIMEOUT);
	}

	public void disconnect()
	{
		if (_session != null)
			_session.disconnect();
		_session = null;
	}

	/**
	 * Runs the command on the host, appends its output and error output to output and returns its
	 * exit status.
	 */
	public int exec(String command, StringBuffer output) throws JSchException, IOException
	{
		// connect() must have run; before it, or after disconnect(), _session is null and this
		// throws NullPointerException.
		ChannelExec channel = (ChannelExec) _session.openChannel("exec"); //$NON-NLS-1$
		try
		{
			channel.setCommand(command);
			channel.setInputStream(null);
			ByteArrayOutputStream err = new ByteArrayOutputStream();
			channel.setErrStream(err);
			// readAllBytes blocks until the command closes its standard output.
			InputStream in = channel.getInputStream();
			channel.connect(TIMEOUT);
			byte[] out = in.readAllBytes();
			// The exit status is only known once the channel is closed, so wait for that after the
			// output ends.
			while (!channel.isClosed())
				Thread.sleep(20);
			// Standard output comes first, then error output, both as UTF-8; the test expects
			// "out\nerr\n".
			output.append(new String(out, StandardCharsets.UTF_8)).append(err.toString(StandardCharsets.UTF_8));
			return channel.getExitStatus();
		}
		catch (InterruptedException e)
		{
			// An interrupted wait is reported as an IOException.
			throw new IOException(e);
		}
		finally
		{
			channel.disconnect();
		}
	}

	/**
	 * Copies the remote file to local; false when the remote file does not exist.
	 */
	public boolean copyFrom(String remotePath, File local) throws JSchException, SftpException
	{
		ChannelSftp sftp = (ChannelSftp) _session.openChannel("sftp"); //$NON-NLS-1$
		try
		{
			sftp.connect(TIMEOUT);
			sftp.get(remotePath, local.getPath());
			return true;
		}
		catch (SftpException e)
		{
			// Only a missing remote file gives false; every other SFTP error is thrown.
			if (e.id == ChannelSftp.SSH_FX_NO_SUCH_FILE)
				return false;
			throw e;
		}
		finally
		{
			sftp.disconnect();
		}
	}

	public void copyTo(File local, String remotePath) throws JSchException, SftpException
	{
		ChannelSftp sftp = (ChannelSftp) _session.openChannel("sftp"); //$NON-NLS-1$
		try
		{
			sftp.connect(TIMEOUT);
			sftp.put(local.getPath(), remotePath);
		}
		finally
		{
			sftp.disconnect();
		}
	}

	@Override
	public String toString()
	{
		// This is the hosts-file line read by the first constructor, so the field order must match
		// it. Password and passphrase are left out.
		return String.join(SEPARATOR, _hostname, _login, String.valueOf(_port), String.valueOf(_trustUnverifiedHosts),
			_knownHostsFile, _privateKeyFile);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof SshHostElement))
			return false;
		SshHostElement other = (SshHostElement) o;
		// Identity is host, login and port only, the same fields hashCode uses; the password and
		// key settings are not compared.
		return _hostname.equals(other._hostname) && _login.equals(other._login) && _port == other._port;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(_hostname, _login, _port);
	}
}
