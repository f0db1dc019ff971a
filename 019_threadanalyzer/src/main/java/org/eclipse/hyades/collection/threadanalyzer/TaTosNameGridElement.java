/*
 * A grid cell holding a top of stack name, ordered by that text.
 */
package org.eclipse.hyades.collection.threadanalyzer;

public class TaTosNameGridElement extends TaGridElement {
	public TaTosNameGridElement(String tos, String tip) {
		super(tos, 0, tip);
	}
}
