/*
 * Garbage collection event view: owner thread, type string and time.
 */
package org.eclipse.hyades.models.trace;

public interface TRCGCEvent {
  TRCThread getOwnerThread();
  String getType();
  double getTime();
}
