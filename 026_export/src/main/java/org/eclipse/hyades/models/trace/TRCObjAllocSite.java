/*
 * Allocation site view: the allocating method and a line number.
 */
package org.eclipse.hyades.models.trace;

public interface TRCObjAllocSite {
  TRCMethod getMethod();
  int getLineNumber();
}
