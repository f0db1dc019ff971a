/*
 * Declares the native entry points behind the wrapper classes; each long is a native object
 * address, and 0 stands for none. Every method must be supplied by the library loaded in
 * ImportSourceManager's static initializer and is bound by the JNI naming rule from this class and
 * method name. Calling one before that library is loaded throws UnsatisfiedLinkError. The class is
 * package-private, so only classes in this package reach it.
 */
package com.ibm.rational.test.mt.importer.impl;

class MTAImporterJNI {
  public final static native long new_ImportSourceConfig();
  public final static native String ImportSourceConfig_getProperty(long config, String propertyName);
  public final static native void ImportSourceConfig_setProperty(long config, String propertyName, String propertyValue);
  public final static native void delete_ImportSourceConfig(long config);
  public final static native long new_ImportNode();
  public final static native void delete_ImportNode(long node);
  public final static native long ImportNode_getFirstChild(long node);
  public final static native long ImportNode_getNextChild(long node);
  public final static native long ImportNode_getNextRoot(long node);
  public final static native int ImportNode_getType(long node);
  public final static native String ImportNode_getName(long node);
  public final static native String ImportNode_getDescription(long node);
  public final static native String ImportNode_getAttachment(long node);
  public final static native int ImportNode_Destroy(long node);
  public final static native long ImportNode_Create(long jarg1);
  public final static native void ImportNode_Free(long node);
  public final static native long new_ImportSource();
  public final static native void delete_ImportSource(long source);
  public final static native int ImportSource_Initialize(long source, long config);
  public final static native int ImportSource_Destroy(long source);
  public final static native long ImportSource_getFirstDocumentNode(long source);
  public final static native long ImportSource_getNextDocumentNode(long source);
  public final static native String ImportSource_getName(long source);
  public final static native String ImportSource_getDescription(long source);
  public final static native String ImportSource_getCurrentDocumentPath(long source);
  public final static native String ImportSource_getLastError(long source);
  /**
   * Takes an implementer identifier string and returns the address of the created source, or 0,
   * which the wrappers map to null.
   */
  public final static native long ImportSource_Create(String progId);
  public final static native void ImportSource_Free(long source);
  /**
   * The manager functions take the address from new_ImportSourceManager as their first argument.
   */
  public final static native String ImportSourceManager_getImplementerNames(long manager, String sourceType);
  public final static native long ImportSourceManager_getImplementer(long manager, String sourceImplementer);
  public final static native long new_ImportSourceManager();
  public final static native void delete_ImportSourceManager(long manager);
}
