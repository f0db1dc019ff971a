package com.ibm.rational.test.mt.infrastructure.debug;

/**
 * Checks that stop the current operation when they fail.
 */
public class
Assert
{
	/**
	 * @throws IllegalStateException when the condition is false.
	 */
	public static void Validate(boolean condition)
	{
		// Unlike the Java assert statement, this check runs whether or not assertions are enabled.
		if (!condition)
			throw new IllegalStateException("Validation failed");
	}
}
