/*
 * Process proxy view linking a node with a runtime id and pid.
 */
package org.eclipse.hyades.models.hierarchy;

public interface TRCProcessProxy {
  TRCNode getNode();
  String getRuntimeId();
  int getPid();
}
