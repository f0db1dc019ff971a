/*
 * Pins LocaleUtility.getLanguageFolder: only the exact pairs zh_TW and pt_BR keep a country
 * folder, while de_BR falls back to de.
 */
package com.ibm.esupport.client;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LocaleUtilityTest {
  @Test
  public void countryFolderOnlyForItsOwnLanguage() {
    assertEquals("zh_TW", LocaleUtility.getLanguageFolder(new Locale("zh", "TW")));
    assertEquals("pt_BR", LocaleUtility.getLanguageFolder(new Locale("pt", "BR")));
    assertEquals("en", LocaleUtility.getLanguageFolder(new Locale("en", "TW")));
    assertEquals("de", LocaleUtility.getLanguageFolder(new Locale("de", "BR")));
    // pt outside BR is expected to give en, not pt.
    assertEquals("en", LocaleUtility.getLanguageFolder(new Locale("pt", "PT")));
    assertEquals("en", LocaleUtility.getLanguageFolder(null));
  }
}
