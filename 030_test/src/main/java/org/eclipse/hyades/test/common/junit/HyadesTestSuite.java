package org.eclipse.hyades.test.common.junit;

import junit.framework.TestSuite;

/**
 * A JUnit test suite that carries the id of its test model entry and its arbiter.
 */
public class HyadesTestSuite extends TestSuite {

  private DefaultTestArbiter arbiter;
  private String id;

  public HyadesTestSuite(String name) {
    super(name);
  }

  /**
   * Returns this so that the arbiter and the id can be set in one chained expression.
   */
  public HyadesTestSuite setArbiter(DefaultTestArbiter arbiter) {
    this.arbiter = arbiter;
    return this;
  }

  public HyadesTestSuite setId(String id) {
    this.id = id;
    return this;
  }
}
