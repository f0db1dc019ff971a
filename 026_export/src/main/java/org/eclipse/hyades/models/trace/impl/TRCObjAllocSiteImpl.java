/*
 * Plain mutable allocation site: the method and the line number inside it, 0 until set.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCMethod;
import org.eclipse.hyades.models.trace.TRCObjAllocSite;

public class TRCObjAllocSiteImpl implements TRCObjAllocSite {
  private TRCMethod method;
  /**
   * Expected as aLineNr on objAlloc in the test.
   */
  private int lineNumber;

  public TRCMethod getMethod() {
    return method;
  }

  public void setMethod(TRCMethod method) {
    this.method = method;
  }

  public int getLineNumber() {
    return lineNumber;
  }

  public void setLineNumber(int lineNumber) {
    this.lineNumber = lineNumber;
  }
}
