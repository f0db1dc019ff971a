/*
 * Thread view: id, owning process, name and group name.
 */
package org.eclipse.hyades.models.trace;

public interface TRCThread {
  int getId();
  TRCProcess getProcess();
  String getName();
  String getGroupName();
}
