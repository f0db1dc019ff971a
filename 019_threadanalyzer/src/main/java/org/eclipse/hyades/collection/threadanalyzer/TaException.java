package org.eclipse.hyades.collection.threadanalyzer;

/**
 * A thread dump could not be parsed; the message is the line number where parsing stopped.
 */
public class TaException extends Exception {
	public TaException(String lineNo, Exception cause) {
		// The message is the line number text, so getMessage gives only that number.
		super(lineNo, cause);
	}
}
