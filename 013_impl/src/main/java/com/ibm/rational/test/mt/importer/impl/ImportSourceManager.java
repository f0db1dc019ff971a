/*
 * Loads the native importer library once, in the static initializer, and looks up native import
 * sources by implementer name. Every load step, the full system property list and the result of
 * each getImplementer call are appended to a debug log file under the APPDATA directory.
 */
package com.ibm.rational.test.mt.importer.impl;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Properties;

public class ImportSourceManager {
  private long swigCPtr;
  protected boolean swigCMemOwn;
 
  protected ImportSourceManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr    = cPtr;
  }

  protected void finalize() {
    delete();
  }

  public void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      MTAImporterJNI.delete_ImportSourceManager(swigCPtr);
    }
    swigCPtr = 0;
  }

  protected static long getCPtr(ImportSourceManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

      public String getImplementerNames(String pszSourceType) {
    return MTAImporterJNI.ImportSourceManager_getImplementerNames(swigCPtr, pszSourceType);
  }

      /**
       * Creates the source directly through ImportSource_Create; a 0 address becomes null, and any
       * returned wrapper does not own the native source.
       */
      public ImportSource getImplementer(String pszSourceImplementer) {
    long cPtr = MTAImporterJNI.ImportSource_Create(pszSourceImplementer);
    printLog("ImportSourceManager.getImplementer(): ImportSource_Create returns cptr: " + cPtr);
    return (cPtr == 0) ? null : new ImportSource(cPtr, false);
  }

      public ImportSourceManager() {
    this(MTAImporterJNI.new_ImportSourceManager(), true);
  }

  	static {
  	// Throwable is caught below so a missing library does not fail class initialization; the first
  	// native call then throws UnsatisfiedLinkError instead.
  	try {
  		Properties prop = System.getProperties();
  		Enumeration propNames = prop.keys();
  		while (propNames.hasMoreElements()) {
  			String name = (String)propNames.nextElement();
  			String val  = prop.getProperty(name);
  			printLog("["+name+", "+val+"]");
  		}
  		String libraryPath = System.getProperty("java.library.path");
  		printLog("MtImporterImplPlugin: JAVA.LIBRARY.PATH: "+libraryPath);
  		
  		// if IRMT is installed, this uses the provided files.
  		String irmtdir = System.getenv( "IBM_RATIONAL_RMT_INSTALL_DIR" );
  		boolean libraryLoaded = false;
  		if (irmtdir != null && irmtdir.length() > 0) {
  			// mapLibraryName turns the base name into the platform file name, such as
  			// RTMTImportImpl.dll on Windows or libRTMTImportImpl.so on Linux.
  			String implfn = irmtdir + File.separator + System.mapLibraryName("RTMTImportImpl");
  			File f = new File(implfn);
  			if (f.canRead()) {
  				printLog("Loading.... " + implfn);
  				System.load(implfn);
  				libraryLoaded = true;
  			}
  		}
  		
  		// Reached when the environment variable is unset or empty, or the file it points to is
  		// unreadable; loadLibrary then searches java.library.path.
  		if (!libraryLoaded) {
  			//if java.library.path doesnt contain this archive this act will fail
  			printLog("Loading... " + "RtmtImportImpl" );
  			System.loadLibrary( "RTMTImportImpl" );
  		}
  	} catch(Throwable exc) {
  		String libraryPath = System.getProperty("java.library.path");
  		printLog("MtImporterImplPlugin: JAVA.LIBRARY.PATH: "+libraryPath);
  		printLog("MtImporterImplPlugin: ImportSourceManager @ 1: Failed to load library RtmtImportImpl\n"+exc.getMessage());
  	}
  }
  
  /**
   * Appends the message plus a blank line to MtDebugJava.log, creating the file if needed; if
   * creating or opening fails it returns silently, and seek, write and close errors are ignored.
   */
  static private void printLog(String msg) {
  	String logfn = "MtDebugJava.log";
  	String dirloc = System.getenv("APPDATA");
  	File lf = new File(dirloc + File.separator + logfn); 
  	if (!lf.exists()) {
  		try {
  			lf.createNewFile();
  		} catch (Exception e) {
  			return;
  		}
  	}
  	RandomAccessFile f = null;
  	try {
  		f = new RandomAccessFile(dirloc + File.separator + logfn, "rw");
  	} catch (Exception e) {
  		return;
  	}
  	try {
  		// Seeking to the end makes the write append instead of overwriting from offset 0.
  		f.seek(f.length());
  	} catch (Exception e) {
  	}
  	try {
  		f.writeBytes(msg + "\n\n");
  	} catch (Exception e) {
  	}
  	try {
  		f.close();
  	} catch (Exception e) {
  	}
  }

}
