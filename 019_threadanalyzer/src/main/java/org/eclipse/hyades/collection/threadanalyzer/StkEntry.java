package org.eclipse.hyades.collection.threadanalyzer;

import java.io.Serializable;

/**
 * One Java frame of a thread. The module name may be null, and a line number of -1 means none.
 */
public class StkEntry implements Serializable {
	public String _method = null;
	public String _classOrPackage = null;
	public String _moduleName = null;
	public int _lineNo = -1;
	public boolean _isNative = false;

	public StkEntry(String method, String classOrPackage, String moduleName, int lineNo, boolean isNative) {
		_method = method;
		_classOrPackage = classOrPackage;
		_moduleName = moduleName;
		_lineNo = lineNo;
		_isNative = isNative;
	}

	/**
	 * @return class and method, e.g. java.lang.Object.wait
	 */
	public String getName() {
		return _classOrPackage + "." + _method; //$NON-NLS-1$
	}

	/**
	 * @return the frame as a dump shows it, e.g. com.acme.Main.run(Main.java:120)
	 */
	public String toString() {
		if (_isNative)
			return getName() + "(Native Method)"; //$NON-NLS-1$
		// Example: run, com.acme.Main, Main.java and 120 give com.acme.Main.run(Main.java:120).
		// With line -1 the result is com.acme.Main.run(Main.java), and a null module prints as
		// null.
		return getName() + "(" + _moduleName + (_lineNo == -1 ? "" : ":" + _lineNo) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
