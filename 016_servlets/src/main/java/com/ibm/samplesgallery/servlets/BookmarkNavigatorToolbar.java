/*
 * Serves the toolbar of the Bookmark Navigator view by extending GalleryAbstractToolbar and
 * supplying bookmark-specific toolbar data.
 */
package com.ibm.samplesgallery.servlets;

import com.ibm.samplegallery.internal.AbstractToolbarData;
import com.ibm.samplegallery.internal.GalleryConstants;
import com.ibm.samplegallery.internal.ToolbarBookmarkData;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet that renders the toolbar of the <b>Bookmark Navigator</b> view.
 */
public class BookmarkNavigatorToolbar extends GalleryAbstractToolbar implements
        GalleryConstants {
    /**
     * Builds a new ToolbarBookmarkData from the current request and response on each call, so this
     * servlet keeps no toolbar state between requests.
     */
    protected AbstractToolbarData getToolbarData(HttpServletRequest request,
            HttpServletResponse response) {
        return new ToolbarBookmarkData(request, response);
    }
}
