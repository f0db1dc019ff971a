/*
 * Renders a small HTML page for a view's toolbar. A subclass supplies the toolbar data, and doGet
 * paints the body in the toolbar background colour with the resolved title as its only content.
 */
package com.ibm.samplesgallery.servlets;

import com.ibm.samplegallery.internal.AbstractToolbarData;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet that renders the toolbar of a view from the view's toolbar data.
 */
public abstract class GalleryAbstractToolbar extends HttpServlet {
	/**
	 * Called on each GET or POST; the returned data gives both the background colour and the title
	 * text.
	 */
	protected abstract AbstractToolbarData getToolbarData(HttpServletRequest request, HttpServletResponse response);

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		AbstractToolbarData data = getToolbarData(request, response);
		response.setContentType("text/html;charset=UTF-8"); //$NON-NLS-1$
		PrintWriter out = response.getWriter();
		out.println("<html>\n<head>\n<style type=\"text/css\">BODY {margin:0px; padding:2px; background:" //$NON-NLS-1$
				+ data.getPrefs().getToolbarBackground() + "; font:icon;}</style>\n</head>\n<body>" //$NON-NLS-1$
				+ data.getTitle() + "</body>\n</html>"); //$NON-NLS-1$
	}

	/**
	 * POST is answered exactly like GET.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}
}
