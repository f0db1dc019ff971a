/*
 * Process view with a BigDecimal absolute time, a double stop time, an id and an agent.
 */
package org.eclipse.hyades.models.trace;

import java.math.BigDecimal;

import org.eclipse.hyades.models.hierarchy.TRCAgent;

public interface TRCProcess {
  BigDecimal getAbsoluteTime();
  double getStopTime();
  int getId();
  TRCAgent getAgent();
}
