package com.ibm.esupport.client;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up translated texts in a resource bundle.
 */
public class MessagesAccessor {
  private final ResourceBundle bundle;

  public MessagesAccessor(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  /** Returns the text for the key, or the key itself when the bundle has none. */
  public String getString(String key) {
    try {
      return bundle.getString(key);
    } catch (MissingResourceException e) {
      // Falling back to the key keeps a missing translation from failing the caller. The raw key
      // is shown instead.
      return key;
    }
  }
}
