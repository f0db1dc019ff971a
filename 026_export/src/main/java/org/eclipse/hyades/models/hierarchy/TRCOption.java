/*
 * Read-only key and value pair of a trace option.
 */
package org.eclipse.hyades.models.hierarchy;

public interface TRCOption {
  String getKey();
  String getValue();
}
