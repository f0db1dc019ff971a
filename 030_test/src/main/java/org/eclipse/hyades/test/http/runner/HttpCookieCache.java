package org.eclipse.hyades.test.http.runner;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The cookies of one virtual user: kept from the Set-Cookie headers of its responses and sent back
 * in a Cookie header on its later requests that they match by domain, path and security.
 */
public class HttpCookieCache {

  /**
   * Expiry is in epoch milliseconds; Long.MAX_VALUE marks a cookie that never expires during the
   * run.
   */
  private static final class Cookie {
    String name;
    String value;
    String domain;
    String path;
    boolean secure;
    long expiry = Long.MAX_VALUE;
  }

  private final List<Cookie> cookies = new ArrayList<>();

  /**
   * Stores each cookie that the response sets, replacing one with the same name, domain and path;
   * one that is already expired (Max-Age=0, a past Expires) removes it.
   */
  public void DynamicSetCookie(HttpRequest request, HttpResponse response) {
    long now = System.currentTimeMillis();
    for (HttpHeader header : response.getHeaders()) {
      if (!header.getName().equalsIgnoreCase("Set-Cookie")) {
        continue;
      }
      String[] parts = header.getValue().split(";");
      int equals = parts[0].indexOf('=');
      Cookie cookie = new Cookie();
      // A part without '=' gives an empty name with the whole part as its value, e.g. "flag" gives
      // name "" and value "flag".
      cookie.name = parts[0].substring(0, Math.max(equals, 0)).trim();
      cookie.value = parts[0].substring(equals + 1).trim();
      // Default domain is the request host. Default path is the request path up to its last slash:
      // "/a/b.html" gives "/a", and "/b.html" gives "/".
      cookie.domain = request.getHost().toLowerCase(Locale.ROOT);
      String path = path(request);
      cookie.path = path.lastIndexOf('/') > 0 ? path.substring(0, path.lastIndexOf('/')) : "/";
      String maxAge = null;
      for (int i = 1; i < parts.length; i++) {
        String[] attribute = parts[i].split("=", 2);
        String value = attribute.length > 1 ? attribute[1].trim() : "";
        switch (attribute[0].trim().toLowerCase(Locale.ROOT)) {
          case "domain":
            // The leading dot is dropped, so ".eclipse.org" and "eclipse.org" match the same
            // hosts.
            cookie.domain = (value.startsWith(".") ? value.substring(1) : value).toLowerCase(Locale.ROOT);
            break;
          case "path":
            cookie.path = value;
            break;
          case "secure":
            cookie.secure = true;
            break;
          case "max-age":
            maxAge = value;
            break;
          case "expires":
            // Only RFC 1123 dates parse; any other form throws DateTimeParseException out of this
            // method.
            cookie.expiry = ZonedDateTime.parse(value, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
            break;
          default:
        }
      }
      // Max-Age wins over Expires.
      if (maxAge != null) {
        // Seconds become milliseconds: Max-Age=60 gives now + 60000. Max-Age=0 gives expiry ==
        // now, so the cookie is not kept. A non-number throws NumberFormatException.
        cookie.expiry = now + Long.parseLong(maxAge) * 1000;
      }
      // Removing before adding lets a new cookie replace the old one and an expired one simply
      // delete it.
      cookies.removeIf(c -> c.name.equals(cookie.name) && c.domain.equals(cookie.domain) && c.path.equals(cookie.path));
      if (cookie.expiry > now) {
        cookies.add(cookie);
      }
    }
  }

  /** Adds one Cookie header with the unexpired cookies that match the request; none when none does. */
  public void DynamicGetCookie(HttpRequest request) {
    long now = System.currentTimeMillis();
    cookies.removeIf(c -> c.expiry <= now);
    String host = request.getHost().toLowerCase(Locale.ROOT);
    String path = path(request);
    StringBuilder value = new StringBuilder();
    for (Cookie cookie : cookies) {
      // Domain matches the host or a parent of it. Path matches exactly or as a prefix ending at a
      // slash: "/tools" matches "/tools/main.html" but not "/toolsx/main.html". Secure cookies go
      // only on secure requests.
      if ((host.equals(cookie.domain) || host.endsWith("." + cookie.domain))
          && (path.equals(cookie.path) || path.startsWith(cookie.path)
              && (cookie.path.endsWith("/") || path.charAt(cookie.path.length()) == '/'))
          && (!cookie.secure || request.isSecure())) {
        // Joined with "; " in the order in which they were stored.
        value.append(value.length() == 0 ? "" : "; ").append(cookie.name).append('=').append(cookie.value);
      }
    }
    if (value.length() > 0) {
      HttpHeader header = new HttpHeader();
      header.setName("Cookie");
      header.setValue(value.toString());
      request.addHeader(header);
    }
  }

  /** The request path without its query. */
  private static String path(HttpRequest request) {
    String path = request.getAbsolutePath();
    int query = path.indexOf('?');
    return query < 0 ? path : path.substring(0, query);
  }
}
