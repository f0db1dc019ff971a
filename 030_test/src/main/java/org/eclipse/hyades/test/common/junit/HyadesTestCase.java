package org.eclipse.hyades.test.common.junit;

import junit.framework.TestCase;

/**
 * A JUnit test case that carries the ids of its test model entry and of its invocation.
 */
public class HyadesTestCase extends TestCase {

  private String id;
  private String testInvocationId;

  public HyadesTestCase(String name) {
    super(name);
  }

  /**
   * Returns this so that both ids can be set in one chained expression.
   */
  public HyadesTestCase setId(String id) {
    this.id = id;
    return this;
  }

  public HyadesTestCase setTestInvocationId(String testInvocationId) {
    this.testInvocationId = testInvocationId;
    return this;
  }
}
