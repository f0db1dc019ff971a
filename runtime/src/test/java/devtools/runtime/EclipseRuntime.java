package devtools.runtime;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Consumer;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Test support: starts the assembled installation (target/eclipse, with its config.ini) in this JVM
 * and runs code inside it. Code that uses the platform's or the plug-ins' classes lives in the test
 * bundle devtools.runtime.tests (this module's test classes, with the META-INF/MANIFEST.MF of
 * src/test/resources; add the plug-ins it uses to its Require-Bundle) and is loaded from there, so
 * that it sees the bundles' classes; JUnit's classes are shared with it by boot delegation. One start
 * a JVM: surefire forks one JVM a test class.
 */
public final class EclipseRuntime {
	/**
	 * Static, since there is one start for each JVM.
	 */
	private static BundleContext context;
	private static Bundle tests;

	private EclipseRuntime() {
	}

	/** Starts the installation with a fresh configuration area and workspace; args as on the command line. */
	public static BundleContext start(String... args) throws Exception {
		// Made absolute because the file URIs below are built from it.
		File home = new File(System.getProperty("eclipse.home", "target/eclipse")).getAbsoluteFile();
		// A new temp folder for every start, so no configuration or workspace state from an
		// earlier run is reused.
		File work = Files.createTempDirectory("eclipse-test").toFile();
		Properties ini = new Properties();
		try (InputStream in = new FileInputStream(new File(home, "configuration/config.ini"))) {
			ini.load(in);
		}
		Map<String, String> properties = new HashMap<>();
		ini.forEach((key, value) -> properties.put((String) key, (String) value));
		properties.put("osgi.install.area", home.toURI().toString());
		properties.put("osgi.syspath", new File(home, "plugins").getPath());
		// Drops the "file:" prefix of the config.ini value and resolves the rest against home. For
		// example, file:plugins/x.jar becomes home/plugins/x.jar.
		properties.put("osgi.framework", new File(home, ini.getProperty("osgi.framework").substring(5)).toURI().toString());
		properties.put("osgi.configuration.area", new File(work, "configuration").toURI().toString());
		properties.put("osgi.instance.area", new File(work, "workspace").toURI().toString());
		properties.put("osgi.parentClassloader", "app");
		// Port 0 picks a free port unless the property is set.
		properties.put("org.eclipse.equinox.http.jetty.http.port", System.getProperty("org.eclipse.equinox.http.jetty.http.port", "0"));
		// JUnit and Hamcrest come from the test class path for every bundle. Their assertion
		// errors are then the classes the runner catches.
		properties.put("org.osgi.framework.bootdelegation", "org.junit,org.junit.*,junit.*,org.hamcrest,org.hamcrest.*");
		properties.put("eclipse.consoleLog", "true");
		EclipseStarter.setInitialProperties(properties);
		context = EclipseStarter.startup(args, null);
		// "reference:" installs the folder in place, without a copy. The test.bundle property
		// overrides the folder.
		tests = context.installBundle("reference:" + new File(System.getProperty("test.bundle", "target/test-classes")).toURI());
		tests.start();
		return context;
	}

	public static BundleContext context() {
		return context;
	}

	/** A new instance, made with its no-arg constructor, of a class of the test bundle. */
	public static Object inside(String className) throws Exception {
		// start must have run first, or tests is null.
		return tests.loadClass(className).getConstructor().newInstance();
	}

	/** Runs the application named by -application on this thread; returns its result. */
	public static Object runApplication() throws Exception {
		return EclipseStarter.run(null);
	}

	/**
	 * Runs the workbench application named by -application on this thread and, once its window is open,
	 * the Runnable of the test bundle named bodyClass on the UI thread; then closes the workbench and
	 * throws what the body threw.
	 */
	@SuppressWarnings("unchecked")
	public static void runInWorkbench(String bodyClass) throws Throwable {
		// An array, so that the lambda can store the failure.
		Throwable[] failure = new Throwable[1];
		// Loaded from the test bundle so it sees the workbench classes. The cast holds because
		// java.util.function comes from the boot loader.
		Consumer<String> driver = (Consumer<String>) inside("devtools.runtime.WorkbenchDriver");
		Thread thread = new Thread(() -> {
			try {
				driver.accept(bodyClass);
			} catch (Throwable t) {
				failure[0] = t;
			}
		}, "workbench test");
		thread.start();
		// Blocks until the workbench closes, which the driver brings about from its own thread.
		Object exit = runApplication();
		thread.join();
		// A failure of the body is reported before the exit code is checked.
		if (failure[0] != null)
			throw failure[0];
		// Also fails on a null or non-Integer exit.
		if (!Integer.valueOf(0).equals(exit))
			throw new AssertionError("workbench exit code " + exit);
	}

	public static void stop() throws Exception {
		EclipseStarter.shutdown();
	}
}
