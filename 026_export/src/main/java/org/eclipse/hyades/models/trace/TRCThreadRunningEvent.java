/*
 * Thread running event view: the thread and a double time.
 */
package org.eclipse.hyades.models.trace;

public interface TRCThreadRunningEvent {
  TRCThread getThread();
  double getTime();
}
