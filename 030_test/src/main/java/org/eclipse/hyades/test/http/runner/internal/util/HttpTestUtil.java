package org.eclipse.hyades.test.http.runner.internal.util;

/**
 * The virtual user that runs a test. A JUnit runner runs the suite as one user in one thread.
 */
public class HttpTestUtil {

  public static int getCurrentUser(Object test) {
    // Always user 0 of 1 in total.
    return 0;
  }

  public static int getTotalUsers(Object test) {
    return 1;
  }
}
