/*
 * Node view with absolute time, host name and IP address.
 */
package org.eclipse.hyades.models.hierarchy;

import java.math.BigDecimal;

public interface TRCNode {
  BigDecimal getAbsoluteTime();
  String getName();
  String getIpAddress();
}
