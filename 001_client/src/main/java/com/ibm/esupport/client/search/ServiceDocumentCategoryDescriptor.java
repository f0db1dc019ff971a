package com.ibm.esupport.client.search;

import com.ibm.esupport.client.MessagesAccessor;

/**
 * A document category of a search service: its internal id and its display name, a label key
 * until nlsInit translates it.
 */
public class ServiceDocumentCategoryDescriptor {
  private final String internalId;
  private String displayName;
  private ServiceConfiguration service;

  public ServiceDocumentCategoryDescriptor(String internalId, String displayName) {
    this.internalId = internalId;
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getInternalId() {
    return internalId;
  }

  public void setService(ServiceConfiguration service) {
    this.service = service;
  }

  /**
   * Call this only once. A second call would look up the translated text as a key and keep it only
   * when no such key exists.
   */
  public void nlsInit(MessagesAccessor labelsAccessor) {
    // The guard matters because ResourceBundle.getString throws on a null key, and the accessor
    // does not catch that.
    if (displayName != null)
      displayName = labelsAccessor.getString(displayName);
  }
}
