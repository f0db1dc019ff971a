package com.ibm.rational.test.mt.importer.impl;

/**
 * Native entry points into the importer library; every long argument or result is a native object
 * address, and zero means none.
 */
class MTAImporterJNI {
  public final static native long new_ImportSourceConfig();
  public final static native String ImportSourceConfig_getProperty(long jarg1, String jarg2);
  public final static native void ImportSourceConfig_setProperty(long jarg1, String jarg2, String jarg3);
  public final static native void delete_ImportSourceConfig(long jarg1);
  public final static native long new_ImportNode();
  public final static native void delete_ImportNode(long jarg1);
  public final static native long ImportNode_getFirstChild(long jarg1);
  public final static native long ImportNode_getNextChild(long jarg1);
  public final static native long ImportNode_getNextRoot(long jarg1);
  public final static native int ImportNode_getType(long jarg1);
  public final static native String ImportNode_getName(long jarg1);
  public final static native String ImportNode_getDescription(long jarg1);
  public final static native String ImportNode_getAttachment(long jarg1);
  public final static native int ImportNode_Destroy(long jarg1);
  /**
   * ImportNode_Create and ImportNode_Free have no callers among these wrappers.
   */
  public final static native long ImportNode_Create(long jarg1);
  public final static native void ImportNode_Free(long jarg1);
  public final static native long new_ImportSource();
  public final static native void delete_ImportSource(long jarg1);
  public final static native int ImportSource_Initialize(long jarg1, long jarg2);
  public final static native int ImportSource_Destroy(long jarg1);
  public final static native long ImportSource_getFirstDocumentNode(long jarg1);
  public final static native long ImportSource_getNextDocumentNode(long jarg1);
  public final static native String ImportSource_getName(long jarg1);
  public final static native String ImportSource_getDescription(long jarg1);
  public final static native String ImportSource_getCurrentDocumentPath(long jarg1);
  public final static native String ImportSource_getLastError(long jarg1);
  public final static native long ImportSource_Create(String jarg1);
  public final static native void ImportSource_Free(long jarg1);
  public final static native String ImportSourceManager_getImplementerNames(long jarg1, String jarg2);
  /**
   * ImportSourceManager_getImplementer is declared here, but getImplementer calls
   * ImportSource_Create instead.
   */
  public final static native long ImportSourceManager_getImplementer(long jarg1, String jarg2);
  public final static native long new_ImportSourceManager();
  public final static native void delete_ImportSourceManager(long jarg1);
}
