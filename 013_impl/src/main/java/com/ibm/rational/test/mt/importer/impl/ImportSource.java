/*
 * Wraps a native import source that, once initialized with an ImportSourceConfig, hands out its
 * document nodes one at a time. The document-node getters return non-owning ImportNode wrappers,
 * or null when the native side returns address 0. They pass only this source's address, so the
 * walk position is held natively and getFirstDocumentNode must come before getNextDocumentNode.
 */
package com.ibm.rational.test.mt.importer.impl;

public class ImportSource {
  private long swigCPtr;
  protected boolean swigCMemOwn;
 
  protected ImportSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr    = cPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      MTAImporterJNI.delete_ImportSource(swigCPtr);
    }
    swigCPtr = 0;
  }

  protected static long getCPtr(ImportSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

      public ImportSource() {
    this(MTAImporterJNI.new_ImportSource(), true);
  }

      /**
       * A null config reaches the native side as address 0 through getCPtr.
       */
      public int Initialize(ImportSourceConfig pcfg) {
    return MTAImporterJNI.ImportSource_Initialize(swigCPtr, ImportSourceConfig.getCPtr(pcfg));
  }

      public int Destroy() {
    return MTAImporterJNI.ImportSource_Destroy(swigCPtr);
  }

      public ImportNode getFirstDocumentNode() {
    long cPtr = MTAImporterJNI.ImportSource_getFirstDocumentNode(swigCPtr);
    return (cPtr == 0) ? null : new ImportNode(cPtr, false);
  }

      public ImportNode getNextDocumentNode() {
    long cPtr = MTAImporterJNI.ImportSource_getNextDocumentNode(swigCPtr);
    return (cPtr == 0) ? null : new ImportNode(cPtr, false);
  }

      public String getName() {
    return MTAImporterJNI.ImportSource_getName(swigCPtr);
  }

      public String getDescription() {
    return MTAImporterJNI.ImportSource_getDescription(swigCPtr);
  }

      public String getCurrentDocumentPath() {
    return MTAImporterJNI.ImportSource_getCurrentDocumentPath(swigCPtr);
  }

      public String getLastError() {
    return MTAImporterJNI.ImportSource_getLastError(swigCPtr);
  }

      /**
       * Returns null when the native side yields 0; otherwise the result does not own its native
       * object, so delete() on it only clears the address.
       */
      public static ImportSource Create(String pszProgId){
    long cPtr = MTAImporterJNI.ImportSource_Create(pszProgId);
    return (cPtr == 0) ? null : new ImportSource(cPtr, false);
  }

      public static void Free(ImportSource pSource){
    MTAImporterJNI.ImportSource_Free(ImportSource.getCPtr(pSource));
  }

}
