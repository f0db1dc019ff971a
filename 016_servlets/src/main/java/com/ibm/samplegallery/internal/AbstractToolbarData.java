/*
 * Keeps a view toolbar's title as a resource key and resolves it on each getTitle call through
 * WebappResources, which returns the key itself when the bundle lacks it.
 */
package com.ibm.samplegallery.internal;

import com.ibm.samplegallery.WebappResources;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The data of a view's toolbar: its title.
 */
public abstract class AbstractToolbarData extends LayoutData {
	private final String titleKey;

	protected AbstractToolbarData(HttpServletRequest request, HttpServletResponse response, String titleKey) {
		super(request, response);
		this.titleKey = titleKey;
	}

	public String getTitle() {
		return WebappResources.getString(titleKey);
	}
}
