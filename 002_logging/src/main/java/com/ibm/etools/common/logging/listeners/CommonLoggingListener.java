/*
 * Routes Eclipse platform status objects into a java.util.logging logger that emits Common Base
 * Event records, and keeps the archived event log files in the workspace metadata directory
 * pruned. One shared instance comes from getInstance, and creating it deletes expired archives
 * once. For each status, logging resolves a level name from preferences, stops if none applies,
 * converts the status to a CommonBaseEvent, builds the logger and its handlers on first use,
 * writes a browser viewer document with its XSL style sheet, and finally logs a record. All of
 * this runs inside SafeRunner, and any exception thrown during it is dropped.
 */
package com.ibm.etools.common.logging.listeners;

import com.ibm.etools.common.logging.CommonLoggingPlugin;
import com.ibm.etools.common.logging.internal.util.Constants;
import com.ibm.etools.common.logging.internal.util.Converter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.java.CommonBaseEventLogRecord;
import org.eclipse.hyades.logging.java.LoggingAgentHandler;
import org.eclipse.hyades.logging.java.XmlFormatter;

/**
 * The logger and initialized fields are per-instance state that every call to logging reads and
 * writes, and that method is synchronized, so one status finishes setup before the next one checks
 * the flag. Code that reaches the listener through getInstance therefore shares a single logger
 * setup.
 */
public class CommonLoggingListener implements ILogListener {

  // logger
  private Logger logger = null;

  // the instance of this class
  private static CommonLoggingListener instance = null;

  // true if and only if the java.util.logging.Logger has been initialized
  private boolean initialized = false;

  /**
   * Returns the instance of this class.
   * 
   * @return the instance of this class.
   */
  public static synchronized CommonLoggingListener getInstance() {
    // Lazily creates the single instance on first use, so the cleanup work in the constructor runs
    // only once.
    if(instance == null) {
      // The constructor has file system side effects (delete), so creating the instance is not a
      // cheap step.
      instance = new CommonLoggingListener();
    }
    // Callers always get the same object after the first call, so the initialized flag and the
    // configured logger are shared by every caller that goes through this method.
    return instance;
  }

  /**
   * Constructor. Private so only this class may instantiate this class.
   */
  private CommonLoggingListener() {
    // The previous run's log was archived when the log file was opened (see Constants). That
    // archive carries a time stamp of this run, so its age is about 0 ms. Since the expiry check
    // requires at least one day, it is never removed in the same run.
    // Cleanup runs once per instance, not on every logged status, so archives only expire when the
    // listener is created.
    deleteExpiredArchivedCommonBaseEventLogFiles();
  }

  /**
   * Logs the status to java.util.logging.Logger and the Common Base Event Log File. The plugin
   * parameter denotes the name of the plug-in that generated the status.
   * 
   * @param status
   *          the IStatus.
   * @param plugin
   *          the name of the plug-in that generated the status.
   */
  public synchronized void logging(IStatus status,
                      String plugin) {
    // create the ISafeRunnable to be run by the platform
    ISafeRunnable safeRunnable = new ISafeRunnable() {
      // The body reads status and plugin from the enclosing method, so those parameters must stay
      // effectively final. It looks up a level in three steps, filters, converts, sets up the
      // logger if needed, and then logs; each step returns early or skips ahead when its input is
      // missing.
      public void run() throws Exception {
        // test to see if this status should be filtered
        String level = null;
        // The plug-in name passed in by the caller wins over the status's own plug-in id. The
        // preference key is that name followed by Constants.LOG_LEVEL_PREFERENCE_SUFFIX, so each
        // plug-in can have its own level.
        if(plugin != null) {
          level = CommonLoggingPlugin.getCommonLoggingPreferences().getString(plugin.concat(Constants.LOG_LEVEL_PREFERENCE_SUFFIX)).trim();
        }
        // A value that is present but only whitespace counts the same as an unset preference here,
        // so a blank per-plug-in entry falls through to the next source instead of switching
        // logging off.
        if((level == null) || (level.trim().length() == 0)) {
          // The status carries its own plug-in id, which is used only when the caller gave no name
          // or that name had no usable level.
          String statusPlugin = status.getPlugin();
          // A status with no plug-in id skips this lookup and goes straight to the default-level
          // preference.
          if(statusPlugin != null) {
            // The key is built the same way as for the caller's plug-in name, so one preference
            // entry covers a plug-in whether the name came from the caller or from the status
            // itself.
            level = CommonLoggingPlugin.getCommonLoggingPreferences().getString(statusPlugin.concat(Constants.LOG_LEVEL_PREFERENCE_SUFFIX)).trim();
          }
        }
        // Reaching this point means neither plug-in-specific key held a non-blank value.
        if((level == null) || (level.trim().length() == 0)) {
          // This is the last fallback; if it is also blank, the status is filtered below like
          // "NONE".
          level = CommonLoggingPlugin.getCommonLoggingPreferences().getString(Constants.DEFAULT_LOG_LEVEL_PREFERENCE_NAME).trim();
        }
        // The "NONE" check is an exact string comparison, so only the uppercase spelling switches
        // logging off here; any other non-blank text goes on to the conversion and Level.parse
        // below.
        if((level == null) || (level.trim().length() == 0) || level.trim().equals("NONE")) {
          // stop if filtering
          return;
        }

        // convert the IStatus to a CommonBaseEvent
        CommonBaseEvent cbe = Converter.convertToCommonBaseEvent(status);
        // When the converter returns null, nothing is logged and the logger is not set up, so a
        // status that cannot be converted never causes the viewer files to be written.
        if(cbe != null) {
          // initialize the logger if needed
          if(!initialized) {
            // get the common logging logger
            logger = Logger.getLogger(Constants.COMMON_LOGGING_LOGGER_NAME);
            // The agent handler passes every record it receives because its level is ALL, so
            // filtering by level is left to the logger's own level, which is set on every call
            // below.
            Handler loggingAgentHandler = new LoggingAgentHandler();
            // XmlFormatter renders each record as XML for the agent handler; the optional file
            // handler uses whatever formatter it already carries.
            loggingAgentHandler.setFormatter(new XmlFormatter());
            loggingAgentHandler.setLevel(Level.ALL);
            logger.addHandler(loggingAgentHandler);
            // The file handler in Constants is optional; when it is null, records go only to the
            // agent handler.
            if(Constants.FILE_HANDLER != null) {
              logger.addHandler(Constants.FILE_HANDLER);
            }
            // Turning off parent handlers keeps these records out of the root logger's handlers,
            // such as a console handler, so they reach only the handlers added here.
            logger.setUseParentHandlers(false);
            // create Common Base Event Log File viewer + XSL file
            createViewer();
            initialized = true;
          }
          // set the logging level
          try {
            // The level is applied again on every status, so a preference change takes effect at
            // the next logged status. Level.parse accepts known level names such as "WARNING" or
            // "ALL" and integer strings such as "800"; a value it rejects leaves the logger with
            // whatever level it already had.
            logger.setLevel(Level.parse(level));
          }
          catch(IllegalArgumentException iae) {
            // ignore
          }

          // create a CommonBaseEventLogRecord for this CommonBaseEvent
          CommonBaseEventLogRecord cbeLogRecord = new CommonBaseEventLogRecord(cbe);
          // The record's level comes from the event's severity, and logger.log compares it with
          // the logger level set above. For example, with the preference set to WARNING (900), a
          // record whose severity converts to INFO (800) is dropped before any handler sees it.
          cbeLogRecord.setLevel(Converter.convertCommonBaseEventSeverityToLevel(cbe.getSeverity()));
          // Setting the logger name on the record keeps it consistent with the logger it goes
          // through, whatever name the CommonBaseEventLogRecord constructor assigned.
          cbeLogRecord.setLoggerName(Constants.COMMON_LOGGING_LOGGER_NAME);

          // log it
          logger.log(cbeLogRecord);
        }
      }

      // SafeRunner calls this when run throws. Because it does nothing, a failure in preference
      // lookup, conversion, setup or logging is neither reported nor retried, and the caller of
      // logging never sees it.
      public void handleException(Throwable throwable) {
        // do nothing
      }
    };

    // run the ISafeRunnable
    SafeRunner.run(safeRunnable);
  }

