/*
 * Single invocation view with thread, method, entry and exit times, ticket and depth.
 */
package org.eclipse.hyades.models.trace;

public interface TRCFullMethodInvocation {
  TRCThread getThread();
  TRCMethod getMethod();
  double getEntryTime();
  double getExitTime();
  long getTicket();
  int getStackDepth();
}
