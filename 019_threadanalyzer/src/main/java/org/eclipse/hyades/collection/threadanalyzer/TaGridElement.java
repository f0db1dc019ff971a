package org.eclipse.hyades.collection.threadanalyzer;

/**
 * A cell of the top of stack grid: a text or a number, and a tip that explains it. Cells order by
 * their text, or by their number.
 */
public abstract class TaGridElement {
	protected String _text = null;
	protected int _number = 0;
	private String _tip = null;

	protected TaGridElement(String text, int number, String tip) {
		_text = text;
		_number = number;
		_tip = tip;
	}

	/**
	 * Both cells must be of the same kind. Comparing a text cell with a number cell throws
	 * NullPointerException.
	 */
	public int compareTo(TaGridElement other) {
		if (_text != null)
			return _text.compareTo(other._text);
		return Integer.compare(_number, other._number);
	}

	public String getTip() {
		return _tip;
	}

	public String toString() {
		return _text != null ? _text : String.valueOf(_number);
	}
}