  /**
   * Deletes all archived Common Base Event Log Files in the Eclipse workspace metadata directory
   * that are at least as old as the number of days in the archive expiry preference.
   */
  private void deleteExpiredArchivedCommonBaseEventLogFiles() {
    // get the log archive expiry days preference
    String archiveExpiryDays =
        CommonLoggingPlugin.getCommonLoggingPreferences().getString(Constants.DEFAULT_LOG_ARCHIVE_EXPIRY_DAYS_PREFERENCE_NAME).trim();

    // if the value of the preference is valid
    if((archiveExpiryDays != null) && (archiveExpiryDays.trim().length() >= 0)) {
      // A preference value that is not a whole number, such as "7d", raises NumberFormatException
      // here, and the catch at the end means no archive is deleted. A value of zero or below also
      // turns expiry off through the check that follows.
      try {
        // parse the number of days
        int daysValue = Integer.parseInt(archiveExpiryDays);
        // if the number of days is greater than 0
        if(daysValue > 0) {
          // get the Eclipse workspace metadata directory
          File workspaceMetadataDirectory = new File(Constants.ECLIPSE_WORKSPACE_METADATA_PATH);

          // get all the archived Common Base Event Log Files in the Eclipse workspace metadata
          // directory
          if(workspaceMetadataDirectory.exists()) {
            // listFiles keeps only regular files whose trimmed name starts with the log file
            // prefix and ends with the log file extension; directories and other files in the
            // metadata directory are never candidates for deletion.
            File[] archivedCommonBaseEventLogFiles =
                workspaceMetadataDirectory.listFiles(new FileFilter() {
                  // A null entry or anything that is not a plain file is rejected first, so the
                  // name checks below only ever see regular files.
                  public boolean accept(File file) {
                    if((file == null) || (!file.isFile())) {
                      return false;
                    }
                    // The name is trimmed before the prefix and extension checks, and the same
                    // trimmed form is parsed in the loop below.
                    String fileName = file.getName().trim();
                    // Both the prefix and the extension must match; a name with only one of them
                    // is not treated as an archive.
                    if(fileName.startsWith(Constants.COMMON_BASE_EVENT_LOG_FILE_NAME_PREFIX) &&
                        fileName.endsWith(Constants.COMMON_BASE_EVENT_LOG_FILE_NAME_EXTENSION)) {
                      return true;
                    }
                    else
                      return false;
                  }
                });

            // get the number of milliseconds in the day count
            long daysValueInMilliseconds = (long) daysValue * 24 * 60 * 60 * 1000;
            // get the current time in milliseconds
            long currentTimeInMilliseconds = System.currentTimeMillis();

            // check the archived Common Base Event Log Files to see if they are expired
            long archivedCommonBaseEventLogFileThroughDateValue = -1;
            // The day count above is cast to long before the multiply because an int product
            // overflows. For example, 30 days is 2,592,000,000 ms, which is larger than
            // Integer.MAX_VALUE (2,147,483,647).
            String archivedCommonBaseEventLogFileName = null;
            // Each candidate is handled on its own, so a problem with one name does not stop the
            // others from being checked.
            for(int counter = 0; counter < archivedCommonBaseEventLogFiles.length; counter++) {
              // This inner catch is per file: a matching name whose middle part is not a number,
              // such as the prefix followed by "old" and then the extension, is skipped and left
              // on disk while the loop moves on.
              try {
                // The text between the end of the prefix and the last occurrence of the extension
                // is read as a millisecond time stamp. For example, the prefix followed by "1000"
                // and then the extension yields 1000.
                archivedCommonBaseEventLogFileName = archivedCommonBaseEventLogFiles[counter].getName().trim();
                // get the through date (in milliseconds) of the archived Common Base Event Log File
                archivedCommonBaseEventLogFileThroughDateValue =
                    Long.parseLong(archivedCommonBaseEventLogFileName.substring(Constants.COMMON_BASE_EVENT_LOG_FILE_NAME_PREFIX.length(),
                                                                                archivedCommonBaseEventLogFileName.lastIndexOf(Constants.COMMON_BASE_EVENT_LOG_FILE_NAME_EXTENSION)));

                // if the archived Common Base Event Log File is expired, delete it
                if((currentTimeInMilliseconds - archivedCommonBaseEventLogFileThroughDateValue) >= daysValueInMilliseconds) {
                  // The comparison uses >=, so a file exactly the expiry age old is deleted. With
                  // 7 days, that limit is 604,800,000 ms. The boolean result of delete is ignored,
                  // so a file that cannot be removed stays and is tried again the next time a
                  // listener is created.
                  archivedCommonBaseEventLogFiles[counter].delete();
                }
              }
              catch(NumberFormatException nfe) {
                // do nothing
              }
            }
          }
        }
      }
      catch(NumberFormatException nfe) {
        // do nothing
      }
    }
  }

