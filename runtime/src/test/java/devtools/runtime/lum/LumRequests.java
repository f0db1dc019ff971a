package devtools.runtime.lum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;

import com.ibm.LUMClient.LicenseTransaction;
import com.ibm.etools.lum.utils.core.LUMCheck;
import com.ibm.etools.lum.utils.core.LUMProduct;

/**
 * Inside the headless runtime: lumtest's licence requests through the engine are refused (no licence
 * server), with the engine's messages and platform-log warnings; the licence probe reports the refusal.
 */
public class LumRequests implements Runnable {
	static final String FEATURE_NO_LICENSE = "No license is available for this feature.";

	/** lumtest's started activator. */
	static Plugin lumtest() {
		try {
			// Loads lumtest's own copy of the activator class. This loader's LumTestActivator is a
			// different class, and its plugin field is never set.
			return (Plugin) Platform.getBundle("lumtest").loadClass(LumTestActivator.class.getName()).getField("plugin").get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** What the call writes on stderr (stdout when out is true). */
	private static String output(boolean out, Runnable call) {
		PrintStream old = out ? System.out : System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush, so everything written is in the buffer when it is read.
		PrintStream capture = new PrintStream(buffer, true);
		if (out)
			System.setOut(capture);
		else
			System.setErr(capture);
		try {
			call.run();
		} finally {
			if (out)
				System.setOut(old);
			else
				System.setErr(old);
		}
		return buffer.toString();
	}

	@Override
	public void run() {
		assertNull(System.getProperty("DISABLE_LUM"));
		List<String> log = new ArrayList<>();
		// Registered before the requests so that the warnings they log are collected.
		Platform.addLogListener((status, plugin) -> log.add(status.getMessage()));
		Plugin lumtest = lumtest();

		// The one-argument form prints the refusal on stderr, but the form with false does not.
		assertTrue(output(false, () -> assertFalse(LUMCheck.requestLicenseWithoutException(lumtest))).contains(FEATURE_NO_LICENSE));
		assertFalse(output(false, () -> assertFalse(LUMCheck.requestLicenseWithoutException(lumtest, false))).contains(FEATURE_NO_LICENSE));
		try {
			LUMCheck.requestLicense(lumtest);
			fail("licence granted");
		} catch (CoreException e) {
			assertEquals(IStatus.INFO, e.getStatus().getSeverity());
			assertEquals("com.ibm.etools.lum.utils.core", e.getStatus().getPlugin());
			assertEquals("Plug-in lumtest has no license.", e.getStatus().getMessage());
		}
		List<String> shown = new ArrayList<>();
		LUMCheck.examExtensions(shown::add);
		assertEquals(List.of(), shown);

		// containsAll lets other messages appear as well. The two warnings come from lumtest's
		// product.xml and lumtest.bad's extension declaration.
		assertTrue(log.toString(), log.containsAll(List.of("LUM file lum/product.xml in plugin lumtest does not have valid digest.",
				"Extension declaration for com.ibm.etools.lum.utils.core.configuration in plugin lumtest.bad does not have valid format.")));

		String probe = output(true, () -> LUMProduct.main(new String[0]));
		// The probe separates its lines with the platform's line separator.
		assertTrue(probe, probe.startsWith("isLicenseGranted:false" + System.lineSeparator() + "getServerStatus:"
				+ LicenseTransaction.NO_LICENSE_SERVER + System.lineSeparator()));
		assertEquals("No license server available", LUMProduct.getProduct(1, "5.1.2").getErrMsg());
	}
}
