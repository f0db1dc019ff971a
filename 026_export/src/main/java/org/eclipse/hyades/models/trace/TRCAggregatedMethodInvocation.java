/*
 * Aggregated invocation view: thread, method, base, min and max times, and count.
 */
package org.eclipse.hyades.models.trace;

public interface TRCAggregatedMethodInvocation {
  TRCThread getThread();
  TRCMethod getMethod();
  double getBaseTime();
  double getMinTime();
  double getMaxTime();
  int getCount();
}
