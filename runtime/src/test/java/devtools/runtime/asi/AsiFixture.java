package devtools.runtime.asi;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Made-up folder servers and a made-up remote host tree for the instrumenter's tests (014_asi). */
final class AsiFixture {
	static final String TOOL_FOLDER = "DCI/rpa_prod/tivoli_comp/app/instrument/6.103.0000/bin";
	static final String RECORD = "DCI/rpa_prod/config/InstrumentationRegistry.xml";
	/**
	 * Compared verbatim after uninstall to show the original file was restored. The password line
	 * is what START_APP is given.
	 */
	static final String SERVER_PROPERTIES = "port=9080\nadmin.password=secret\n";

	private AsiFixture() {
	}

	/** The stand-in instrument tool's folder. */
	static File tool() {
		// Absolute and normalized, because the tests compare it with the datacollector= line
		// written into server.properties.
		return new File("../stubs/server-type/target/classes/instrument-tool").toPath().toAbsolutePath().normalize().toFile();
	}

	/** home/conf/server.properties and the empty applications app1 and app2. */
	static File server(File home) throws IOException {
		Files.createDirectories(home.toPath().resolve("apps/app1"));
		Files.createDirectories(home.toPath().resolve("apps/app2"));
		write(new File(home, "conf/server.properties"), SERVER_PROPERTIES);
		// Canonical, so it matches the server paths the instrumenter writes.
		return home.getCanonicalFile();
	}

	/**
	 * r/cdi_ref.properties naming r/DCI, the tool in the DCI folder, a record listing r0 (home r/srv0),
	 * and r/srv1 with the application app1.
	 */
	static File remoteTree(File r) throws IOException {
		write(new File(r, "cdi_ref.properties"), "dci_install_info.installLocation.location=" + r + "/DCI\n");
		Files.createDirectories(new File(r, TOOL_FOLDER).toPath());
		Files.copy(new File(tool(), "instrument.sh").toPath(), new File(r, TOOL_FOLDER + "/instrument.sh").toPath());
		// Only r0 is in the record, and only srv0 has a datacollector.properties. srv1 is a server
		// with no instrumentation.
		write(new File(r, RECORD), "<InstrumentationRegistry><server type=\"folder\" name=\"r0\" path=\"" + r
				+ "/srv0\" backup=\"\"/></InstrumentationRegistry>");
		write(new File(r, "srv0/conf/server.properties"), "port=1\n");
		write(new File(r, "srv0/conf/datacollector.properties"), "server=r0\n");
		write(new File(r, "srv1/conf/server.properties"), "port=2\n");
		Files.createDirectories(new File(r, "srv1/apps/app1").toPath());
		return r;
	}

	static void write(File file, String text) throws IOException {
		Path path = file.toPath();
		// Creates the parent folders, so callers can pass nested paths.
		Files.createDirectories(path.getParent());
		Files.writeString(path, text);
	}
}
