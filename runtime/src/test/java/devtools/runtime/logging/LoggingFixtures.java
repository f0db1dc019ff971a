package devtools.runtime.logging;

import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import devtools.runtime.EclipseRuntime;

/**
 * The fixture plug-ins logtest.a, b and c (each with one commonLoggingOptions extension), an
 * installation whose config.ini also installs the chosen ones, and reading the Common Base Event log.
 */
final class LoggingFixtures {
	/**
	 * The bodies of the extensions: a's has escaped text, b's level is NONE and c's is LOUD.
	 * NoActiveLevelTest expects neither b nor c to count as active.
	 */
	static final Map<String, String> OPTIONS = Map.of("logtest.a", "<options level=\"WARNING\">a &lt; b &amp; c</options>",
			"logtest.b", "<options level=\"NONE\"/>", "logtest.c", "<options level=\"LOUD\"/>");

	private LoggingFixtures() {
	}

	/** Makes the plug-ins and an installation with them, points eclipse.home at it; returns a fresh workspace folder. */
	static Path install(String... plugins) throws Exception {
		// The real installation, whose plug-ins and config.ini are reused. The relative default
		// resolves against the working directory.
		Path real = Paths.get(System.getProperty("eclipse.home", "target/eclipse")).toAbsolutePath();
		Path dir = Files.createTempDirectory("logging-fixtures");
		StringBuilder bundles = new StringBuilder();
		for (String id : plugins) {
			// createDirectories returns the META-INF folder, and its parent is the bundle folder.
			Path bundle = Files.createDirectories(dir.resolve(id).resolve("META-INF")).getParent();
			Files.writeString(bundle.resolve("META-INF/MANIFEST.MF"), "Manifest-Version: 1.0\nBundle-ManifestVersion: 2\n"
					+ "Bundle-SymbolicName: " + id + ";singleton:=true\nBundle-Version: 1.0.0\n");
			// An id missing from OPTIONS puts the text "null" into the extension.
			Files.writeString(bundle.resolve("plugin.xml"), "<?xml version=\"1.0\"?>\n<plugin><extension point="
					+ "\"com.ibm.etools.common.logging.commonLoggingOptions\">" + OPTIONS.get(id) + "</extension></plugin>\n");
			// A reference: URL makes the framework use the folder in place. The leading comma
			// appends the entry to the existing osgi.bundles list.
			bundles.append(",reference:").append(bundle.toUri());
		}
		Path home = Files.createDirectories(dir.resolve("eclipse/configuration")).getParent();
		// Needs a file system that supports symbolic links.
		Files.createSymbolicLink(home.resolve("plugins"), real.resolve("plugins"));
		List<String> ini = new ArrayList<>();
		for (String line : Files.readAllLines(real.resolve("configuration/config.ini")))
			ini.add(line.startsWith("osgi.bundles=") ? line + bundles : line);
		Files.write(home.resolve("configuration/config.ini"), ini);
		// This property is JVM-wide, so later starts in this JVM, and children given this value,
		// use the fixture installation.
		System.setProperty("eclipse.home", home.toString());
		// Every call makes a new temporary folder, so the workspace has no earlier log.
		return Files.createDirectories(dir.resolve("workspace"));
	}

	@SuppressWarnings("unchecked")
	static String inside(String action) throws Exception {
		// The class is loaded inside the runtime. The cast holds because Function is a JDK type
		// that both sides share.
		return ((Function<String, String>) EclipseRuntime.inside("devtools.runtime.logging.LoggingActions")).apply(action);
	}

	/** The events of a log file of fragments, which parses as XML once wrapped in a root element. */
	static List<Element> events(Path log, String xpath) throws Exception {
		// A missing log fails the test instead of counting as zero events.
		assertTrue(log + " exists", Files.exists(log));
		// An empty log becomes <log></log>, which gives zero events.
		String xml = "<log>" + Files.readString(log) + "</log>";
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, root, XPathConstants.NODESET);
		List<Element> events = new ArrayList<>();
		for (int i = 0; i < nodes.getLength(); i++)
			events.add((Element) nodes.item(i));
		return events;
	}

	static String value(Element element, String xpath) throws Exception {
		return XPathFactory.newInstance().newXPath().evaluate(xpath, element);
	}

	static List<String> names(Path folder) throws Exception {
		try (var files = Files.list(folder)) {
			// Sorted, so the order does not depend on the file system.
			return files.map(file -> file.getFileName().toString()).sorted().collect(Collectors.toList());
		}
	}
}
