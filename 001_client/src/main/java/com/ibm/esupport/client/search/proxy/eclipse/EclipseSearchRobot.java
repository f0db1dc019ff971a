package com.ibm.esupport.client.search.proxy.eclipse;

import com.ibm.esupport.client.search.SearchRobot;
import com.ibm.esupport.client.search.ServiceConfiguration;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Robot for the help system's search service.
 */
public class EclipseSearchRobot implements SearchRobot {
  private String serviceUrl;

  public void configure(ServiceConfiguration config) {
    serviceUrl = config.getServiceUrl();
  }

  public String getServiceUrl() {
    return serviceUrl;
  }

  /** Replaces the host and port of the service URL, keeping its scheme, path and query. */
  public void configureServiceAddress(String hostAndPort) throws MalformedURLException {
    // Needs configure to have set the URL first. If parsing throws, the field stays unchanged.
    URL url = new URL(serviceUrl);
    serviceUrl = url.getProtocol() + "://" + hostAndPort + url.getFile();
  }
}
