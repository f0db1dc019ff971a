/*
 * Source info view exposing only a location string.
 */
package org.eclipse.hyades.models.trace;

public interface TRCSourceInfo {
  String getLocation();
}
