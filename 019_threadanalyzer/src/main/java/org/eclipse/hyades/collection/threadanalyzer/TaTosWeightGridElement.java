/*
 * A grid cell holding a weight, shown and ordered as a number.
 */
package org.eclipse.hyades.collection.threadanalyzer;

public class TaTosWeightGridElement extends TaGridElement {
	public TaTosWeightGridElement(int weight, String tip) {
		super(null, weight, tip);
	}
}
