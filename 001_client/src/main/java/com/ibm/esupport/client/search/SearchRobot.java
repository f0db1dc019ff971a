package com.ibm.esupport.client.search;

/**
 * A proxy for one search service. Implementations have a public no-argument constructor and are
 * configured by ServiceConfiguration.instantiateRobot.
 */
public interface SearchRobot {
  /**
   * Called with the service's configuration after its labels have been translated.
   */
  void configure(ServiceConfiguration config) throws ConfigurationException;
}
