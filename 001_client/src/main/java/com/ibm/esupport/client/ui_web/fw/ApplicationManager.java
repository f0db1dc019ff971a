package com.ibm.esupport.client.ui_web.fw;

import com.ibm.esupport.client.ErrorReporter;
import com.ibm.esupport.client.XMLUtil;
import com.ibm.esupport.client.conf.beans.EscConfig;
import com.ibm.esupport.client.conf.beans.EscConfigFactory;
import com.ibm.esupport.client.conf.beans.EscExtension;
import com.ibm.esupport.client.conf.beans.LoggerConfig;
import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class ApplicationManager implements ServletContextListener {
  public static final String APP_MGR_KEY="esc.application_manager";
  public static final String ESC_CONFIG_PATH_KEY="esc.conf_path";
  public static final String COOKIENAME="IBMSupportAdvisor";
  public static final String APP_LOG_NAME = "com.ibm.esupport.client";
  
  private static final String CONF_PKG_NAME="com.ibm.esupport.client.conf.beans";
  private static final String CONF_FILE_NAME="esc-cfg.xml";
  
  /** Singleton instance, reachable from static code */
  private static ApplicationManager Singleton;

  private ServletContext servletContext;
  private String contextName;
  private IComponentExtension[] componentExtensions;
  private ProductDescriptor[] productRegistry;
  private Logger applicationLog;
  private EscConfig escconf;
  private IEnvMediator mediator;
  private ErrorReporter errorReporter;
  private boolean isDebugEnabled=false;
  private static SimpleDateFormat TimestampFormatter = 
    (SimpleDateFormat) SimpleDateFormat.getTimeInstance();
    

  /**
   * Returns the singleton instance of the application manager.
   * 
   * @return the singleton instance of the application manager.
   */
  public static ApplicationManager getDefault() {
    return Singleton;
  }
  
  static {
    TimestampFormatter.applyPattern("yyyy.MM.dd HH:mm:ss z");
  }
    
  /* (non-Javadoc)
   * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
   */
  public void contextDestroyed(ServletContextEvent evt) {
    //Close the application log handlers.
    closeLogs();  
  }

  /**
   * Returns <code>true</code> if the debug_enabled flag is active, otherwise
   * <code>false</code>.
   * 
   * @return <code>true</code> if the debug_enabled flag is active, otherwise
   * <code>false</code>.
   */
  public boolean isDebugEnabled() {
    return isDebugEnabled;
  }

  /* (non-Javadoc)
   * @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
   */
  /**
   * Initialize the application environment.
   * 
   * @param evt information about the web application being initialized.
   */
  public void contextInitialized(ServletContextEvent evt) {
    // The singleton is published before configuration loads, so getDefault can return a manager
    // that is only partly set up if any later step fails.
    Singleton=this;
    servletContext=evt.getServletContext();
    contextName=servletContext.getServletContextName();
    servletContext.setAttribute(APP_MGR_KEY,this);
    String configPath=servletContext.getInitParameter(ESC_CONFIG_PATH_KEY);
    // Without the init parameter the configuration defaults to the /conf directory of the web
    // application.
    if (configPath==null) configPath="/conf";
    configPath = servletContext.getRealPath(configPath);
    // This publishes the resolved path as a system property so code elsewhere can find it.
    System.setProperty(ESC_CONFIG_PATH_KEY, configPath);
    //Load Application configuration.
    escconf=loadApplicationConfiguration(new File(configPath, CONF_FILE_NAME)
        .getAbsolutePath());
    // Each early return leaves the logger, mediator or extensions unset, and later calls through
    // them throw NullPointerException.
    if (escconf==null) {
      System.err.println(
        new StringBuffer("[")
        .append(contextName)
        .append("] Failed to load ESC configuration from \"")
        .append(configPath)
          .append("\"")
        .toString());
      return;
    }

    String mediatorClassName=escconf.getProductDataMediator().getClassName();
    try {
      // The mediator class is named in the configuration and must have a public no-argument
      // constructor.
      mediator=(IEnvMediator)Class.forName(mediatorClassName).newInstance();
      mediator.init(this);
    } catch (Throwable t) {
      System.err.println(
        new StringBuffer("[")
        .append(contextName)
        .append("] Cannot initialize mediator ")
        .append(mediatorClassName)
        .append("\n")
        .append(t.toString())
        .toString());
      return;
    }
    
    /* Initialize logging */
    try {initLogging(escconf);}
    catch (Exception ex) {
      System.err.println(
        new StringBuffer("[")
        .append(contextName)
        .append("] Cannot initialize logger: ")
        .append(ex.toString())
        .toString());
      return;
    }
    applicationLog.fine("BEGIN web app init.");
    if (applicationLog.isLoggable(Level.CONFIG)) {
      applicationLog.config(new StringBuffer("java.version=").append(System.getProperty("java.version")).toString());
      applicationLog.config(new StringBuffer("java.class.path=").append(System.getProperty("java.class.path")).toString());
      applicationLog.config(new StringBuffer("user.dir=").append(System.getProperty("user.dir")).toString());
      applicationLog.config(new StringBuffer("DOCROOT=").append(evt.getServletContext().getRealPath("/")).toString());
      applicationLog.config(new StringBuffer("mediatorClassName=").append(mediatorClassName).toString());
      applicationLog.config(new StringBuffer("configPath=").append(configPath).toString());
    }

    /* Initialize product registry */
    productRegistry=mediator.getProductRegistry();

    /* Initialize component extensions */
    componentExtensions=new IComponentExtension[escconf.getEscExtensionCount()];
    // Extension slots without a startup class stay null, so the array may hold gaps.
    for(int k=0;k<componentExtensions.length;k++) {
      EscExtension extension=escconf.getEscExtension(k);
      String className=extension.getStartupClassName();
      if (className==null) continue;
      try {
        componentExtensions[k]=
          (IComponentExtension)Class.forName(className).newInstance();
      } catch (Throwable t) {
        applicationLog.severe(t.toString());
        // An extension that fails to load is skipped; later extensions are still created and
        // notified.
        continue;
      }
      if ("true".equalsIgnoreCase(extension.getNotifyContextInit())) {
        try {componentExtensions[k].contextInitialized(servletContext,extension.getPath());}
        catch (StartUpException ssex) {
          applicationLog.severe(
            new StringBuffer("Component startup failed: [")
            .append(extension.getPath())
            .append("] ")
            .append(ssex.getMessage())
            .toString());
        }
      }
      // Extensions get escInit only when the registry is already known; otherwise
      // MultiSearchStartup fetches it on the first request.
      if (productRegistry!=null && "true".equalsIgnoreCase(extension.getNotifyProductDataInit()))
        componentExtensions[k].escInit(productRegistry);
    }
    applicationLog.info("web app init complete.");
  }

  private IComponentExtension[] getComponentExtensions() {
    return componentExtensions;
  }

  /**
   * Returns the product data available to the application, loading it
   * from the mediator if it has not been loaded yet.
   * 
   * @return the product data available to the application.
   */
  public ProductDescriptor[] getProductRegistry() {
    // This loads the registry lazily on first use; it assumes the mediator was created, otherwise
    // it throws NullPointerException.
    if (productRegistry==null) 
      productRegistry=mediator.getProductRegistry();
    return productRegistry;
  }

  /**
   * Returns the absoute path of the ESC installation directory.
   * This utility allows an application or component to locate
   * resources relative to the ESC installation directory
   * 
   * @return the absolute path of the ESC installation directory.
   */
  public File getInstallDir() {
    return mediator.getInstallLocation();
  }

  /**
   * Returns the absoute path of the directory where log files
   * should be written.
   * 
   * @return the absolute path of the directory where log files
   * should be written.
   */
  public File getLogFileDir() {
    return mediator.getLogFileLocation();
  }

  /**
   * Returns the absoute path of the scratch directory is to be
   * used exclusively by this component.
   * 
   * @return the absoute path of the scratch directory that is to be
   * used exclusively by this component.
   */
  public File getScratchDir() {
    return mediator.getScratchLocation();
  }

  /**
   * Returns the global ESC configuration settings.
   * 
   * @return the global ESC configuration settings.
   */
  public EscConfig getEscConfig() {
    return escconf;
  }

  /**
   * Returns the directory containing the serviceability configuration file
   * for the specified product.
   * 
   * @param productId the id of the product for which the
   * product data configuration file location is requested.
   * @return the directory containing the serviceability configuration file
   * for the specified product.
   */
  public File getProductDataConfigDir(String productId) {
    return mediator.getProductDataConfigLocation(productId);
  }
  
  /**
   * Returns the value associated with the specified parameter ID
   * for the specified product.
   * 
   * @param productId the ID of the product for which the
   * data collection parameters are requested.
   * @param id the parameter ID to look up
   * @param defValue the default value passed to the mediator
   * @return the requested parameter value.
   */
  public String getCollectorParameterValue(String productId,String id,String defValue) {
    return mediator.getCollectorParameterValue(productId,id,defValue);
  }
  
  /**
   * Returns the application log.
   * 
   * @return the application log.
   */
  public Logger getLogger() {
    return applicationLog;
  }

  /**
   * Writes the specified message to the ESC error log.
   *
   * @param msg the message to write to the ESC error log
   */
  public void reportError(String msg) {
    // errorReporter is set only at the end of initLogging, so errors reported before then throw
    // NullPointerException.
    errorReporter.reportError(msg);
  }

  /**
   * Writes the specified message to the ESC error log with the associated
   * stack trace.
   * 
   * @param e the exception for which the stack trace should be written to the log.
   * @param msg the message to write to the ESC error log
   */
  public void reportError(Throwable e, String msg) {
    errorReporter.reportError(e,msg);
  }

  /**
   * Returns a reference to the servlet context.
   * 
   * @return a reference to the servlet context.
   */
  public ServletContext getServletContext() {
    return servletContext;
  }

  public String getServletContextPath() {
    return servletContext.getRealPath("");
  }

  private EscConfig loadApplicationConfiguration(String filename) {
    EscConfigFactory iEscConfigFactory=new EscConfigFactory();
    iEscConfigFactory.setPackageName(CONF_PKG_NAME);
    return iEscConfigFactory.loadDocument(filename);
  }
  
  private void initLogging(EscConfig esccfg) throws Exception {
    LoggerConfig loggerConfig=esccfg.getLoggerConfig();
    String basename=loggerConfig.getBasename();
    String limit_p=loggerConfig.getLimit();
    // Defaults are 262144 bytes per file (256 KB), 1 file and level FINE; a value that is not a
    // number throws and stops initialization.
    int limit=(limit_p==null) ? 262144 : Integer.parseInt(limit_p);
    String count_p=loggerConfig.getCount();
    int count=(count_p==null) ? 1 : Integer.parseInt(count_p);
    String level_p=loggerConfig.getLevel();
    Level level=(level_p==null) ? Level.FINE : Level.parse(level_p);

    applicationLog=Logger.getLogger(APP_LOG_NAME);
    applicationLog.setLevel(level);

    // %g is the generation number of the rotating files, so with count 3 the files run
    // basename_0.log to basename_2.log; the final true appends to existing files.
    Handler fh=new FileHandler(
          new StringBuffer(getLogFileDir().getAbsolutePath())
          .append("/")
          .append(basename)
          .append("_%g.log")
          .toString(),
        limit,count,true);
    fh.setFormatter(new HtmlFormatter(this));
    applicationLog.addHandler(fh);
    
    if (applicationLog.isLoggable(Level.CONFIG)) {
      System.out.println(
        new StringBuffer("[")
        .append(contextName)
        .append("] : log file directory is ")
        .append(getLogFileDir().getAbsolutePath())
        .toString());
      System.out.println(
        new StringBuffer("[")
        .append(contextName)
        .append("] : log threshold level is ")
        .append(applicationLog.getLevel().getName())
        .toString());
    }
    
    errorReporter = new ErrorReporter(applicationLog);
    // At FINE or finer, records also go to the parent handlers such as the console; at coarser
    // levels only the HTML file receives them.
    if (applicationLog.isLoggable(Level.FINE)) {
      isDebugEnabled=true;
      System.setProperty("esc.debug_enabled","true");
    } else applicationLog.setUseParentHandlers(false);
  }

  private void closeLogs() {
    // If logging never started, applicationLog is null and this throws.
    Handler[] handlers=applicationLog.getHandlers();
    for(int k=0;k<handlers.length;k++) {
      handlers[k].close();
    }
  }

  private static class HtmlFormatter extends Formatter {

    final ApplicationManager applicationManager;

    HtmlFormatter(ApplicationManager manager) {
      applicationManager = manager;
    }

    public String format(LogRecord rec) {
      StringBuffer buf = new StringBuffer(1000);
      char fieldSeparator='|';
      // The shared static SimpleDateFormat is not thread safe, and concurrent formatting can
      // produce garbled timestamps.
      buf.append(TimestampFormatter.format(new Date(rec.getMillis())));
      buf.append(fieldSeparator);
      // Records at WARNING or above get bold level text in the HTML output.
      if (rec.getLevel().intValue() >= Level.WARNING.intValue()) {
        buf.append("<b>");
        buf.append(rec.getLevel());
        buf.append("</b>");
      } else {
        buf.append(rec.getLevel());
      }
      buf.append(fieldSeparator);
      buf.append(rec.getLoggerName());
      buf.append(fieldSeparator);
      // The message is normalized for XML so that markup in log text does not break the
      // surrounding HTML.
      buf.append(XMLUtil.normalize(formatMessage(rec), true));
      buf.append('\n');
      return buf.toString();
    }

    public String getHead(Handler h) {
      return new StringBuffer("<HTML><HEAD>")
      .append(new Date())
      .append("</HEAD><BODY><PRE>\n")
      .toString();
    }

    public String getTail(Handler h) {
      return "</PRE></BODY></HTML>\n";
    }

  } // End Class HtmlFormatter
}
