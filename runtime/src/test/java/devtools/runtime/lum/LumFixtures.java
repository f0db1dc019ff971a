package devtools.runtime.lum;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import devtools.runtime.EclipseRuntime;

/**
 * Installs and starts the licence-use fixture plug-ins (folders lum/lumtest and lum/lumtest.bad of the
 * test resources) in the started runtime; lumtest gets its activator class.
 */
final class LumFixtures {
	private LumFixtures() {
	}

	static void install() throws Exception {
		Path classes = Paths.get(System.getProperty("test.bundle", "target/test-classes"));
		// The same package path works under the classes folder and under lumtest's folder, so the
		// bundle finds the copied class where its loader looks.
		Path activator = Paths.get("devtools/runtime/lum/LumTestActivator.class");
		Path lumtest = classes.resolve("lum/lumtest");
		Files.createDirectories(lumtest.resolve(activator).getParent());
		// Replacing keeps a second install from failing on the earlier copy.
		Files.copy(classes.resolve(activator), lumtest.resolve(activator), StandardCopyOption.REPLACE_EXISTING);
		// Starting lumtest runs its activator, which fills LumTestActivator.plugin.
		for (String name : new String[] { "lumtest", "lumtest.bad" })
			EclipseRuntime.context().installBundle("reference:" + classes.resolve("lum/" + name).toUri()).start();
	}
}
