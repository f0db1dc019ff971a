/*
 * Saves and reloads the SSH hosts file through the shared RemoteHostRegistry, checking that
 * secrets stay out of the file, that host order and fields survive the round trip, and that lookup
 * returns the stored object.
 */
package com.ibm.rpa.asi.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.ibm.rpa.asi.RPAInstrumentPlugin;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RemoteHostRegistryTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void hostsFileRoundTrip() throws Exception
	{
		File hosts = tmp.newFile("hosts");
		// Points the hosts file at the temporary file before the registry saves or loads anything.
		RPAInstrumentPlugin.REMOTE_HOSTS_FILE = hosts.getPath();
		SshHostElement byPassword = new SshHostElement("127.0.0.1", "tester", "secret", 2222, true, null, null, null);
		SshHostElement byKey = new SshHostElement("build.example", "ci", "", 22, false, "/k/known_hosts", "/k/id_rsa", "phrase");
		RemoteHostRegistry registry = RemoteHostRegistry.getInstance();
		registry.registerHost(byPassword);
		registry.registerHost(byKey);
		// Equal to byPassword under SshHostElement.equals (same host, login and port), even though
		// its password and trust flag differ; the assertions below expect it not to add a separate
		// entry.
		registry.registerHost(new SshHostElement("127.0.0.1", "tester", "other", 2222, false, null, null, null));
		registry.saveSshHostRegistry();
		// The extra blank line reloads as a third element with every field empty, which the
		// hostname assertion below checks.
		Files.writeString(hosts.toPath(), "\n", StandardOpenOption.APPEND);

		registry.load();

		String text = Files.readString(hosts.toPath());
		// toString writes neither password nor passphrase, so neither may appear in the saved
		// text.
		assertFalse(text.contains("secret") || text.contains("phrase"));
		assertEquals(3, registry.getHostRegistry().size());
		// equals compares only host, login and port, so comparing toString as well also checks the
		// trust flag, known-hosts file and key file.
		assertEquals(Arrays.asList(byPassword, byKey), registry.getHostRegistry().subList(0, 2));
		assertEquals(byKey.toString(), registry.getHostRegistry().get(1).toString());
		assertEquals("", registry.getHostRegistry().get(2).getHostname());
		assertSame(registry.getHostRegistry().get(0), registry.findHostElement("127.0.0.1"));
	}
}
