/*
 * Plain mutable traced object; size, id and times default to zero and the references to null until
 * set.
 */
package org.eclipse.hyades.models.trace.impl;

import org.eclipse.hyades.models.trace.TRCClass;
import org.eclipse.hyades.models.trace.TRCFullTraceObject;
import org.eclipse.hyades.models.trace.TRCObjAllocSite;
import org.eclipse.hyades.models.trace.TRCProcess;
import org.eclipse.hyades.models.trace.TRCThread;

public class TRCFullTraceObjectImpl implements TRCFullTraceObject {
  private TRCProcess process;
  private TRCThread thread;
  /**
   * The test expects size 0 to produce neither objAlloc nor objFree.
   */
  private int size;
  /**
   * Relative to 1000.5: a create time of 0.5 gives objAlloc time 1001.0.
   */
  private double createTime;
  /**
   * A collect time of 1.25 gives objFree time 1001.75.
   */
  private double collectTime;
  /**
   * Expected as objIdRef on objFree.
   */
  private int id;
  /**
   * Its class id is expected as classIdRef on objAlloc.
   */
  private TRCClass isA;
  /**
   * Its method id and line number are expected as aMethodIdRef and aLineNr.
   */
  private TRCObjAllocSite objAllocSite;

  public TRCProcess getProcess() {
    return process;
  }

  public void setProcess(TRCProcess process) {
    this.process = process;
  }

  public TRCThread getThread() {
    return thread;
  }

  public void setThread(TRCThread thread) {
    this.thread = thread;
  }

  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public double getCreateTime() {
    return createTime;
  }

  public void setCreateTime(double createTime) {
    this.createTime = createTime;
  }

  public double getCollectTime() {
    return collectTime;
  }

  public void setCollectTime(double collectTime) {
    this.collectTime = collectTime;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public TRCClass getIsA() {
    return isA;
  }

  public void setIsA(TRCClass isA) {
    this.isA = isA;
  }

  public TRCObjAllocSite getObjAllocSite() {
    return objAllocSite;
  }

  public void setObjAllocSite(TRCObjAllocSite objAllocSite) {
    this.objAllocSite = objAllocSite;
  }
}
