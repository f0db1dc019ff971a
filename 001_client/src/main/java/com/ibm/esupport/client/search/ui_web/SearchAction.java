package com.ibm.esupport.client.search.ui_web;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Entry of the requests to the search component: the first one notifies MultiSearchStartup, then
 * every request goes on down the chain.
 */
public class SearchAction implements Filter {
  private boolean firstRequestSeen;

  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
      throws IOException, ServletException {
    // The lock makes concurrent first requests notify exactly once.
    synchronized (this) {
      if (!firstRequestSeen) {
        // The flag is set before notifying, so a notification that throws is never retried.
        firstRequestSeen = true;
        MultiSearchStartup.notifyFirstRequest(request);
      }
    }
    // Runs outside the lock so that requests are not serialized.
    chain.doFilter(request, response);
  }
}
