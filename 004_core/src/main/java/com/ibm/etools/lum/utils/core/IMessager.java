/*
 * Receives license messages as strings; LUMCheck skips display when none is given.
 */
package com.ibm.etools.lum.utils.core;

public interface IMessager {
	public void displayMessage(String msg);
}
