package org.eclipse.hyades.test.http.runner;

/**
 * One header of an HTTP request or response.
 */
public class HttpHeader {

  /**
   * Stored as given; the runner compares header names ignoring case.
   */
  private String name;
  private String value;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
