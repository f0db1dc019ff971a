/*
 * Holds one application's name, which never changes, and two flags, started and instrumented, that
 * can be reset in place; ApplicationsView reads them for its state column and to decide which of
 * its actions to enable.
 */
package com.ibm.rpa.asi.table.model;

/**
 * One application of a server, with its started and instrumented state.
 */
public class TableApplicationEntry
{
	private String _name;
	private boolean _started;
	private boolean _instrumented;

	public TableApplicationEntry(String name, boolean started, boolean instrumented)
	{
		_name = name;
		_started = started;
		_instrumented = instrumented;
	}

	public String getName()
	{
		return _name;
	}

	public boolean isStarted()
	{
		return _started;
	}

	/**
	 * Only the stored flag changes; a table already showing this entry is not refreshed here.
	 */
	public void setStarted(boolean started)
	{
		_started = started;
	}

	public boolean isInstrumented()
	{
		return _instrumented;
	}

	public void setInstrumented(boolean instrumented)
	{
		_instrumented = instrumented;
	}
}
