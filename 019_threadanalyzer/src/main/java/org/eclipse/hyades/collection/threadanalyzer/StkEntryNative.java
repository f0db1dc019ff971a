package org.eclipse.hyades.collection.threadanalyzer;

import java.io.Serializable;

/**
 * One native frame of a thread, kept as the dump shows it.
 */
public class StkEntryNative implements Serializable {
	public String _address = null;
	public String _frame = null;

	public StkEntryNative(String address, String frame) {
		_address = address;
		// Thd.format prints only this frame text, never the address.
		_frame = frame;
	}
}
