package com.ibm.esupport.client;

/**
 * XML text utilities.
 */
public class XMLUtil {

  /**
   * Escapes the XML markup characters of a text; in canonical form line breaks become character
   * references too. A null text gives an empty string.
   */
  public static String normalize(String s, boolean canonical) {
    StringBuffer str = new StringBuffer();
    int len = (s != null) ? s.length() : 0;
    for (int i = 0; i < len; i++) {
      char ch = s.charAt(i);
      switch (ch) {
        case '<': str.append("&lt;"); break;
        case '>': str.append("&gt;"); break;
        case '&': str.append("&amp;"); break;
        case '"': str.append("&quot;"); break;
        case '\r':
        case '\n':
          if (canonical) {
            // The char widens to its code point: '\r' gives "&#13;" and '\n' gives "&#10;".
            str.append("&#").append(Integer.toString(ch)).append(';');
            break;
          }
          // else, default append char
        default: str.append(ch);
      }
    }
    return str.toString();
  }
}
