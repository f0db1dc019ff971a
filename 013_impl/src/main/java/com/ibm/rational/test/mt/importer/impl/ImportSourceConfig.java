/*
 * Holds a native name-to-value property map that MTAImportSource fills from settings and passes to
 * ImportSource.Initialize. An instance made with the public constructor owns the native map, so
 * delete() releases it and leaves the address at 0.
 */
package com.ibm.rational.test.mt.importer.impl;

public class ImportSourceConfig {
  private long swigCPtr;
  protected boolean swigCMemOwn;
 
  protected ImportSourceConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr    = cPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      MTAImporterJNI.delete_ImportSourceConfig(swigCPtr);
    }
    swigCPtr = 0;
  }

  protected static long getCPtr(ImportSourceConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

      public ImportSourceConfig() {
    this(MTAImporterJNI.new_ImportSourceConfig(), true);
  }

      public String getProperty(String pszPropertyName) {
    return MTAImporterJNI.ImportSourceConfig_getProperty(swigCPtr, pszPropertyName);
  }

      public void setProperty(String pszPropertyName, String pszPropertyValue) {
    MTAImporterJNI.ImportSourceConfig_setProperty(swigCPtr, pszPropertyName, pszPropertyValue);
  }

}
