/*
 * Class view: id, names, source info and a double load time.
 */
package org.eclipse.hyades.models.trace;

public interface TRCClass {
  int getId();
  String getName();
  String getOrigFullName();
  TRCSourceInfo getSourceInfo();
  double getLoadTime();
}
