/*
 * Thread end event view: the thread and a double time.
 */
package org.eclipse.hyades.models.trace;

public interface TRCThreadDeadEvent {
  TRCThread getThread();
  double getTime();
}
