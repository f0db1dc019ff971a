package com.ibm.esupport.client;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

/**
 * Writes error messages to a log at SEVERE level.
 */
public class ErrorReporter {
  /**
   * Shared by every call; this class never replaces or closes it.
   */
  private final Logger logger;

  public ErrorReporter(Logger logger) {
    this.logger = logger;
  }

  public void reportError(String msg) {
    logger.severe(msg);
  }

  /**
   * Logs the message followed by the stack trace of the throwable; the trace is part of the
   * message, since the log formatter writes the message only.
   */
  public void reportError(Throwable t, String msg) {
    StringWriter trace = new StringWriter();
    // printStackTrace also writes the cause chain, so nested exceptions end up in the same log
    // record.
    t.printStackTrace(new PrintWriter(trace));
    logger.severe(new StringBuffer(msg).append('\n').append(trace).toString());
  }
}
