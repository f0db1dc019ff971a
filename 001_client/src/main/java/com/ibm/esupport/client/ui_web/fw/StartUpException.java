package com.ibm.esupport.client.ui_web.fw;

/**
 * Thrown when a component extension cannot start.
 */
public class StartUpException extends Exception {
  public StartUpException(String message) {
    super(message);
  }
}
