/* Part of the stand-in for the native importer library RTMTImportImpl. */
package stubs.rtmtimportimpl;

import java.util.ArrayList;
import java.util.List;

/** One node of an imported document. */
final class Item {
	static final int STEP = 1, VP = 2, BLOCK = 4, TESTCASE = 8;

	final int type;
	final String name;
	final String description;
	final String attachment;
	final List<Item> children = new ArrayList<>();

	/** Empty name or description texts become null; a missing attachment text becomes "". */
	Item(int type, String name, String description, String attachment) {
		this.type = type;
		this.name = name == null || name.isEmpty() ? null : name;
		this.description = description == null || description.isEmpty() ? null : description;
		this.attachment = attachment == null ? "" : attachment;
	}
}
