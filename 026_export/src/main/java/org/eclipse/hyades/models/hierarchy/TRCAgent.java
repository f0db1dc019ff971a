/*
 * Read-only agent view exposing only its start time as a double.
 */
package org.eclipse.hyades.models.hierarchy;

public interface TRCAgent {
  double getStartTime();
}
