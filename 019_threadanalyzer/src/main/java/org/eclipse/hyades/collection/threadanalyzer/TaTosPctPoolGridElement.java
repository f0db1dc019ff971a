/*
 * A grid cell holding a percentage of the pool, ordered by it; the value can change after
 * creation.
 */
package org.eclipse.hyades.collection.threadanalyzer;

public class TaTosPctPoolGridElement extends TaGridElement {
	public TaTosPctPoolGridElement(int pct, String tip) {
		super(null, pct, tip);
	}

	public int getPctOfPool() {
		return _number;
	}

	public void setPctOfPool(int pct) {
		_number = pct;
	}
}
