/* Stand-in for the event-logging library's event helpers. */
package org.eclipse.hyades.logging.events.cbe.util;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;

public final class EventHelpers {

	private EventHelpers() {
	}

	/** An element named Throwable, of string type, holding the full printed stack trace. */
	public static ExtendedDataElement convertToExtendedDataElement(Throwable throwable) {
		StringWriter trace = new StringWriter();
		throwable.printStackTrace(new PrintWriter(trace));
		ExtendedDataElement element = new ExtendedDataElement();
		element.setName("Throwable");
		element.setTypeAsInt(7);
		element.setValue(trace.toString());
		return element;
	}
}
