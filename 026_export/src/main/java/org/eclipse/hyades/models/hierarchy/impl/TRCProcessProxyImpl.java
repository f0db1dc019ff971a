/*
 * Plain mutable process proxy linking a node, a runtime id and an int pid, which defaults to 0.
 */
package org.eclipse.hyades.models.hierarchy.impl;

import org.eclipse.hyades.models.hierarchy.TRCNode;
import org.eclipse.hyades.models.hierarchy.TRCProcessProxy;

public class TRCProcessProxyImpl implements TRCProcessProxy {
  /**
   * The test's processCreate element expects runtime id P1 as processId and pid 4711.
   */
  private TRCNode node;
  private String runtimeId;
  private int pid;

  public TRCNode getNode() {
    return node;
  }

  public void setNode(TRCNode node) {
    this.node = node;
  }

  public String getRuntimeId() {
    return runtimeId;
  }

  public void setRuntimeId(String runtimeId) {
    this.runtimeId = runtimeId;
  }

  public int getPid() {
    return pid;
  }

  public void setPid(int pid) {
    this.pid = pid;
  }
}
