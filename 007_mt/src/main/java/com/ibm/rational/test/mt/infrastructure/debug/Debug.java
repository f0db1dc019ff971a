package com.ibm.rational.test.mt.infrastructure.debug;

/**
 * Diagnostic output for the manual-test core.
 */
public class
Debug
{
	/**
	 * Writes the exception and its stack trace to System.err.
	 */
	public static void PrintfException(Exception e)
	{
		// Only prints; the caller carries on after this returns.
		e.printStackTrace(System.err);
	}
}
