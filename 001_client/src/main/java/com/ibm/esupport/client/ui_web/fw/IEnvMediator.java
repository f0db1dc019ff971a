package com.ibm.esupport.client.ui_web.fw;

import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;

import java.io.File;

/**
 * The host environment of the web application: where it is installed, where it writes, and which
 * products it serves. The implementing class is named in esc-cfg.xml.
 */
public interface IEnvMediator {
  /**
   * Declared to throw any Exception, so callers must handle both checked and unchecked failures.
   */
  void init(ApplicationManager am) throws Exception;

  ProductDescriptor[] getProductRegistry();

  File getInstallLocation();

  File getLogFileLocation();

  File getScratchLocation();

  /**
   * Looked up per product id, one location for each product.
   */
  File getProductDataConfigLocation(String productId);

  String getCollectorParameterValue(String productId, String id, String defValue);
}
