/*
 * Builds the installation in one pass over the sorted jar folder. main clears any old
 * installation, copies each jar that has a Bundle-SymbolicName into plugins/, and sets the
 * Batik-family jars aside for wrapBatik, which merges them into a single bundle. config.ini is
 * written last from the framework jar name and the bundle list gathered along the way, with the
 * wrapped bundle as the last entry.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.*;

/**
 * Lays out a runnable Equinox installation: plugins/ holds every bundle jar of the given folder (jars
 * without a Bundle-SymbolicName are left out; the Batik CSS jars, which have no OSGi manifest, are
 * wrapped into one bundle org.apache.batik.css), configuration/config.ini lists them with their start
 * levels. Usage: java Assemble.java <jar folder> <installation folder> <http port>
 */
public class Assemble {
	/**
	 * Matched with startsWith against file names, so a jar named batik-css-something.jar is
	 * wrapped, not copied.
	 */
	static final List<String> BATIK = List.of("batik-", "xmlgraphics-commons", "xml-apis-ext");
	static final Map<String, String> START = Map.of("org.eclipse.equinox.common", "@2:start",
			"org.apache.felix.scr", "@2:start", "org.eclipse.equinox.event", "@2:start",
			"org.apache.aries.spifly.dynamic.bundle", "@2:start", "slf4j.simple", "@2:start",
			"org.eclipse.core.runtime", "@start", "org.eclipse.equinox.http.servlet", "@start",
			"org.eclipse.equinox.http.jetty", "@start", "org.eclipse.equinox.http.registry", "@start",
			"com.ibm.etools.common.logging", "@start");

	public static void main(String[] args) throws IOException {
		Path jars = Paths.get(args[0]), home = Paths.get(args[1]), plugins = home.resolve("plugins");
		if (Files.exists(home))
			try (Stream<Path> old = Files.walk(home)) {
				// Reverse order puts children before their parents, so every folder is already
				// empty when it is deleted. The results of delete are ignored.
				old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		Files.createDirectories(plugins);
		Files.createDirectories(home.resolve("configuration"));
		List<Path> batik = new ArrayList<>();
		List<String> bundles = new ArrayList<>();
		String framework = null;
		try (Stream<Path> list = Files.list(jars)) {
			// Sorting keeps the osgi.bundles order the same on every run.
			for (Path jar : list.sorted().collect(Collectors.toList())) {
				String name = jar.getFileName().toString();
				if (BATIK.stream().anyMatch(name::startsWith)) {
					batik.add(jar);
					continue;
				}
				String bsn = symbolicName(jar);
				if (bsn == null)
					continue;
				Files.copy(jar, plugins.resolve(name));
				// The framework jar goes into osgi.framework. The launcher jar is copied into
				// plugins but kept out of osgi.bundles.
				if (bsn.equals("org.eclipse.osgi"))
					framework = name;
				else if (!bsn.equals("org.eclipse.equinox.launcher"))
					bundles.add("reference:file:" + name + START.getOrDefault(bsn, ""));
			}
		}
		// With no Batik jars found, this still writes a jar that holds only the generated
		// manifest.
		wrapBatik(batik, plugins.resolve("org.apache.batik.css-1.19.0.jar"));
		bundles.add("reference:file:org.apache.batik.css-1.19.0.jar");
		try (PrintWriter ini = new PrintWriter(Files.newBufferedWriter(home.resolve("configuration/config.ini")))) {
			// EclipseRuntime.start strips the "file:" prefix from this value and resolves the rest
			// against the installation folder.
			ini.println("osgi.framework=file:plugins/" + framework);
			ini.println("osgi.bundles=" + String.join(",", bundles));
			ini.println("osgi.bundles.defaultStartLevel=4");
			ini.println("org.eclipse.equinox.http.jetty.http.host=127.0.0.1");
			ini.println("org.eclipse.equinox.http.jetty.http.port=" + args[2]);
		}
	}

	static String symbolicName(Path jar) throws IOException {
		try (JarFile file = new JarFile(jar.toFile())) {
			Manifest manifest = file.getManifest();
			String bsn = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName");
			// The header's attributes are dropped, so "org.foo;singleton:=true" gives "org.foo". A
			// jar with no manifest or no header gives null.
			return bsn == null ? null : bsn.split(";")[0].trim();
		}
	}

	static void wrapBatik(List<Path> jars, Path target) throws IOException {
		// entries keeps the first jar's copy of a name that occurs in several jars. The TreeSet
		// keeps Export-Package in sorted order.
		Set<String> entries = new HashSet<>(), packages = new TreeSet<>();
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		try (JarOutputStream out = new JarOutputStream(content)) {
			for (Path jar : jars)
				try (JarFile file = new JarFile(jar.toFile())) {
					for (JarEntry entry : Collections.list(file.entries())) {
						String name = entry.getName();
						if (entry.isDirectory() || name.startsWith("META-INF/MANIFEST") || name.endsWith("module-info.class")
								|| name.matches("META-INF/.*\\.(SF|RSA|DSA)") || !entries.add(name))
							continue;
						// Only classes inside a package count, so org/w3c/css/sac/Parser.class
						// adds org.w3c.css.sac.
						if (name.endsWith(".class") && name.contains("/"))
							packages.add(name.substring(0, name.lastIndexOf('/')).replace('/', '.'));
						out.putNextEntry(new JarEntry(name));
						file.getInputStream(entry).transferTo(out);
						out.closeEntry();
					}
				}
		}
		// The entries were first collected in memory because JarOutputStream writes the manifest
		// first, and Export-Package is known only after every jar has been read.
		Manifest manifest = new Manifest();
		Attributes main = manifest.getMainAttributes();
		main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		main.putValue("Bundle-ManifestVersion", "2");
		main.putValue("Bundle-SymbolicName", "org.apache.batik.css");
		main.putValue("Bundle-Version", "1.19.0");
		// org.w3c.css.sac packages get 1.3.0 and org.w3c.dom.svg gets 1.1.0. Because of the
		// trailing dot, org.w3c.dom itself gets 1.19, like every other package.
		main.putValue("Export-Package", packages.stream().map(p -> p + ";version=\""
				+ (p.startsWith("org.w3c.css.sac") ? "1.3.0" : p.startsWith("org.w3c.dom.") ? "1.1.0" : "1.19") + "\"")
				.collect(Collectors.joining(",")));
		main.putValue("Import-Package", "org.apache.commons.io;resolution:=optional,"
				+ "org.apache.commons.logging;resolution:=optional");
		main.putValue("DynamicImport-Package", "*");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(target), manifest);
				JarInputStream in = new JarInputStream(new ByteArrayInputStream(content.toByteArray()))) {
			for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
				out.putNextEntry(new JarEntry(entry.getName()));
				// JarInputStream reads only to the end of the current entry, so this copies one
				// entry.
				in.transferTo(out);
				out.closeEntry();
			}
		}
	}
}
