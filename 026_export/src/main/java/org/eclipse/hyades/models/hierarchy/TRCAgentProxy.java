/*
 * Agent proxy view: owning process proxy, runtime id, name and type.
 */
package org.eclipse.hyades.models.hierarchy;

public interface TRCAgentProxy {
  TRCProcessProxy getProcessProxy();
  String getRuntimeId();
  String getName();
  String getType();
}
