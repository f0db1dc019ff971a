/*
 * Drives the install checks Version7Check and RMTIsRunning through FileAgent contexts over a
 * temporary registry folder. Each test writes that folder's a.properties, which evaluate reads as
 * profile "a". A running product is simulated with a real file lock held by a second JVM that runs
 * this class's own main, started by the java helper on the test's class path. The last two tests
 * run InstallChecksExample in-process with System.out captured, then as a child JVM to check its
 * usage exit.
 */
package com.ibm.rational.manual.tester.install.v7002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.cic.agent.core.AgentJob;
import com.ibm.cic.agent.core.FileAgent;
import com.ibm.cic.agent.core.JobContext;
import com.ibm.cic.common.core.model.ISelectionExpression;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.eclipse.core.runtime.IStatus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InstallChecksTest {

	/**
	 * Serves as both the installed offering and the job's offering.
	 */
	private static final String RMT = "com.ibm.rational.manual.tester";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Child process: locks the file named by args[0] as a running Equinox does, until killed. */
	public static void main(String[] args) throws Exception {
		try (RandomAccessFile file = new RandomAccessFile(args[0], "rw")) {
			// The lock has to be held by another process, because a second overlapping lock from
			// the same JVM throws OverlappingFileLockException.
			file.getChannel().lock();
			// Printed only once the lock is held, so the parent knows when it is safe to evaluate.
			System.out.println("locked");
			// Holds the lock for at most a minute; the test normally kills the process much
			// sooner.
			Thread.sleep(60000);
		}
	}

	private File registry(String profileFileText) throws Exception {
		// newFolder() with no name gives a new, unique folder on every call, so one test can build
		// several registries.
		File folder = tmp.newFolder();
		Files.writeString(new File(folder, "a.properties").toPath(), profileFileText);
		return folder;
	}

	private static IStatus evaluate(ISelectionExpression check, File registry, boolean install, String offering) {
		FileAgent agent = new FileAgent(registry);
		return check.evaluate(new JobContext(agent, new AgentJob(install, offering), agent.getProfile("a")));
	}

	private static Process java(String mainClass, String... args) throws Exception {
		// Four fixed slots: the java binary, -cp, the class path and the main class, followed by
		// the arguments.
		String[] command = new String[4 + args.length];
		command[0] = System.getProperty("java.home") + "/bin/java";
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = mainClass;
		System.arraycopy(args, 0, command, 4, args.length);
		return new ProcessBuilder(command).start();
	}

	@Test
	public void installedOfferingBlocksItsInstall() throws Exception {
		// An install of the offering that is already installed must fail.
		IStatus status = evaluate(new Version7Check(), registry("kind=product\nofferings=" + RMT), true, RMT);
		assertEquals(IStatus.ERROR, status.getSeverity());
		// Code -1 marks this check's failure, while RMTIsRunning reports code 0.
		assertEquals(-1, status.getCode());
		assertEquals("com.ibm.rational.manual.tester.install.v7002", status.getPlugin());
		assertEquals(Messages.Check_RMT_Installed_Text, status.getMessage());
		assertTrue(status.getMessage().startsWith("This version"));
	}

	@Test
	public void otherOfferingsAndUpdatesPass() throws Exception {
		// The check passes when the installed offering differs, when the job's offering differs,
		// or when the job is an update.
		assertTrue(evaluate(new Version7Check(), registry("kind=product\nofferings=other.offering"), true, RMT).isOK());
		File installed = registry("kind=product\nofferings=" + RMT);
		assertTrue(evaluate(new Version7Check(), installed, true, "other.offering").isOK());
		assertTrue(evaluate(new Version7Check(), installed, false, RMT).isOK());
	}

	@Test
	public void runningEclipseBlocksUntilItStops() throws Exception {
		File cfg = tmp.newFolder("cfg");
		// The lock file sits under org.eclipse.core.runtime/.manager in the configuration folder
		// that configLocation names.
		File instance = new File(cfg, "org.eclipse.core.runtime/.manager/.tmp1.instance");
		instance.getParentFile().mkdirs();
		File registry = registry("kind=product\ncom.ibm.rmt.eclipse/configLocation=" + cfg.getAbsolutePath());
		Process child = java(InstallChecksTest.class.getName(), instance.getPath());
		try {
			// Waits for the child's "locked" line so evaluation cannot run before the lock exists.
			assertEquals("locked", new BufferedReader(new InputStreamReader(child.getInputStream())).readLine());
			IStatus status = evaluate(new RMTIsRunning(), registry, false, RMT);
			assertEquals(IStatus.ERROR, status.getSeverity());
			assertEquals(0, status.getCode());
			assertEquals(Messages.Check_RMT_Running_Text, status.getMessage());
			assertTrue(status.getMessage().startsWith("The product is running"));
		} finally {
			// destroy and waitFor end the child, which releases its lock before the second
			// evaluation.
			child.destroy();
			child.waitFor();
		}
		// The instance file still exists, yet the check now passes, so it depends on the lock and
		// not on the file's presence.
		assertTrue(instance.exists());
		assertTrue(evaluate(new RMTIsRunning(), registry, false, RMT).isOK());
	}

	@Test
	public void otherKindsMissingConfigAndMissingProfilePass() throws Exception {
		File cfg = tmp.newFolder("cfg");
		// A second location and file name under .manager are detected too.
		File instance = new File(cfg, "org.eclipse.equinox.app/.manager/.tmp4.instance");
		instance.getParentFile().mkdirs();
		// Here the lock is held by this JVM itself.
		try (RandomAccessFile locked = new RandomAccessFile(instance, "rw")) {
			locked.getChannel().lock();
			String config = "\ncom.ibm.rmt.eclipse/configLocation=" + cfg.getAbsolutePath();
			assertEquals(IStatus.ERROR, evaluate(new RMTIsRunning(), registry("kind=product" + config), true, RMT).getSeverity());
			// The same lock does not block a profile whose kind is bundle.
			assertTrue(evaluate(new RMTIsRunning(), registry("kind=bundle" + config), true, RMT).isOK());
		}
		File noConfig = registry("kind=product");
		assertTrue(evaluate(new RMTIsRunning(), noConfig, true, RMT).isOK());
		FileAgent agent = new FileAgent(noConfig);
		// A null profile also passes.
		assertTrue(new RMTIsRunning().evaluate(new JobContext(agent, new AgentJob(true, RMT), null)).isOK());
	}

	@Test
	public void contextsThatCannotAdaptPass() {
		// A null context, which cannot be adapted, makes both checks pass.
		assertTrue(new RMTIsRunning().evaluate(null).isOK());
		assertTrue(new Version7Check().evaluate(null).isOK());
	}

	@Test
	public void examplePrintsOneLinePerCheck() throws Exception {
		File registry = registry("kind=product\nofferings=" + RMT);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush is on, so every println reaches the buffer before it is read.
		System.setOut(new PrintStream(out, true));
		try {
			InstallChecksExample.main(new String[] { registry.getPath(), "a", "install", RMT });
		} finally {
			System.setOut(stdout);
		}
		// Shows that RMTIsRunning is evaluated before Version7Check.
		assertEquals("RMTIsRunning: OK\nVersion7Check: ERROR -1 " + Messages.Check_RMT_Installed_Text + "\n",
				out.toString().replace(System.lineSeparator(), "\n"));
	}

	@Test
	public void exampleWithoutArgumentsPrintsUsage() throws Exception {
		Process example = java(InstallChecksExample.class.getName());
		// Exit code 2 comes from the usage branch when no arguments are given.
		assertEquals(2, example.waitFor());
		assertTrue(new String(example.getErrorStream().readAllBytes()).startsWith("usage:"));
	}
}
