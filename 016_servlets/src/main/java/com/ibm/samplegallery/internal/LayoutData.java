/*
 * Carries a page's request and response for subclasses, plus its own WebappPreferences supplying
 * the CSS colours the page uses.
 */
package com.ibm.samplegallery.internal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * What a gallery page needs to lay itself out.
 */
public class LayoutData {
	protected final HttpServletRequest request;
	protected final HttpServletResponse response;
	private final WebappPreferences prefs = new WebappPreferences();

	public LayoutData(HttpServletRequest request, HttpServletResponse response) {
		this.request = request;
		this.response = response;
	}

	public WebappPreferences getPrefs() {
		return prefs;
	}
}
