/* Stand-in for the event-logging library's extended data element: a named, typed value with child elements. */
package org.eclipse.hyades.logging.events.cbe;

import java.util.ArrayList;
import java.util.List;

public class ExtendedDataElement {

	/** The type names by type code, as in the Common Base Event list (3 int, 7 string). */
	private static final String[] TYPES = { "noValue", "byte", "short", "int", "long", "float", "double", "string",
			"dateTime", "boolean", "byteArray", "shortArray", "intArray", "longArray", "floatArray", "doubleArray",
			"stringArray", "dateTimeArray", "booleanArray", "hexBinary" };

	private String name;
	private int type;
	private String value;
	private final List<ExtendedDataElement> children = new ArrayList<>();

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTypeAsInt(int type) {
		this.type = type;
	}

	public String getType() {
		return TYPES[type];
	}

	public void setValue(String value) {
		this.value = value;
	}

	/** Null for an element without a value. */
	public String getValue() {
		return value;
	}

	public ExtendedDataElement addChild(String name, int type, String value) {
		ExtendedDataElement child = new ExtendedDataElement();
		child.setName(name);
		child.setTypeAsInt(type);
		child.setValue(value);
		return addChild(child);
	}

	public ExtendedDataElement addChild(String name, String value) {
		return addChild(name, 7, value);
	}

	public ExtendedDataElement addChild(ExtendedDataElement child) {
		children.add(child);
		return child;
	}

	public List<ExtendedDataElement> getChildren() {
		return children;
	}
}
