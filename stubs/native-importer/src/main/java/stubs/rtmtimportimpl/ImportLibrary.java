/*
 * Stand-in for the native importer library RTMTImportImpl: the functions of libRTMTImportImpl.so
 * (src/main/c) call these static methods of the same names. The Excel source reads .xls files, the
 * Word source .doc files (see Documents); the data-store source is not available.
 */
package stubs.rtmtimportimpl;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Objects are known by positive handles, 0 meaning none; an unknown handle is a no-op that returns 0
 * or null, since finalizers destroy late and sometimes twice.
 */
public final class ImportLibrary {
	private static final Map<Long, Object> handles = new HashMap<>();
	private static long lastHandle;

	private ImportLibrary() {
	}

	private static final class Manager {
	}

	private static final class Config extends HashMap<String, String> {
		private static final long serialVersionUID = 1L;
	}

	private static final class Source {
		final String extension;
		List<String> entries = List.of();
		boolean typeColumn;
		Deque<File> pending = new ArrayDeque<>();
		final List<String> errors = new ArrayList<>();
		String currentPath;
		final Set<Long> nodes = new HashSet<>();

		Source(String extension) {
			this.extension = extension;
		}
	}

	private static final class Node {
		final Source source;
		final List<Item> roots;
		final Item item;
		final int root;
		int child = -1;

		Node(Source source, List<Item> roots, Item item, int root) {
			this.source = source;
			this.roots = roots;
			this.item = item;
			this.root = root;
		}
	}

	private static long put(Object object) {
		handles.put(++lastHandle, object);
		return lastHandle;
	}

	private static <T> T get(long handle, Class<T> type) {
		Object object = handles.get(handle);
		return type.isInstance(object) ? type.cast(object) : null;
	}

	private static void free(long handle, Class<?> type) {
		if (get(handle, type) != null)
			handles.remove(handle);
	}

	private static long node(Source source, List<Item> roots, Item item, int root) {
		long handle = put(new Node(source, roots, item, root));
		source.nodes.add(handle);
		return handle;
	}

	public static synchronized long new_ImportSourceManager() {
		return put(new Manager());
	}

	public static synchronized void delete_ImportSourceManager(long manager) {
		free(manager, Manager.class);
	}

	/** A source for the Excel or Word importer; 0 for any other name, the data-store one included. */
	public static synchronized long ImportSource_Create(String progId) {
		if ("MTAExcelImporter.ExcelImportSource".equals(progId))
			return put(new Source(".xls"));
		if ("MTAWordImporter.WordImportSource".equals(progId))
			return put(new Source(".doc"));
		return 0;
	}

	public static synchronized long new_ImportSourceConfig() {
		return put(new Config());
	}

	public static synchronized void ImportSourceConfig_setProperty(long config, String key, String value) {
		Config properties = get(config, Config.class);
		if (properties != null)
			properties.put(key, value);
	}

	public static synchronized void delete_ImportSourceConfig(long config) {
		free(config, Config.class);
	}

	/** Takes FileSource (paths joined by ",") and first_column_as_step_type; checks no file. */
	public static synchronized int ImportSource_Initialize(long source, long config) {
		Source src = get(source, Source.class);
		if (src == null)
			return -1;
		Config properties = get(config, Config.class);
		String files = properties == null ? null : properties.get("FileSource");
		src.entries = new ArrayList<>();
		for (String entry : files == null ? new String[0] : files.split(","))
			if (!entry.trim().isEmpty())
				src.entries.add(entry.trim());
		src.typeColumn = properties != null && "true".equals(properties.get("first_column_as_step_type"));
		src.pending.clear();
		src.errors.clear();
		src.currentPath = null;
		return 0;
	}

	public static synchronized long ImportSource_getFirstDocumentNode(long source) {
		Source src = get(source, Source.class);
		if (src == null)
			return 0;
		src.pending.clear();
		src.errors.clear();
		for (String entry : src.entries)
			src.pending.add(new File(entry));
		return nextDocument(src);
	}

	public static synchronized long ImportSource_getNextDocumentNode(long source) {
		Source src = get(source, Source.class);
		return src == null ? 0 : nextDocument(src);
	}

	/** Opens the next readable document of the pending entries; a folder gives its files, by name. */
	private static long nextDocument(Source src) {
		while (!src.pending.isEmpty()) {
			File file = src.pending.poll();
			if (file.isDirectory()) {
				File[] files = file.listFiles((dir, name) -> name.toLowerCase().endsWith(src.extension));
				if (files == null) {
					src.errors.add("Cannot import " + file.getPath() + ": folder not readable");
					continue;
				}
				Arrays.sort(files);
				for (int i = files.length - 1; i >= 0; i--)
					src.pending.push(files[i]);
				continue;
			}
			List<Item> roots;
			try {
				roots = src.extension.equals(".xls") ? Documents.readSheets(file, src.typeColumn) : Documents.readParagraphs(file);
			} catch (Exception e) {
				src.errors.add("Cannot import " + file.getPath() + ": " + (file.isFile() ? e.getMessage() : "no such file"));
				continue;
			}
			if (roots.isEmpty())
				continue;
			src.currentPath = file.getAbsolutePath();
			return node(src, roots, roots.get(0), 0);
		}
		return 0;
	}

	public static synchronized String ImportSource_getCurrentDocumentPath(long source) {
		Source src = get(source, Source.class);
		return src == null ? null : src.currentPath;
	}

	public static synchronized String ImportSource_getLastError(long source) {
		Source src = get(source, Source.class);
		return src == null || src.errors.isEmpty() ? null : String.join("\n", src.errors);
	}

	/** Releases the source and every node handle it gave out. */
	public static synchronized int ImportSource_Destroy(long source) {
		Source src = get(source, Source.class);
		if (src != null) {
			handles.keySet().removeAll(src.nodes);
			handles.remove(source);
		}
		return 0;
	}

	public static synchronized long ImportNode_getFirstChild(long node) {
		Node parent = get(node, Node.class);
		if (parent == null)
			return 0;
		parent.child = -1;
		return ImportNode_getNextChild(node);
	}

	public static synchronized long ImportNode_getNextChild(long node) {
		Node parent = get(node, Node.class);
		if (parent == null || ++parent.child >= parent.item.children.size())
			return 0;
		return node(parent.source, parent.roots, parent.item.children.get(parent.child), -1);
	}

	public static synchronized long ImportNode_getNextRoot(long node) {
		Node root = get(node, Node.class);
		if (root == null || root.root < 0 || root.root + 1 >= root.roots.size())
			return 0;
		return node(root.source, root.roots, root.roots.get(root.root + 1), root.root + 1);
	}

	public static synchronized int ImportNode_getType(long node) {
		Node n = get(node, Node.class);
		return n == null ? 0 : n.item.type;
	}

	public static synchronized String ImportNode_getName(long node) {
		Node n = get(node, Node.class);
		return n == null ? null : n.item.name;
	}

	public static synchronized String ImportNode_getDescription(long node) {
		Node n = get(node, Node.class);
		return n == null ? null : n.item.description;
	}

	public static synchronized String ImportNode_getAttachment(long node) {
		Node n = get(node, Node.class);
		return n == null ? null : n.item.attachment;
	}

	public static synchronized int ImportNode_Destroy(long node) {
		Node n = get(node, Node.class);
		if (n != null) {
			handles.remove(node);
			n.source.nodes.remove(node);
		}
		return 0;
	}
}
