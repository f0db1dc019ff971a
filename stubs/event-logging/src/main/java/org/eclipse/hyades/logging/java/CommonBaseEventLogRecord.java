/* Stand-in for the event-logging library's java.util.logging record that carries a Common Base Event. */
package org.eclipse.hyades.logging.java;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class CommonBaseEventLogRecord extends LogRecord {

	private static final long serialVersionUID = 1L;

	private final transient CommonBaseEvent commonBaseEvent;

	/** A record at INFO with the event's message; the logger sets the level it needs. */
	public CommonBaseEventLogRecord(CommonBaseEvent commonBaseEvent) {
		super(Level.INFO, commonBaseEvent.getMsg());
		this.commonBaseEvent = commonBaseEvent;
	}

	public CommonBaseEvent getCommonBaseEvent() {
		return commonBaseEvent;
	}
}
