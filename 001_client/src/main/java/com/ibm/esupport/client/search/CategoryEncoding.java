package com.ibm.esupport.client.search;

/**
 * A document category of a search service, as shown to the user.
 */
public class CategoryEncoding {
  private final String displayName;
  private final String internalId;

  /**
   * The display name is kept exactly as given, since this class translates nothing.
   */
  public CategoryEncoding(String displayName, String internalId) {
    this.displayName = displayName;
    this.internalId = internalId;
  }

  public String getDisplayName() {
    return displayName;
  }
}
