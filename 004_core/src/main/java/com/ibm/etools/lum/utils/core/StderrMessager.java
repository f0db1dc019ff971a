/*
 * Implements the messager by printing each message as a line on standard error.
 */
package com.ibm.etools.lum.utils.core;

public class StderrMessager implements IMessager {

	public void displayMessage(String message) {
		System.err.println(message);
	}
}
