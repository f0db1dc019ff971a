package com.ibm.samplegallery.internal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The toolbar of the <b>Bookmark Navigator</b> view.
 */
public class ToolbarBookmarkData extends AbstractToolbarData {
	public ToolbarBookmarkData(HttpServletRequest request, HttpServletResponse response) {
		// This is a key into webapp.properties; if it is absent, the key itself is shown.
		super(request, response, "TOOLBAR_BOOKMARKS"); //$NON-NLS-1$
	}
}
