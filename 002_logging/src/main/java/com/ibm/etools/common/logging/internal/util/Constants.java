/*
 * Holds the fixed names, extension point ids, preference keys and file paths that the logging code
 * shares. Its static initializer resolves the local host address, creates the workspace metadata
 * folder, archives an existing Common Base Event log by renaming it, and opens a file handler that
 * writes XML records to the log path. Several values are computed when the class is initialized
 * from the plugin's symbolic name and the platform's workspace location, so the class must be
 * first used once the plugin bundle is available and the workspace location is set.
 */
package com.ibm.etools.common.logging.internal.util;

import com.ibm.etools.common.logging.CommonLoggingPlugin;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;

import org.eclipse.core.runtime.Platform;
import org.eclipse.hyades.logging.java.XmlFormatter;

public final class Constants
{
  public final static String USER_DIRECTORY = System.getProperty("user.dir");
  public final static String FILE_SEPARATOR = System.getProperty("file.separator");
  public final static String LINE_SEPARATOR = System.getProperty("line.separator");

  public final static String COMMON_LOGGING_OPTIONS_EXTENSION_POINT_ID = "com.ibm.etools.common.logging.commonLoggingOptions";
  public final static String COMMON_LOGGING_DEFAULT_OPTIONS_EXTENSION_POINT_ID = "com.ibm.etools.common.logging.commonLoggingDefaultOptions";
  public final static String COMMON_LOGGING_OPTIONS_EXTENSION_POINT_OPTIONS_ELEMENT = "options";
  public final static String COMMON_LOGGING_OPTIONS_EXTENSION_POINT_LEVEL_ATTRIBUTE = "level";
  public final static String COMMON_LOGGING_OPTIONS_EXTENSION_POINT_ARCHIVE_EXPIRY_DAYS_ATTRIBUTE = "archiveExpiryDays";
  
  public final static String LOG_LEVEL_PREFERENCE_SUFFIX = ".level";
  
  /**
   * With a plugin symbolic name "p" this yields "p.default.level"; the per-plugin keys use the
   * same ".level" suffix after the plugin id.
   */
  public final static String DEFAULT_LOG_LEVEL_PREFERENCE_NAME = CommonLoggingPlugin.getName().concat(".default" + LOG_LEVEL_PREFERENCE_SUFFIX);
  /**
   * With a plugin symbolic name "p" this yields "p.default.archiveExpiryDays".
   */
  public final static String DEFAULT_LOG_ARCHIVE_EXPIRY_DAYS_PREFERENCE_NAME = CommonLoggingPlugin.getName().concat(".default.archiveExpiryDays");
  
  public final static String ECLIPSE_WORKSPACE_PATH = Platform.getLocation().toOSString();
  public final static String ECLIPSE_WORKSPACE_METADATA_PATH = ECLIPSE_WORKSPACE_PATH.concat(FILE_SEPARATOR).concat(".metadata");
  
  public final static String COMMON_LOGGING_LOGGER_NAME = "Common.Logging.Logger";
  
  public final static String COMMON_BASE_EVENT_LOG_FILE_NAME_PREFIX = "CommonBaseEvents"; 
  public final static String COMMON_BASE_EVENT_LOG_FILE_NAME_EXTENSION = ".log";
  /**
   * Builds "CommonBaseEvents.log"; the viewer and style sheet names below extend it to
   * "CommonBaseEvents.log_Viewer.xml" and "CommonBaseEvents.log_Viewer.xsl".
   */
  public final static String COMMON_BASE_EVENT_LOG_FILE_NAME = COMMON_BASE_EVENT_LOG_FILE_NAME_PREFIX.concat(COMMON_BASE_EVENT_LOG_FILE_NAME_EXTENSION);
  public final static String COMMON_BASE_EVENT_LOG_FILE_VIEWER_NAME = COMMON_BASE_EVENT_LOG_FILE_NAME.concat("_Viewer.xml");
  public final static String COMMON_BASE_EVENT_LOG_FILE_VIEWER_STYLE_SHEET_NAME = COMMON_BASE_EVENT_LOG_FILE_VIEWER_NAME.replace(".xml", ".xsl");
  /**
   * All three files sit directly in the workspace ".metadata" folder.
   */
  public final static String COMMON_BASE_EVENT_LOG_FILE_PATH = ECLIPSE_WORKSPACE_METADATA_PATH.concat(FILE_SEPARATOR).concat(COMMON_BASE_EVENT_LOG_FILE_NAME);
  public final static String COMMON_BASE_EVENT_LOG_FILE_VIEWER_PATH = ECLIPSE_WORKSPACE_METADATA_PATH.concat(FILE_SEPARATOR).concat(COMMON_BASE_EVENT_LOG_FILE_VIEWER_NAME);
  public final static String COMMON_BASE_EVENT_LOG_FILE_VIEWER_STYLE_SHEET_PATH = ECLIPSE_WORKSPACE_METADATA_PATH.concat(FILE_SEPARATOR).concat(COMMON_BASE_EVENT_LOG_FILE_VIEWER_STYLE_SHEET_NAME);
  
  /**
   * Resolved against the JVM's working directory, not the workspace.
   */
  public final static String LOG_FILE_LISTENER_LOG_FILE_PATH = Constants.USER_DIRECTORY.concat(Constants.FILE_SEPARATOR).concat("LogFileListener.log");
  /**
   * Stays null if the log file cannot be opened, so every user checks for null before adding or
   * removing it.
   */
  public static Handler FILE_HANDLER = null;
  
  /**
   * Set once by the static initializer below.
   */
  public static String LOCAL_HOST_IP = null;
  static
  {
    try
    {
      LOCAL_HOST_IP = InetAddress.getLocalHost().getHostAddress();
    } 
    catch (UnknownHostException unknownHostException)
    {
      // Falls back to the loopback address so the value used as a source component address is
      // never null.
      LOCAL_HOST_IP = "127.0.0.1";
    }
    // A fresh workspace has no metadata folder until the resources plug-in opens it.
    new File(ECLIPSE_WORKSPACE_METADATA_PATH).mkdirs();
    // Archiving runs before the handler opens the path, so when the rename succeeds the new
    // handler starts an empty file.
    archiveCommonBaseEventLogFile();
    try
    {
      // Opened in append mode so the events of a log that could not be archived are kept.
      FILE_HANDLER = new FileHandler(COMMON_BASE_EVENT_LOG_FILE_PATH, true);
      // Records written to the file are formatted as XML.
      FILE_HANDLER.setFormatter(new XmlFormatter());
    } catch (IOException ioException)
    {
    }
    
  }

  /**
   * Archives the current Common Base Event Log File by time (ms) stamping the file name, if
   * possible.
   */
  private static void archiveCommonBaseEventLogFile() {
    File commonBaseEventLogFile = new File(Constants.COMMON_BASE_EVENT_LOG_FILE_PATH);
    if(commonBaseEventLogFile.exists()) {
      File archivedCommonBaseEventLogFile =
          new File(Constants.ECLIPSE_WORKSPACE_METADATA_PATH,
                   Constants.COMMON_BASE_EVENT_LOG_FILE_NAME_PREFIX +
                       String.valueOf(System.currentTimeMillis()) +
                       Constants.COMMON_BASE_EVENT_LOG_FILE_NAME_EXTENSION);
      // The archive name inserts the current time in milliseconds before the extension, e.g.
      // "CommonBaseEvents<millis>.log"; the rename result is not checked, so on failure the old
      // file stays where it is.
      commonBaseEventLogFile.renameTo(archivedCommonBaseEventLogFile);
    }
  }
}
