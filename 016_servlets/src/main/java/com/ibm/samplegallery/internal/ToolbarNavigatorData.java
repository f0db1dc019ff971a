package com.ibm.samplegallery.internal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The toolbar of the <b>Gallery Navigator</b> view.
 */
public class ToolbarNavigatorData extends AbstractToolbarData {
	public ToolbarNavigatorData(HttpServletRequest request, HttpServletResponse response) {
		// This is a key into webapp.properties; if it is absent, the key itself is shown.
		super(request, response, "TOOLBAR_NAVIGATOR"); //$NON-NLS-1$
	}
}
