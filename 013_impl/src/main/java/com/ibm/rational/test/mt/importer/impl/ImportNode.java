/*
 * Wraps one native import-tree node behind a raw address, forwarding each query to MTAImporterJNI
 * and wrapping any returned child or sibling address in a new ImportNode that does not own it.
 * Only an instance made by the public constructor owns its native object, so only such an instance
 * releases memory through delete().
 */
package com.ibm.rational.test.mt.importer.impl;

public class ImportNode {
  private long swigCPtr;
  protected boolean swigCMemOwn;
 
  protected ImportNode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr    = cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native node only when this wrapper owns it, then zeroes the address either way, so a
   * repeat call or the finalizer does nothing more.
   */
  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      MTAImporterJNI.delete_ImportNode(swigCPtr);
    }
    swigCPtr = 0;
  }

  protected static long getCPtr(ImportNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

      public ImportNode() {
    this(MTAImporterJNI.new_ImportNode(), true);
  }

      public ImportNode getFirstChild() {
    long cPtr = MTAImporterJNI.ImportNode_getFirstChild(swigCPtr);
    return (cPtr == 0) ? null : new ImportNode(cPtr, false);
  }

      public ImportNode getNextChild() {
    long cPtr = MTAImporterJNI.ImportNode_getNextChild(swigCPtr);
    return (cPtr == 0) ? null : new ImportNode(cPtr, false);
  }

      public ImportNode getNextRoot() {
    long cPtr = MTAImporterJNI.ImportNode_getNextRoot(swigCPtr);
    return (cPtr == 0) ? null : new ImportNode(cPtr, false);
  }

      public int getType() {
    return MTAImporterJNI.ImportNode_getType(swigCPtr);
  }

      public String getName() {
    return MTAImporterJNI.ImportNode_getName(swigCPtr);
  }

      public String getDescription() {
    return MTAImporterJNI.ImportNode_getDescription(swigCPtr);
  }

      public String getAttachment() {
    return MTAImporterJNI.ImportNode_getAttachment(swigCPtr);
  }

      public int Destroy() {
    return MTAImporterJNI.ImportNode_Destroy(swigCPtr);
  }

}
