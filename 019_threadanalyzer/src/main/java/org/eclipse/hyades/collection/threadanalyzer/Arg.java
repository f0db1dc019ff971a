package org.eclipse.hyades.collection.threadanalyzer;

/**
 * The value of one command-line argument, or null when it was not given and has no default.
 */
public class Arg {
	private String _value = null;

	public Arg(String value) {
		_value = value;
	}

	/**
	 * The value exactly as given, with no trimming or conversion.
	 */
	public String get() {
		return _value;
	}
}
