/*
 * Builds an error page from three request attributes that the forwarding servlet sets: a message
 * key, an argument for the message, and an optional exception. The exception's toString is shown
 * in a pre block below the message.
 */
package com.ibm.samplesgallery.servlets;

import com.ibm.samplegallery.WebappResources;
import com.ibm.samplegallery.internal.GalleryConstants;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet behind /GalleryError: shows the message of the error that GalleryServlet forwards.
 */
public class GalleryError extends HttpServlet implements GalleryConstants {
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String key = (String) request.getAttribute(ERROR_KEY);
		Object info = request.getAttribute(ERROR_INFO);
		Throwable exception = (Throwable) request.getAttribute(ERROR_EXCEPTION);
		// With no key, the generic unknown-error text is used. MessageFormat fills {0} with info,
		// and a key missing from the bundle becomes the pattern itself.
		String message = MessageFormat.format(WebappResources.getString(key == null
				? "_ERROR_GALLERY_SERVLET_UNKNOWN_ERROR" : key), info); //$NON-NLS-1$
		response.setContentType("text/html;charset=UTF-8"); //$NON-NLS-1$
		PrintWriter out = response.getWriter();
		// The message and exception text pass through escape, so any <, > or & in them shows as
		// text.
		out.println("<html>\n<body>\n<p>" + escape(message) + "</p>"); //$NON-NLS-1$ //$NON-NLS-2$
		if (exception != null)
			out.println("<pre>" + escape(exception.toString()) + "</pre>"); //$NON-NLS-1$ //$NON-NLS-2$
		out.println("</body>\n</html>"); //$NON-NLS-1$
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

	/**
	 * The & is replaced first; otherwise the & of the entities added for < and > would be escaped
	 * again. For example, "a<b" becomes "a&lt;b", not "a&amp;lt;b".
	 */
	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}
}
