package org.eclipse.hyades.test.common.junit;

/**
 * The arbiter that a suite hands its verdicts to. Under a JUnit runner JUnit's pass, failure or
 * error is the verdict.
 */
public class DefaultTestArbiter {

  public static final DefaultTestArbiter INSTANCE = new DefaultTestArbiter();

  /**
   * Private, so INSTANCE is the only arbiter.
   */
  private DefaultTestArbiter() {}
}
