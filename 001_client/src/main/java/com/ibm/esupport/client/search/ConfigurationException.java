package com.ibm.esupport.client.search;

/**
 * Thrown when a search service or robot is not configured.
 */
public class ConfigurationException extends Exception {
  /**
   * MultiSearchContext.getSearchRobot throws this for an id that has no robot.
   */
  public ConfigurationException(String message) {
    super(message);
  }
}
