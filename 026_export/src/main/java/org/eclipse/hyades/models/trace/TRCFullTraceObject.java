/*
 * Traced object view: process, thread, size, create and collect times, id, class and allocation
 * site.
 */
package org.eclipse.hyades.models.trace;

public interface TRCFullTraceObject {
  TRCProcess getProcess();
  TRCThread getThread();
  int getSize();
  double getCreateTime();
  double getCollectTime();
  int getId();
  TRCClass getIsA();
  TRCObjAllocSite getObjAllocSite();
}
