package org.eclipse.hyades.collection.threadanalyzer;

/**
 * The thread dump did not complete within dumpWait seconds.
 */
public class TaTimedOutException extends Exception {
	public TaTimedOutException() {
		// Carries no message and no cause.
		super();
	}
}
