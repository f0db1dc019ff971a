/* Stand-in for the event-logging library's XML helpers. */
package org.eclipse.hyades.logging.core;

public final class XmlUtility {

	private XmlUtility() {
	}

	/** Escapes the five XML markup characters of a text or attribute value. */
	public static String normalize(String value) {
		StringBuilder normalized = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
			case '&': normalized.append("&amp;"); break;
			case '<': normalized.append("&lt;"); break;
			case '>': normalized.append("&gt;"); break;
			case '"': normalized.append("&quot;"); break;
			case '\'': normalized.append("&apos;"); break;
			default: normalized.append(c);
			}
		}
		return normalized.toString();
	}
}
