package com.ibm.esupport.client.search.ui_web;

import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;
import com.ibm.esupport.client.search.ConfigurationException;
import com.ibm.esupport.client.search.MultiSearchContext;
import com.ibm.esupport.client.search.ProductRegistry;
import com.ibm.esupport.client.search.proxy.eclipse.EclipseSearchRobot;
import com.ibm.esupport.client.ui_web.fw.ApplicationManager;
import com.ibm.esupport.client.ui_web.fw.IComponentExtension;
import com.ibm.esupport.client.ui_web.fw.StartUpException;

import java.io.IOException;
import java.net.URL;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

public class MultiSearchStartup implements IComponentExtension {

  /*
   * Test if product registry is initialized.
   * true - Already initialized
   * false - Search product registry is uninitialized
   */
  private static boolean isProductRegistryInitComplete() {
    // A registry that is not null counts as initialized, so the registry is set at most once
    // through the null check in notifyFirstRequest.
    if (MultiSearchContext.getDefault().getProductRegistry() != null) {
      return true;
    }
    return false;
  }

  private static void initProductRegistry(ProductDescriptor[] productRegistry) {
    // A null array is ignored, which leaves the registry unset so notifyFirstRequest can try again
    // later.
    if (productRegistry != null)
      MultiSearchContext.getDefault().setProductRegistry(
          new ProductRegistry(productRegistry));
  }

  /**
   * Notifies this component that the ESC application has been
   * initialized. During this method call, the list of product data
   * available to the application is passed in as a parameter.
   * 
   * <p>This is where the
   * component can begin things that it can only do once the
   * list of products is known.</p>
   * 
   * @param productData array of product data available to the application.
   */
  public void escInit(ProductDescriptor[] productData) {
    initProductRegistry(productData);
  }

  /*
   * Initializes the search context from the component's "conf" directory.
   */
  public void contextInitialized(ServletContext context, String key)
      throws StartUpException {
    try {
      // The conf directory sits under the component key, for example key "search" resolves
      // "search/conf" to a real path.
      MultiSearchContext.initializeDefault(
          "com.ibm.esupport.client.search",
          context.getRealPath(key + "/conf"));
    } catch (IOException ioe) {
      throw new StartUpException(ioe.toString());
    }
  }

  static public void notifyFirstRequest(ServletRequest req) {
    // The registry may still be unset here if escInit was never called or was given null, so it is
    // pulled from ApplicationManager on the first request.
    if (!isProductRegistryInitComplete()) {
      ProductDescriptor[] productRegistry = ApplicationManager.getDefault().getProductRegistry();

      if (productRegistry == null) {
        ApplicationManager.getDefault().reportError(
            "MultiSearchStartup: Product Registry is not initialized.");
      } else {
        initProductRegistry(productRegistry);
      }
    }

    //Configure the 'help' robot with this server's address when its service URL has no port.
    String serverAddress = new StringBuffer(req.getServerName()).append(':')
        .append(Integer.toString(req.getServerPort())).toString();

    try {
      EclipseSearchRobot helpAdapter = (EclipseSearchRobot) MultiSearchContext
          .getDefault().getSearchRobot("help");
      URL svcUrl = new URL(helpAdapter.getServiceUrl());
      StringBuffer buff = new StringBuffer(
          "Configuring 'help' robot for server address - ");
      // Only a port of 0 in the service URL is replaced with this server's name and port; an
      // explicit port, or none at all (which java.net.URL reports as -1), keeps the configured
      // address.
      if (svcUrl.getPort() == 0) {
        logDebug(buff.append(serverAddress).toString());
        helpAdapter.configureServiceAddress(serverAddress);
      } else {
        logDebug("Bypassing 'help' robot server address initialization.");
      }
    } catch (ConfigurationException ce) {
      //Ignored.
    } catch (Exception e) {
      // Any other failure, including a robot that is not an EclipseSearchRobot or a malformed URL,
      // is reported without stopping the request.
      ApplicationManager.getDefault().reportError(e,
          "Exception in SearchAction.java");
    }
  }

  // -- private methods --

  private static void logDebug(String msg) {
    MultiSearchContext.getDefault().getLogger().fine(
        new StringBuffer("[notifyFirstRequest] ").append(msg).toString());
  }
}
