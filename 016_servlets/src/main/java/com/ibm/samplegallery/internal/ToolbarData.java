package com.ibm.samplegallery.internal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The toolbar of the <b>Gallery Content</b> view.
 */
public class ToolbarData extends AbstractToolbarData {
	public ToolbarData(HttpServletRequest request, HttpServletResponse response) {
		// This is a key into webapp.properties; if it is absent, the key itself is shown.
		super(request, response, "TOOLBAR_CONTENT"); //$NON-NLS-1$
	}
}
