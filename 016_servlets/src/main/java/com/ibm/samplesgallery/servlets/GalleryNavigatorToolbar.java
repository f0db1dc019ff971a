/*
 * Serves the toolbar of the Gallery Navigator view by extending GalleryAbstractToolbar and
 * supplying navigator-specific toolbar data.
 */
package com.ibm.samplesgallery.servlets;

import com.ibm.samplegallery.internal.AbstractToolbarData;
import com.ibm.samplegallery.internal.GalleryConstants;
import com.ibm.samplegallery.internal.ToolbarNavigatorData;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet that renders the toolbar of the <b>Gallery Navigator</b> view.
 */
public class GalleryNavigatorToolbar extends GalleryAbstractToolbar implements
        GalleryConstants {
    /**
     * Builds a new ToolbarNavigatorData from the current request and response on each call, so
     * this servlet keeps no toolbar state between requests.
     */
    protected AbstractToolbarData getToolbarData(HttpServletRequest request,
            HttpServletResponse response) {
        return new ToolbarNavigatorData(request, response);
    }
}
