/*
 * A grid cell holding a thread count, shown and ordered by that number.
 */
package org.eclipse.hyades.collection.threadanalyzer;

public class TaTosThdCountGridElement extends TaGridElement {
	public TaTosThdCountGridElement(int count, String tip) {
		super(null, count, tip);
	}

	public int getThdCount() {
		return _number;
	}
}
