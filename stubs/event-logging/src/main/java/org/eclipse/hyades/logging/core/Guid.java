/* Stand-in for the event-logging library's globally unique id generator. */
package org.eclipse.hyades.logging.core;

import java.util.UUID;

public final class Guid {

	private Guid() {
	}

	/** A new id on each call: the letter A and 32 upper-case hex digits. */
	public static String generate() {
		return "A" + UUID.randomUUID().toString().replace("-", "").toUpperCase();
	}
}
