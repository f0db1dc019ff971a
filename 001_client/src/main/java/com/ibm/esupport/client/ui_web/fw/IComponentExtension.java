package com.ibm.esupport.client.ui_web.fw;

import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;

import javax.servlet.ServletContext;

/**
 * A component of the web application, named by an escExtension of esc-cfg.xml and notified by
 * the ApplicationManager.
 */
public interface IComponentExtension {
  /**
   * StartUpException is the only checked failure allowed here.
   */
  void contextInitialized(ServletContext context, String key) throws StartUpException;

  /**
   * Declares no checked exception.
   */
  void escInit(ProductDescriptor[] productData);
}
