/*
 * Fixes the five outputter choices, each pairing an int value with a name. get finds a literal by
 * its name through a linear scan of VALUES.
 */
package org.eclipse.hyades.logging.adapter.model.internal.outputter;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The <b>Outputter Type</b> enumeration: which outputter a configuration uses.
 */
public final class OutputterType extends AbstractEnumerator {
	public static final OutputterType STANDARD_OUT_OUTPUTTER_LITERAL = new OutputterType(0, "StandardOutOutputter");

	public static final OutputterType SINGLE_FILE_OUTPUTTER_LITERAL = new OutputterType(1, "SingleFileOutputter");

	public static final OutputterType LOGGING_AGENT_OUTPUTTER_LITERAL = new OutputterType(2, "LoggingAgentOutputter");

	public static final OutputterType NOTIFICATION_OUTPUTTER_LITERAL = new OutputterType(3, "NotificationOutputter");

	public static final OutputterType UNDECLARED_LITERAL = new OutputterType(4, "Undeclared");

	/**
	 * Listed in value order, 0 to 4; get returns the first literal whose name matches.
	 */
	private static final OutputterType[] VALUES = {
			STANDARD_OUT_OUTPUTTER_LITERAL,
			SINGLE_FILE_OUTPUTTER_LITERAL,
			LOGGING_AGENT_OUTPUTTER_LITERAL,
			NOTIFICATION_OUTPUTTER_LITERAL,
			UNDECLARED_LITERAL };

	/**
	 * Returns the literal with the given name, or <code>null</code> if there is none.
	 */
	public static OutputterType get(String name) {
		for (int i = 0; i < VALUES.length; ++i) {
			// The match is exact and case-sensitive, so get("singlefileoutputter") returns null,
			// and a null name matches nothing.
			if (VALUES[i].getName().equals(name))
				return VALUES[i];
		}
		return null;
	}

	/**
	 * The constructor is private, so these five constants are the only instances.
	 */
	private OutputterType(int value, String name) {
		super(value, name);
	}
} //OutputterType
