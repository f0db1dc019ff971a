/*
 * Checks HttpCookieCache by feeding it Set-Cookie headers through set and reading back, through
 * sent, the Cookie header it adds. The first test covers host and path matching, and removal by
 * Max-Age=0. The second covers the Domain, Secure and Expires attributes.
 */
package org.eclipse.hyades.test.http.runner;

import static org.eclipse.hyades.test.http.runner.HttpExecutorTest.get;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HttpCookieCacheTest {

	/**
	 * Wraps one Set-Cookie value in a 200 response to a GET built by HttpExecutorTest.get, so the
	 * request's host and path supply the default domain and path.
	 */
	private static void set(HttpCookieCache cache, String host, String path, String setCookie) {
		HttpHeader header = new HttpHeader();
		header.setName("Set-Cookie");
		header.setValue(setCookie);
		List<HttpHeader> headers = new ArrayList<>();
		headers.add(header);
		cache.DynamicSetCookie(get(host, path), new HttpResponse(200, null, headers, new byte[0]));
	}

	/** The Cookie header that the cache adds to a request, or null when it adds none. */
	private static String sent(HttpCookieCache cache, String host, String path, boolean secure) {
		HttpRequest request = get(host, path);
		request.setSecure(secure);
		cache.DynamicGetCookie(request);
		List<HttpHeader> headers = request.getHeaders();
		// get always adds a Host header first, so the list is never empty and an added Cookie
		// header is the last one.
		HttpHeader last = headers.get(headers.size() - 1);
		return last.getName().equals("Cookie") ? last.getValue() : null;
	}

	@Test
	public void cookieGoesOnlyToItsHostAndPath() {
		HttpCookieCache cache = new HttpCookieCache();
		set(cache, "www.eclipse.org", "/", "visitor=www-1; Path=/");
		set(cache, "www.eclipse.org", "/", "tool=t; Path=/tools");
		assertEquals(null, sent(cache, "dev.eclipse.org", "/", false));
		assertEquals("visitor=www-1; tool=t", sent(cache, "www.eclipse.org", "/tools/main.html", false));
		assertEquals("visitor=www-1", sent(cache, "www.eclipse.org", "/main.html", false));
		// /toolsx starts with /tools but the next character is x, not '/', so the tools cookie is
		// left out.
		assertEquals("visitor=www-1", sent(cache, "www.eclipse.org", "/toolsx/main.html", false));

		set(cache, "www.eclipse.org", "/tools/main.html", "tool=x; Max-Age=0");
		// The request path /tools/main.html gives the default path /tools, so tool=x replaces
		// tool=t; Max-Age=0 sets its expiry to now, which is not after now, so nothing is stored.
		assertEquals("visitor=www-1", sent(cache, "www.eclipse.org", "/tools/main.html", false));
	}

	@Test
	public void domainSecureAndExpiresAttributes() {
		HttpCookieCache cache = new HttpCookieCache();
		set(cache, "www.eclipse.org", "/a/b.html", "site=s; Domain=.eclipse.org; Secure");
		set(cache, "www.eclipse.org", "/a/b.html", "page=p");
		assertEquals(null, sent(cache, "dev.eclipse.org", "/a/", false));
		assertEquals("site=s", sent(cache, "dev.eclipse.org", "/a/", true));
		// page defaults to path /a, taken from /a/b.html, so /a/c.html on the same host matches
		// it.
		assertEquals("site=s; page=p", sent(cache, "www.eclipse.org", "/a/c.html", true));

		set(cache, "www.eclipse.org", "/", "site=s; Domain=eclipse.org; Path=/a; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
		// Domain=eclipse.org without the dot normalizes to the same domain as .eclipse.org, and
		// Path=/a equals site's default path, so this past Expires replaces site and drops it.
		assertEquals("page=p", sent(cache, "www.eclipse.org", "/a/c.html", true));
	}
}
