/*
 * Filter view giving the original class and method patterns, modes and generic patterns.
 */
package org.eclipse.hyades.models.hierarchy;

public interface TRCFilter {
  String getOrigPattern();
  String getOrigMode();
  String getOrigGenericPattern();
  String getOrigMethodPattern();
  String getOrigMethodMode();
  String getOrigMethodGenericPattern();
}
