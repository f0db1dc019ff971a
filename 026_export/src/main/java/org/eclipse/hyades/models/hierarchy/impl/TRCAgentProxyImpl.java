/*
 * Plain mutable agent proxy with four fields. The getters return whatever the setters stored, null
 * included, so a proxy with no process proxy set returns null from getProcessProxy.
 */
package org.eclipse.hyades.models.hierarchy.impl;

import org.eclipse.hyades.models.hierarchy.TRCAgentProxy;
import org.eclipse.hyades.models.hierarchy.TRCProcessProxy;

public class TRCAgentProxyImpl implements TRCAgentProxy {
  /**
   * XMLElementOutputTest reads the pid and runtime id through this link.
   */
  private TRCProcessProxy processProxy;
  private String runtimeId;
  private String name;
  private String type;

  public TRCProcessProxy getProcessProxy() {
    return processProxy;
  }

  public void setProcessProxy(TRCProcessProxy processProxy) {
    this.processProxy = processProxy;
  }

  public String getRuntimeId() {
    return runtimeId;
  }

  public void setRuntimeId(String runtimeId) {
    this.runtimeId = runtimeId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }
}
