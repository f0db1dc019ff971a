/*
 * Stand-in for the defect-tracking client and server: the result of an action, such as the records a dialog created.
 */
package com.ibm.rational.dct.artifact.core;

import java.util.List;

public class ActionResult {
	private final List returnValues;

	public ActionResult(List returnValues) {
		this.returnValues = returnValues;
	}

	public List getReturnValueList() {
		return returnValues;
	}
}
