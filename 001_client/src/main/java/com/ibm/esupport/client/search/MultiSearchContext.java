/*
 * Holds the search component's static default context. initializeDefault makes the instance and
 * publishes it; load then reads multisearch.xml for the names of a labels file and a services
 * file. Each service is turned into a ServiceConfiguration, its texts are translated, and one
 * SearchRobot is built for it, keyed by service id. getSearchRobot later looks robots up by that
 * id, while the product registry is set separately through setProductRegistry. A missing file, a
 * missing parm or a failed robot stops loading with an IOException, and the robots made so far
 * stay in the published context.
 */
package com.ibm.esupport.client.search;

import com.ibm.esupport.client.MessagesAccessor;
import com.ibm.esupport.client.search.conf.dom.CategoryEncodingType;
import com.ibm.esupport.client.search.conf.dom.ConfigParmElement;
import com.ibm.esupport.client.search.conf.dom.KeyedPropertyValueType;
import com.ibm.esupport.client.search.conf.dom.MultiSearchConfigurationElement;
import com.ibm.esupport.client.search.conf.dom.MultiSearchConfigurationElementFactory;
import com.ibm.esupport.client.search.conf.dom.ServiceConfigurationElement;
import com.ibm.esupport.client.search.conf.dom.ServiceConfigurationElementFactory;
import com.ibm.esupport.client.search.conf.dom.ServiceConfigurationType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.logging.Logger;

/**
 * The search component's state: its logger, the search robots of the configured services and the
 * product registry.
 */
public class MultiSearchContext {
  /**
   * Resolved inside the configuration directory passed to initializeDefault.
   */
  private static final String CONF_FILE_NAME = "multisearch.xml";

  /**
   * Null until initializeDefault runs; each later call replaces it with a new context.
   */
  private static MultiSearchContext Default;

  private final Logger logger;
  /**
   * Maps service id to robot. As a Hashtable it throws NullPointerException on a null key or
   * value, so a service without an id fails at put.
   */
  private final Map robots = new Hashtable();
  /**
   * load never sets this; it stays null until setProductRegistry is called.
   */
  private ProductRegistry productRegistry;

  private MultiSearchContext(Logger logger) {
    this.logger = logger;
  }

  /**
   * Returns null before initializeDefault has been called.
   */
  public static MultiSearchContext getDefault() {
    return Default;
  }

  /**
   * Makes the default context with the named logger and loads its configuration from the
   * directory. The context is published before loading, so it is there even if loading fails.
   */
  public static void initializeDefault(String name, String confDirPath) throws IOException {
    Default = new MultiSearchContext(Logger.getLogger(name));
    Default.load(new File(confDirPath));
  }

  private void load(File confDir) throws IOException {
    File confFile = new File(confDir, CONF_FILE_NAME);
    MultiSearchConfigurationElement conf =
        new MultiSearchConfigurationElementFactory().loadDocument(confFile.getPath());
    // loadDocument returns null for a missing file rather than throwing, so this turns that case
    // into an IOException naming the path.
    if (conf == null) throw new IOException("Cannot load " + confFile);
    String servicesName = null;
    String labelsName = null;
    // Scans every configParm and ignores unknown names; if a name repeats, the last value wins.
    for (int i = 0; i < conf.getConfigParmCount(); i++) {
      ConfigParmElement parm = conf.getConfigParm(i);
      if ("services".equals(parm.getName())) servicesName = parm.getValue();
      else if ("labels".equals(parm.getName())) labelsName = parm.getValue();
    }
    // Both parms are required. They are checked after the scan, so their order in the file does
    // not matter.
    if (servicesName == null) throw new IOException("Config parm 'services' missing in " + confFile);
    if (labelsName == null) throw new IOException("Config parm 'labels' missing in " + confFile);

    MessagesAccessor labels;
    // Labels must be loaded before any service, because nlsInit below needs them;
    // try-with-resources closes the stream even if parsing throws.
    try (InputStream in = new FileInputStream(new File(confDir, labelsName))) {
      labels = new MessagesAccessor(new PropertyResourceBundle(in));
    }
    File servicesFile = new File(confDir, servicesName);
    ServiceConfigurationElement services =
        new ServiceConfigurationElementFactory().loadDocument(servicesFile.getPath());
    if (services == null) throw new IOException("Cannot load " + servicesFile);

    // nlsInit runs before instantiateRobot, so the robot is configured from an already translated
    // configuration.
    for (int i = 0; i < services.getServiceCount(); i++) {
      ServiceConfiguration config = toServiceConfiguration(services.getService(i));
      config.nlsInit(labels);
      // The wrapping IOException carries only the text of the failure, not the exception itself;
      // later services are not loaded.
      try {
        robots.put(config.getInternalId(), config.instantiateRobot());
      } catch (Exception e) {
        throw new IOException("Cannot make the robot of service " + config.getInternalId() + ": " + e);
      }
      logger.fine("Search robot '" + config.getInternalId() + "' created: " + config.getProxyClassName());
    }
  }

  /**
   * Copies one service element into a ServiceConfiguration. Categories keep document order, for
   * example two category elements give an array of length 2, and their display names stay label
   * keys for nlsInit. Properties go into a Properties table where a repeated key keeps its last
   * value, and a null key or value makes setProperty throw NullPointerException.
   */
  private static ServiceConfiguration toServiceConfiguration(ServiceConfigurationType service) {
    ServiceDocumentCategoryDescriptor[] categories =
        new ServiceDocumentCategoryDescriptor[service.getCategoryCount()];
    for (int k = 0; k < categories.length; k++) {
      CategoryEncodingType category = service.getCategory(k);
      categories[k] = new ServiceDocumentCategoryDescriptor(category.getId(), category.getDisplayName());
    }
    Properties properties = new Properties();
    for (int k = 0; k < service.getPropertyCount(); k++) {
      KeyedPropertyValueType property = service.getProperty(k);
      properties.setProperty(property.getKey(), property.getValue());
    }
    return new ServiceConfiguration(service.getId(), service.getDisplayName(),
        service.getProxyClassName(), service.getServiceUrl(), service.getSiteUrl(), categories,
        service.getCategoriesLabel(), properties);
  }

  public ProductRegistry getProductRegistry() {
    return productRegistry;
  }

  public void setProductRegistry(ProductRegistry productRegistry) {
    this.productRegistry = productRegistry;
  }

  /** Returns the robot of the service with the given id; an unknown id throws. */
  public SearchRobot getSearchRobot(String id) throws ConfigurationException {
    // Hashtable.get throws NullPointerException for a null id instead of returning null.
    SearchRobot robot = (SearchRobot) robots.get(id);
    if (robot == null) throw new ConfigurationException("No search robot for service " + id);
    return robot;
  }

  public Logger getLogger() {
    return logger;
  }
}
