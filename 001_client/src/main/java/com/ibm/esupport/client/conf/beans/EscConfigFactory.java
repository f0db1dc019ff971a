package com.ibm.esupport.client.conf.beans;

import com.ibm.etools.xmlschema.beans.Factory;

/**
 * Factory for the EscConfig schema (esc-cfg.xml).
 */
public class EscConfigFactory extends Factory {
  /**
   * The cast holds only if the EscConfig root maps to this class.
   */
  public EscConfig loadDocument(String filename) {
    return (EscConfig) loadDocument("EscConfig", filename); //$NON-NLS-1$
  }
}