  /**
   * Creates the Common Base Event Log File viewer and the XSL style sheet file for the view.
   */
  private void createViewer() {
    // Create the Common Base Event Log File viewer
    File commonBaseEventLogFileViewer = new File(Constants.COMMON_BASE_EVENT_LOG_FILE_VIEWER_PATH);
    // Any exception while writing the viewer is swallowed, so a missing or read-only target
    // directory only means there is no viewer, and the style sheet is still attempted below.
    try {
      // Opening with append set to false truncates the file, so each setup replaces the viewer's
      // contents completely.
      BufferedWriter bw = new BufferedWriter(new FileWriter(commonBaseEventLogFileViewer, false));
      // The viewer is a small XML wrapper: it names the style sheet and pulls the event log in
      // through an external entity, so the log file can hold a run of CommonBaseEvent elements
      // without a root element of its own.
      StringBuffer sb = new StringBuffer();
      sb.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
      sb.append(Constants.LINE_SEPARATOR);
      // The style sheet href starts with "./", so a browser resolves it against the viewer file's
      // own directory.
      sb.append("<?xml-stylesheet type=\"text/xsl\" href=\"./");
      sb.append(Constants.COMMON_BASE_EVENT_LOG_FILE_VIEWER_STYLE_SHEET_NAME);
      sb.append("\"?>");
      sb.append(Constants.LINE_SEPARATOR);
      // The DOCTYPE declares the external parsed entity that stands for the log file's contents; a
      // parser that expands external entities inlines that file where the reference appears below.
      sb.append("<!DOCTYPE CommonBaseEvents [");
      sb.append(Constants.LINE_SEPARATOR);
      // The entity's system identifier is also relative, so the log file is looked up beside the
      // viewer file.
      sb.append("    <!ENTITY commonBaseEventFragments SYSTEM \"./");
      sb.append(Constants.COMMON_BASE_EVENT_LOG_FILE_NAME);
      sb.append("\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("]>");
      sb.append(Constants.LINE_SEPARATOR);
      // CommonBaseEvents is the root element that the style sheet's for-each selects through, so
      // this name and the select path in the style sheet must stay the same.
      sb.append("<CommonBaseEvents>");
      sb.append(Constants.LINE_SEPARATOR);
      // The entity reference is replaced by the log file's text, and it becomes the children of
      // the root element.
      sb.append("    &commonBaseEventFragments;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("</CommonBaseEvents>");
      // The whole document is built in memory first and written in one call.
      bw.write(sb.toString());
      bw.flush();
      bw.close();
    }
    catch(Exception e) {
      // do nothing
    }

    // Create the the XSL style sheet file for the view
    File commonBaseEventLogFileViewerStyleSheetFile = new File(Constants.COMMON_BASE_EVENT_LOG_FILE_VIEWER_STYLE_SHEET_PATH);
    // This second block is independent of the first: it has its own try, so the style sheet is
    // written even when writing the viewer failed, and its errors are swallowed the same way.
    try {
      // As with the viewer, append is false, so each setup replaces the earlier style sheet.
      BufferedWriter bw = new BufferedWriter(new FileWriter(commonBaseEventLogFileViewerStyleSheetFile, false));
      // The style sheet turns the event document into an HTML page holding a sortable, filterable
      // table with an embedded script. Its text is XSL, so markup inside the script body must be
      // escaped as entities that the transform turns back into plain characters.
      StringBuffer sb = new StringBuffer();
      sb.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
      sb.append(Constants.LINE_SEPARATOR);
      // The XSL 1.0 namespace declared here is what marks the xsl: elements below as instructions
      // for the processor instead of literal output.
      sb.append("<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">");
      sb.append(Constants.LINE_SEPARATOR);
      // Matching "/" means this one template produces the entire HTML page from the document root.
      sb.append("  <xsl:template match=\"/\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("    <html>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("      <xsl:comment>Licensed Material - Property of Acme Widgets</xsl:comment>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("      <xsl:comment>(C) Copyright Acme Widgets 2005 - All Rights Reserved.</xsl:comment>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("      <xsl:comment>US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.</xsl:comment>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("      <xsl:comment>Author:  Jane Doe</xsl:comment>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("      <xsl:comment>Version: April 27, 2005</xsl:comment>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("      <xsl:comment>Since:   April 20, 2005</xsl:comment>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("      <head>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("        <title>Common Base Event XML Viewer</title>      ");
      sb.append(Constants.LINE_SEPARATOR);
      // Script globals declared below hold the sort and filter state shared by the page and the
      // preferences popup, which reaches them through window.opener.
      sb.append("        <script language=\"JavaScript1.3\">");
      sb.append(Constants.LINE_SEPARATOR);
      // The script body sits in an XSL text context, so markup characters in it are written as
      // entities such as &lt; and &amp;. The transform turns them back into plain characters in
      // the output.
      sb.append("          &lt;!--            ");
      sb.append(Constants.LINE_SEPARATOR);
      // The browser name and major version are read once and checked only when the preferences
      // window is opened.
      sb.append("          var BROWSER_NAME = navigator.appName;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          var BROWSER_VERSION = parseInt(navigator.appVersion);");
      sb.append(Constants.LINE_SEPARATOR);
      // Column index 0 is the "#" column, so the table starts in document order and increasing.
      sb.append("          var sortColumnIndex = 0;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          var sortIncreasing = true;");
      sb.append(Constants.LINE_SEPARATOR);
      // Each filter entry is an array holding the column index, the rule text, the include flag,
      // and, once saved, the anchored regular expression source built from the rule text.
      sb.append("          var filters = new Array();");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          var filterTableRowCount = 0;");
      sb.append(Constants.LINE_SEPARATOR);
      // initialize runs on page load: it tints each severity cell by value and then applies the
      // current sort and filters.
      sb.append("          function initialize(){");
      sb.append(Constants.LINE_SEPARATOR);
      // The loop below starts at row 0, the header row; that row's severity cell holds a link, so
      // parseFloat gives NaN, both range checks are false, and the header keeps its own colour.
      sb.append("            var eventTableRows = window.document.getElementById(\"eventTable\").rows;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            for (var counter = 0;counter &lt; eventTableRows.length;counter++){");
      sb.append(Constants.LINE_SEPARATOR);
      // Column index 2 is the Severity column in the table built below.
      sb.append("              var cellText = parseFloat(eventTableRows[counter].cells[2].innerHTML);");
      sb.append(Constants.LINE_SEPARATOR);
      // Only severities from 0 to 70 get a tint; a value outside that range or a blank cell is
      // left unchanged.
      sb.append("              if((cellText &gt;= 0) &amp;&amp; (cellText &lt;= 70)){");
      sb.append(Constants.LINE_SEPARATOR);
      // Green and blue fall linearly as severity rises. For example, severity 35 gives 225 - 0.5 ×
      // 225 = 112.5, and parseInt makes it 112, so the cell becomes rgb(255, 112, 112); severity
      // 70 gives pure red and 0 gives rgb(255, 225, 225).
      sb.append("                var greenAndBlue = parseInt(Math.abs(225 - (parseFloat(cellText/70.0) * 225)));");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                eventTableRows[counter].cells[2].style.background = \"rgb(255, \" + greenAndBlue + \", \" + greenAndBlue + \")\"; ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }");
      sb.append(Constants.LINE_SEPARATOR);
      // configureEventTable runs after the tinting so the first view already reflects the default
      // sort and any filters.
      sb.append("            configureEventTable();");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          }");
      sb.append(Constants.LINE_SEPARATOR);
      // openPreferencesWindow builds the whole popup with document.writeln and then fills it from
      // the current sort and filter state.
      sb.append("          function openPreferencesWindow(){          ");
      sb.append(Constants.LINE_SEPARATOR);
      // Any browser other than the two named ones, or a major version below 4, gets an alert and
      // no popup.
      sb.append("            if(((BROWSER_NAME != \"Microsoft Internet Explorer\") &amp;&amp; (BROWSER_NAME != \"Netscape\")) || (BROWSER_VERSION &lt; 4)){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              alert(\"The Common Base Event XML Viewer requires Netscape Navigator 4.x+ or Microsoft Internet Explorer 4.x+.\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            else{");
      sb.append(Constants.LINE_SEPARATOR);
      // The popup is 600 by 500 and centred on the available screen area. For example, with
      // availWidth 1280, left is (1280 - 600) / 2 = 340.
      sb.append("              var newWindow = window.open(\"\",\"newWindow\",\"width=600,height=500,left=\" + ((screen.availWidth - 600) / 2) + \",top=\" + ((screen.availHeight - 500) / 2) + \",resizable=yes,scrollbars=yes,toolbar=no,location=no,directories=no,status=no,menubar=no,copyhistory=no\");");
      sb.append(Constants.LINE_SEPARATOR);
      // The &lt; and &gt; entities in these strings become real angle brackets after the
      // transform, so the browser writes ordinary HTML into the popup.
      sb.append("              newWindow.document.writeln(\"&lt;html&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"  &lt;head&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"    &lt;title&gt;Common Base Event XML Viewer Preferences&lt;/title&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"  &lt;/head&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"  &lt;body style='background:#DDDDDD;'&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"    &lt;center&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;br/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;a style='font-weight:bold; font-size:140%;'&gt;Common Base Event XML Viewer Preferences&lt;/a&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;br/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;br/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;br/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;a style='font-weight:bold; font-size:120%;'&gt;Sorting Order&lt;/a&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;br/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;form&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"        &lt;table cellspacing='1' cellpadding='5'&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"          &lt;tr&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      // The option order matches the event table's column order, so the selected index doubles as
      // the cell index used when sorting.
      sb.append("              newWindow.document.writeln(\"            &lt;td&gt;&lt;select id='sortColumn'&gt;&lt;option&gt;#&lt;/option&gt;&lt;option&gt;Time&lt;/option&gt;&lt;option&gt;Severity&lt;/option&gt;&lt;option&gt;Message&lt;/option&gt;&lt;option&gt;Situation&lt;/option&gt;&lt;option&gt;Component&lt;/option&gt;&lt;option&gt;Logger&lt;/option&gt;&lt;option&gt;Log Level&lt;/option&gt;&lt;/select&gt;&lt;/td&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      // The two radio ids are rebuilt from the sortIncreasing flag when the popup opens, so these
      // ids must match that string exactly.
      sb.append("              newWindow.document.writeln(\"            &lt;td&gt;&lt;input id='sortDirectionIncreasing' name='sortDirectionGroup' type='radio' &gt;Increasing&lt;/input&gt;&lt;br/&gt;&lt;input id='sortDirectionDecreasing' name='sortDirectionGroup' type='radio' value='down'&gt;Decreasing&lt;/input&gt;&lt;/td&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"          &lt;/tr&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"        &lt;/table&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;/form&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;br/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;a style='font-weight:bold; font-size:120%;'&gt;Filtering Rules&lt;/a&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;br/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;a style='font-size:75%;'&gt;(* = any string)&lt;/a&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;br/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      // The popup has no script of its own; the Add link calls addFilter on the opener window and
      // passes the popup so rows are created in the popup's document.
      sb.append("              newWindow.document.writeln(\"      &lt;a style='font-size:75%; color:#0000FF; text-decoration:none;' href='#' onClick='window.opener.addFilter(window);return false;'&gt;(Add)&lt;/a&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;form&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      // The filter table starts empty and is filled from the saved filters after the document is
      // closed.
      sb.append("              newWindow.document.writeln(\"        &lt;table id='filterTable' cellspacing='1' cellpadding='5'&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"        &lt;/table&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;/form&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;br/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;form&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      // Save copies the popup's state back to the opener before closing the popup; Cancel just
      // closes it, so edits made in the popup are dropped. The doubly escaped entity becomes a
      // non-breaking space between the two buttons.
      sb.append("              newWindow.document.writeln(\"        &lt;input type='button' style='width:5em;' value='Save' onClick='window.opener.savePreferences(window);window.close();return false;'/&gt;&amp;#xA0;&amp;#xA0;&lt;input type='button' style='width:5em;' value='Cancel' onClick='window.close();return false;'/&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"      &lt;/form&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"    &lt;/center&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"  &lt;/body&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              newWindow.document.writeln(\"&lt;/html&gt;\");");
      sb.append(Constants.LINE_SEPARATOR);
      // Closing the document finishes parsing, and the getElementById calls below rely on the
      // written elements already being there.
      sb.append("              newWindow.document.close();              ");
      sb.append(Constants.LINE_SEPARATOR);
      // The stored column index selects the matching option, so the popup opens showing the
      // current sort column.
      sb.append("              newWindow.document.getElementById(\"sortColumn\").options[sortColumnIndex].selected = \"true\"; ");
      sb.append(Constants.LINE_SEPARATOR);
      // The id is put together from the flag: true gives "sortDirectionIncreasing" and false gives
      // "sortDirectionDecreasing".
      sb.append("              newWindow.document.getElementById(\"sortDirection\" + (sortIncreasing?\"In\":\"De\") + \"creasing\").checked = true; ");
      sb.append(Constants.LINE_SEPARATOR);
      // The counter is reset because addFilter increments it for each row added. Since rows are
      // appended one by one to an empty table, the row index given to each new row equals this
      // loop's counter, which is why the ids with "_" + counter below find the right row.
      sb.append("              filterTableRowCount = 0;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              for(var counter = 0;counter &lt; filters.length;counter++){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                addFilter(newWindow);");
      sb.append(Constants.LINE_SEPARATOR);
      // Entry 0 of each saved filter is the column index and restores the selected column.
      sb.append("                newWindow.document.getElementById(\"filterColumn_\" + counter).selectedIndex = filters[counter][0];");
      sb.append(Constants.LINE_SEPARATOR);
      // Entry 1 is the rule text exactly as the user typed it, not the regular expression built
      // from it.
      sb.append("                newWindow.document.getElementById(\"filterRule_\" + counter).value = filters[counter][1];");
      sb.append(Constants.LINE_SEPARATOR);
      // Entry 2 is the include flag; it picks "filterRuleInclude_" or "filterRuleExclude_" for
      // that row.
      sb.append("                newWindow.document.getElementById(\"filterRule\" + (filters[counter][2]?\"In\":\"Ex\") + \"clude_\" + counter).checked = true;              ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              }      ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          }              ");
      sb.append(Constants.LINE_SEPARATOR);
      // addFilter appends one editable filter row to the given window's filter table and is used
      // both by the Add link and when restoring saved filters.
      sb.append("          function addFilter(preferenceWindow){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            var filterTable = preferenceWindow.document.getElementById(\"filterTable\");   ");
      sb.append(Constants.LINE_SEPARATOR);
      // The current row count becomes the new row's index, and every element id in the row ends
      // with it, so ids stay tied to the row's position even when rows are later hidden.
      sb.append("            var rowIndex = filterTable.rows.length;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            var newRow = filterTable.insertRow(rowIndex);");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            filterTableRowCount += 1;");
      sb.append(Constants.LINE_SEPARATOR);
      // The visible number counts shown rows, which can differ from the row index after removals.
      sb.append("            newRow.insertCell(0).innerHTML = filterTableRowCount + \".&#xA0;\";");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            newRow.insertCell(1).innerHTML = \"&lt;select id='filterColumn_\" + rowIndex + \"'&gt;&lt;option&gt;#&lt;/option&gt;&lt;option&gt;Time&lt;/option&gt;&lt;option&gt;Severity&lt;/option&gt;&lt;option&gt;Message&lt;/option&gt;&lt;option&gt;Situation&lt;/option&gt;&lt;option&gt;Component&lt;/option&gt;&lt;option&gt;Logger&lt;/option&gt;&lt;option&gt;Log Level&lt;/option&gt;&lt;/select&gt;\";");
      sb.append(Constants.LINE_SEPARATOR);
      // A new rule starts as "*", which matches any cell text that has at least one character.
      sb.append("            newRow.insertCell(2).innerHTML = \"&lt;input id='filterRule_\" + rowIndex + \"' type='text' value='*'/&gt;\";");
      sb.append(Constants.LINE_SEPARATOR);
      // Include is checked by default, so an unedited new row keeps rows with a non-empty cell in
      // that column.
      sb.append("            newRow.insertCell(3).innerHTML = \"&lt;input id='filterRuleInclude_\" + rowIndex + \"' name='filterRuleGroup_\" + rowIndex + \"' type='radio' checked='true' &gt;Include&lt;/input&gt;&lt;br/&gt;&lt;input id='filterRuleExclude_\" + rowIndex + \"' name='filterRuleGroup_\" + rowIndex + \"' type='radio' value='down'&gt;Exclude&lt;/input&gt;\";");
      sb.append(Constants.LINE_SEPARATOR);
      // The Remove link passes the row index baked in when the row was created, which stays valid
      // because rows are only hidden, never deleted.
      sb.append("            newRow.insertCell(4).innerHTML = \"&lt;a style='font-size:75%; color:#0000FF; text-decoration:none;' href='#' onClick='window.opener.removeFilter(window,\" + rowIndex + \");return false;'&gt;(Remove)&lt;/a&gt;\";");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          }");
      sb.append(Constants.LINE_SEPARATOR);
      // removeFilter hides the row instead of deleting it, so the positions and ids of the other
      // rows stay in step, and then it renumbers the visible labels. For example, removing the
      // second of three rows leaves labels 1 and 2.
      sb.append("          function removeFilter(preferenceWindow,selectedRowIndex){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            var filterTable = preferenceWindow.document.getElementById(\"filterTable\");  ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            filterTable.rows[selectedRowIndex].style.display = \"none\";");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            filterTableRowCount -= 1;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            var numberCount = 1;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            for(var counter = 0;counter &lt; filterTable.rows.length;counter++){");
      sb.append(Constants.LINE_SEPARATOR);
      // An empty display value marks a visible row; hidden rows keep their old label text but are
      // skipped by numbering.
      sb.append("              if(filterTable.rows[counter].style.display == \"\"){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filterTable.rows[counter].cells[0].innerHTML = (numberCount + \".&#xA0;\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                numberCount += 1;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          }");
      sb.append(Constants.LINE_SEPARATOR);
      // savePreferences copies the sort choice and the visible filter rows into the page globals
      // and then re-sorts and re-filters the table.
      sb.append("          function savePreferences(preferenceWindow){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            sortColumnIndex = preferenceWindow.document.getElementById(\"sortColumn\").selectedIndex;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            sortIncreasing = preferenceWindow.document.getElementById(\"sortDirectionIncreasing\").checked;");
      sb.append(Constants.LINE_SEPARATOR);
      // The filter list is rebuilt from scratch, so removed (hidden) rows drop out at this point.
      sb.append("            filters = new Array();            ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            var filterTable = preferenceWindow.document.getElementById(\"filterTable\");  ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            for(var counter = 0;counter &lt; filterTable.rows.length;counter++){");
      sb.append(Constants.LINE_SEPARATOR);
      // Only rows still shown become filters; the ids are looked up by row position, which matches
      // each row's index.
      sb.append("              if(filterTable.rows[counter].style.display != \"none\"){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filters[filters.length] = new Array(preferenceWindow.document.getElementById(\"filterColumn_\" + counter).selectedIndex,preferenceWindow.document.getElementById(\"filterRule_\" + counter).value,preferenceWindow.document.getElementById(\"filterRuleInclude_\" + counter).checked);");
      sb.append(Constants.LINE_SEPARATOR);
      // The wildcard text becomes an anchored regular expression. Backslashes are escaped first so
      // the escapes added afterwards are not doubled; then ?, /, ., brackets, braces, parentheses,
      // + and | are escaped.
      sb.append("                var filter = \"^\" + filters[filters.length - 1][1].replace(/\\\\/g,\"\\\\\\\\\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\?/g,\"\\\\?\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\//g,\"\\\\/\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\./g,\"\\\\.\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\[/g,\"\\\\[\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\]/g,\"\\\\]\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\{/g,\"\\\\{\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\}/g,\"\\\\}\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\(/g,\"\\\\(\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\)/g,\"\\\\)\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\+/g,\"\\\\+\");");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                filter = filter.replace(/\\|/g,\"\\\\|\");");
      sb.append(Constants.LINE_SEPARATOR);
      // Each * becomes a group repeated one or more times, so a wildcard must match at least one
      // character. For example, "Err*" matches "Error" but not "Err".
      sb.append("                filter = filter.replace(/\\*/g,\"(.|\\s)+\");");
      sb.append(Constants.LINE_SEPARATOR);
      // The anchored pattern ends with "$", so the rule must match the whole cell content and not
      // just part of it.
      sb.append("                filters[filters.length - 1][3] = filter + \"$\";");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }            ");
      sb.append(Constants.LINE_SEPARATOR);
      // The table is re-sorted and re-filtered straight away, so the new settings apply without
      // reloading the page.
      sb.append("            configureEventTable();");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          }          ");
      sb.append(Constants.LINE_SEPARATOR);
      // configureEventTable first restores document order by sorting on the "#" column, then sorts
      // by the chosen column when it is not "#", reverses for decreasing order, re-appends the
      // rows in that order, and hides or stripes each one.
      sb.append("          function configureEventTable(){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            var eventTable = window.document.getElementById(\"eventTable\");");
      sb.append(Constants.LINE_SEPARATOR);
      // The array leaves out row 0, the header, so the header always stays first.
      sb.append("            var sortableRows = new Array(eventTable.rows.length - 1);");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            for(var counter = 1;counter &lt; eventTable.rows.length;counter++){      ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              sortableRows[counter - 1] = eventTable.rows[counter]; ");
      sb.append(Constants.LINE_SEPARATOR);
      // Every row is made visible again before sorting, so rows hidden by earlier filters are
      // tested again against the current filters.
      sb.append("              sortableRows[counter - 1].style.display = \"\";");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }");
      sb.append(Constants.LINE_SEPARATOR);
      // This insertion sort on the position number puts rows back in document order, which serves
      // as the tie order for the second sort.
      sb.append("            for (var counter = 1; counter &lt; sortableRows.length; counter++){              ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              var index = counter;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              var currentRow = sortableRows[counter];");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              var currentCellText = parseInt(currentRow.cells[0].innerHTML.toLowerCase());");
      sb.append(Constants.LINE_SEPARATOR);
      // Moving only while the earlier value is strictly greater keeps the sort stable.
      sb.append("              while ((index &gt; 0) &amp;&amp; (parseInt(sortableRows[index - 1].cells[0].innerHTML.toLowerCase()) &gt; currentCellText)){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                sortableRows[index] = sortableRows[index - 1];");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                index -= 1;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              sortableRows[index] = currentRow;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }");
      sb.append(Constants.LINE_SEPARATOR);
      // When the chosen column is "#", the first sort already produced the final order, so the
      // second pass is skipped.
      sb.append("            if(sortColumnIndex != 0){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              for (var counter = 1; counter &lt; sortableRows.length; counter++){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                var index = counter;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                var currentRow = sortableRows[counter];");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                var currentCellText = currentRow.cells[sortColumnIndex].innerHTML.toLowerCase();");
      sb.append(Constants.LINE_SEPARATOR);
      // A cell whose text starts with digits is compared by the leading integer parseInt reads,
      // and other cells are compared as lowercase strings.
      sb.append("                if (!isNaN(parseInt(currentCellText))){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  currentCellText = parseInt(currentCellText);");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                while (index &gt; 0){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  var sortedPreviousCellText = sortableRows[index - 1].cells[sortColumnIndex].innerHTML.toLowerCase();");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  if (!isNaN(parseInt(sortedPreviousCellText))){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    sortedPreviousCellText = parseInt(sortedPreviousCellText);");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  }");
      sb.append(Constants.LINE_SEPARATOR);
      // Stopping at less-than-or-equal keeps rows with equal keys in position order, because the
      // pass before this one already sorted them by "#".
      sb.append("                  if(sortedPreviousCellText &lt;= currentCellText){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    break;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  sortableRows[index] = sortableRows[index - 1];");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  index -= 1;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                sortableRows[index] = currentRow;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              } ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }   ");
      sb.append(Constants.LINE_SEPARATOR);
      // Decreasing order is the increasing result reversed, so ties then appear in reverse
      // position order.
      sb.append("            if(!sortIncreasing){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              sortableRows.reverse();");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }             ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            var rowCount = 0;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            for (var counter = 0;counter &lt; sortableRows.length;counter++){");
      sb.append(Constants.LINE_SEPARATOR);
      // appendChild on a row that is already in the table moves it, so appending every row in
      // sorted order rearranges the body without copying anything.
      sb.append("              eventTable.tBodies[0].appendChild(sortableRows[counter]);      ");
      sb.append(Constants.LINE_SEPARATOR);
      // Filtered rows are hidden but stay in the table, so a later save that relaxes the filters
      // can show them again.
      sb.append("              if(filterRow(sortableRows[counter])){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                sortableRows[counter].style.display = \"none\";");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              else{");
      sb.append(Constants.LINE_SEPARATOR);
      // rowCount counts only visible rows, so the two stripe colours keep alternating across
      // hidden rows.
      sb.append("                if(rowCount % 2 == 0){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  sortableRows[counter].style.background = \"#FFFFC1\"; ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                else{");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  sortableRows[counter].style.background = \"#FFFFE1\"; ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                rowCount += 1;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              }             ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }       ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          }");
      sb.append(Constants.LINE_SEPARATOR);
      // filterRow returns true when the row should be hidden: either an exclude filter matches its
      // column's cell or an include filter does not. A row stays shown only if every include
      // filter matches and no exclude filter does.
      sb.append("          function filterRow(row){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            for(var counter = 0;counter &lt; row.cells.length;counter++){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              for(var filterCounter = 0;filterCounter &lt; filters.length;filterCounter++){");
      sb.append(Constants.LINE_SEPARATOR);
      // Entry 0 of a filter is compared with the cell index, so a filter applies only to the
      // column it was set on.
      sb.append("                if(filters[filterCounter][0] == counter){                  ");
      sb.append(Constants.LINE_SEPARATOR);
      // The pattern is tested against the cell's HTML, not just its text, so markup or entities
      // inside a cell are part of what must match.
      sb.append("              \t  if(row.cells[counter].innerHTML.match(new RegExp(filters[filterCounter][3]))){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              \t    if(!filters[filterCounter][2]){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              \t      return true;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              \t    }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              \t  }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              \t  else if(filters[filterCounter][2]){");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              \t    return true;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              \t  }            \t  ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              }");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            }            ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            return false;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          }");
      sb.append(Constants.LINE_SEPARATOR);
      // This closes the HTML comment opened at the start of the script body; the leading // keeps
      // the script parser from reading the closing marker as code.
      sb.append("          // --&gt;");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("        </script>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("      </head>      ");
      sb.append(Constants.LINE_SEPARATOR);
      // initialize runs on load because it needs the finished event table that the template builds
      // below.
      sb.append("      <body onLoad=\"initialize();return false;\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("        <center>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          <br/>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          <br/>");
      sb.append(Constants.LINE_SEPARATOR);
      // The noscript text appears only when scripting is off, since sorting, filtering and
      // severity tinting all depend on the script.
      sb.append("          <noscript>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            <a style=\"font-weight:bold; color:#FF0000; font-size:140%;\">This viewer requires JavaScript to be enabled in your BROWSER_NAME's preferences.</a>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            <br/>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            <br/>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          </noscript>  ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          <a style=\"font-weight:bold; font-size:140%;\">Common Base Event XML Viewer</a>           ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          <br/>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          <br/>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          <table width=\"90%\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            <tr align=\"left\">");
      sb.append(Constants.LINE_SEPARATOR);
      // The Preferences link opens the popup defined in the script; Help only shows an alert.
      sb.append("              <td><a style=\"font-size:75%;\">|</a>&#xA0;<a style=\"font-size:75%; color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"openPreferencesWindow();return false;\">Preferences</a>&#xA0;<a style=\"font-size:75%;\">|</a>&#xA0;<a style=\"font-size:75%; color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"alert('The Common Base Event XML Viewer displays several Common Base Event properties from Common Base Event XML documents in a tabular view.  Select the column header for an explanation of the Common Base Event property in that column.  The viewer also provides column-level sorting and hierarchal filtering (see Preferences).');return false;\">Help</a>&#xA0;<a style=\"font-size:75%;\">|</a></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            </tr>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          </table>  ");
      sb.append(Constants.LINE_SEPARATOR);
      // The id eventTable is what every script function looks up; row 0 is the header, and the
      // eight columns follow the same order as the options in the popup.
      sb.append("          <table id=\"eventTable\" border=\"1\" cellspacing=\"1\" cellpadding=\"5\" width=\"90%\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            <tr style=\"background:#ACD6FF;\">");
      sb.append(Constants.LINE_SEPARATOR);
      // Each header is a link whose alert describes the column; clicking a header does not sort.
      sb.append("              <th width=\"5%\"><a style=\"color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"alert('The zero-based integer position of this Common Base Event XML fragment in the Common Base Event XML document.');return false;\">#</a></th>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              <th width=\"15%\"><a style=\"color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"alert('The XSD dateTime creationTime attribute of this Common Base Event XML fragment in the Common Base Event XML document.');return false;\">Time</a></th>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              <th width=\"5%\"><a style=\"color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"alert('The integer severity attribute (0 - 70) of this Common Base Event XML fragment in the Common Base Event XML document.  The cells in this column use a colored gradient to denote increasing severity (0 or pink to 70 or red).');return false;\">Severity</a></th>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              <th width=\"25%\"><a style=\"color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"alert('The textual message attribute of this Common Base Event XML fragment in the Common Base Event XML document.');return false;\">Message</a></th>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              <th width=\"5%\"><a style=\"color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"alert('The textual categoryName attribute of the situation element of this Common Base Event XML fragment in the Common Base Event XML document.');return false;\">Situation</a></th>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              <th width=\"15%\"><a style=\"color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"alert('The textual component attribute of the sourceComponentId element of this Common Base Event XML fragment in the Common Base Event XML document.');return false;\">Component</a></th>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              <th width=\"15%\"><a style=\"color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"alert('The textual name of the logger that logged this Common Base Event XML fragment based on the extendedDataElement with a Logger_Name or CommonBaseEventLogRecord:loggerName name attribute in this Common Base Event XML fragment in the Common Base Event XML document.');return false;\">Logger</a></th>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              <th width=\"10%\"><a style=\"color:#0000FF; text-decoration:none;\" href=\"#\" onClick=\"alert('The textual name of the logging level of the logger that logged this Common Base Event XML fragment based on the extendedDataElement with a Logging_Level or CommonBaseEventLogRecord:level name attribute in this Common Base Event XML fragment in the Common Base Event XML document.');return false;\">Log Level</a></th>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            </tr>          ");
      sb.append(Constants.LINE_SEPARATOR);
      // The select path goes through the CommonBaseEvents root that the viewer wraps around the
      // log file's entries.
      sb.append("            <xsl:for-each select=\"CommonBaseEvents/CommonBaseEvent\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              <tr>                            ");
      sb.append(Constants.LINE_SEPARATOR);
      // position() counts the events within this for-each starting at 1, and this number drives
      // the "#" sort.
      sb.append("                <td align=\"center\"><xsl:value-of select=\"position()\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                <xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      // string() of a missing attribute is empty, so the test fails and the otherwise branch
      // writes a non-breaking space; each row therefore always gets eight cells, which the
      // script's fixed cell indexes rely on.
      sb.append("                  <xsl:when test=\"string(@creationTime)\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td align=\"center\"><xsl:value-of select=\"@creationTime\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:when>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  <xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td>&#xA0;</td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                </xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                <xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      // The raw severity attribute goes into this cell, and initialize later parses it to choose
      // the tint.
      sb.append("                  <xsl:when test=\"string(@severity)\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td align=\"center\"><xsl:value-of select=\"@severity\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:when>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  <xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td>&#xA0;</td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                </xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                <xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      // The message cell is filled the same way from the msg attribute, with a blank cell when it
      // is absent.
      sb.append("                  <xsl:when test=\"string(@msg)\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td align=\"center\"><xsl:value-of select=\"@msg\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:when>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  <xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td>&#xA0;</td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                </xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                <xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      // Only the leading part of the category name is shown: the substring call drops a fixed
      // number of trailing characters.
      sb.append("                  <xsl:when test=\"string(situation/@categoryName)\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td align=\"center\"><xsl:value-of select=\"substring(situation/@categoryName,0,string-length(situation/@categoryName) - 8)\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:when>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  <xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td>&#xA0;</td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                </xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                <xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      // The component comes from the sourceComponentId child element, not from the event element
      // itself.
      sb.append("                  <xsl:when test=\"string(sourceComponentId/@component)\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td align=\"center\"><xsl:value-of select=\"sourceComponentId/@component\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:when>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  <xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td>&#xA0;</td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                </xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                <xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      // Two extended data element names are tried in order, and the first one with a non-empty
      // value fills the Logger cell.
      sb.append("                  <xsl:when test=\"string(extendedDataElements[@name='Logger_Name']/values)\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td align=\"center\"><xsl:value-of select=\"extendedDataElements[@name='Logger_Name']/values\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:when>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  <xsl:when test=\"string(extendedDataElements[@name='CommonBaseEventLogRecord:loggerName']/values)\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td align=\"center\"><xsl:value-of select=\"extendedDataElements[@name='CommonBaseEventLogRecord:loggerName']/values\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:when>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  <xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td>&#xA0;</td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                </xsl:choose>                ");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                <xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      // The level is read either from a Logging_Level element or from the name child of a
      // CommonBaseEventLogRecord:level element, with the first one checked first.
      sb.append("                  <xsl:when test=\"string(extendedDataElements[@name='Logging_Level']/values)\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td align=\"center\"><xsl:value-of select=\"extendedDataElements[@name='Logging_Level']/values\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:when>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  <xsl:when test=\"string(extendedDataElements[@name='CommonBaseEventLogRecord:level']/children[@name='CommonBaseEventLogRecord:name']/values)\">");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td align=\"center\"><xsl:value-of select=\"extendedDataElements[@name='CommonBaseEventLogRecord:level']/children[@name='CommonBaseEventLogRecord:name']/values\"/></td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:when>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  <xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                    <td>&#xA0;</td>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                  </xsl:otherwise>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("                </xsl:choose>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("              </tr>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("            </xsl:for-each>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("          </table>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("        </center>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("      </body>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("    </html>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("  </xsl:template>");
      sb.append(Constants.LINE_SEPARATOR);
      sb.append("</xsl:stylesheet>");
      // The finished style sheet is written in one call; a failure here loses only the style
      // sheet, not the viewer written earlier.
      bw.write(sb.toString());
      bw.flush();
      bw.close();
    }
    catch(Exception e) {
      // do nothing
    }
  }
}
