/*
 * Stand-in for the event-logging library's handler that forwards records to the logging agent of an
 * outside agent process. That process does not run here, so this handler forwards nowhere: it opens no
 * socket, and publish, flush and close do nothing.
 */
package org.eclipse.hyades.logging.java;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class LoggingAgentHandler extends Handler {

	@Override
	public void publish(LogRecord record) {
	}

	@Override
	public void flush() {
	}

	@Override
	public void close() {
	}
}
