package com.ibm.esupport.client;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * Maps a locale to the folder name of its language resources.
 */
public class LocaleUtility {

	/**
	 * Language codes accepted as keys here; any other language, or a null locale, gets the "en"
	 * folder.
	 */
	private static final Map supportedLanguages = new Hashtable();
	static {
		supportedLanguages.put("en", "en");
		supportedLanguages.put("de", "de");
		supportedLanguages.put("es", "es");
		supportedLanguages.put("fr", "fr");
		supportedLanguages.put("it", "it");
		supportedLanguages.put("ja", "ja");
		supportedLanguages.put("ko", "ko");
		// Portuguese falls back to English; Brazil is handled by specialCountries.
		supportedLanguages.put("pt", "en");
		supportedLanguages.put("zh", "zh");
	}

	private static final Map specialCountries = new Hashtable();
	static {
		specialCountries.put("TW", "zh_TW");
		specialCountries.put("BR", "pt_BR");
	}

	public static String getLanguageFolder(Locale locale) {
		String langFolder = "en";

		if (locale != null) {
			String language = locale.getLanguage().toLowerCase();
			if (supportedLanguages.containsKey(language)) {
				langFolder = (String) supportedLanguages.get(language);

				String country = locale.getCountry();
				// The country overrides only for its own language, so "zh" in TW gives "zh_TW"
				// and "pt" in BR gives "pt_BR"; "pt" elsewhere gives "en", "en" in TW gives "en".
				String countryFolder = (String) specialCountries.get(country);
				if (countryFolder != null && countryFolder.startsWith(language + "_")) {
					langFolder = countryFolder;
				}
			}
		}

		return langFolder;
	}

}
