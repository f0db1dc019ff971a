/*
 * Starts a Live Help action for a loopback caller. It resolves the pluginID parameter to a bundle,
 * loads the named class from that bundle and, if the class implements ILiveHelpAction, runs it on
 * a new thread. Missing parameters, lookup failures and errors while creating the action go
 * through handleError to /GalleryError, and POST is handled like GET.
 */
package com.ibm.samplesgallery.servlets;

import com.ibm.samplegallery.internal.GalleryConstants;

import java.io.IOException;
import java.net.InetAddress;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.Platform;
import org.eclipse.help.ILiveHelpAction;
import org.osgi.framework.Bundle;

/**
 * The servlet that triggers the Live Help action
 */
public class GalleryServlet extends HttpServlet implements GalleryConstants {
	private void handleError(HttpServletRequest request, HttpServletResponse response, String errorKey) {
		handleError(request, response, errorKey, null, null);
	}
	/**
	 * Stores the exception and detail only when given, always stores the key, then forwards; a
	 * failed forward is only printed, so callers simply return.
	 */
	private void handleError(HttpServletRequest request, HttpServletResponse response, String errorKey, String errorParameter, Exception t) {
		if (t!=null) {
			request.setAttribute(ERROR_EXCEPTION, t);
		}
		if (errorParameter!=null) 
			request.setAttribute(ERROR_INFO, errorParameter);
		request.setAttribute(ERROR_KEY, errorKey);
		RequestDispatcher dispatcher = getServletContext().getRequestDispatcher("/GalleryError"); //$NON-NLS-1$
		try {
			dispatcher.forward(request, response);
		} catch (ServletException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Must come before any getParameter call, or the parameters are not decoded as UTF-8.
		request.setCharacterEncoding("UTF-8"); //$NON-NLS-1$
        // the action runs in this workbench, so only a request over the loopback interface may start it
        if (!InetAddress.getByName(request.getRemoteAddr()).isLoopbackAddress()) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        String pluginId = request.getParameter("pluginID"); //$NON-NLS-1$
        if (pluginId == null) {
			handleError(request, response, "_ERROR_GALLERY_MISSING_PARAMETER_PLUGINID"); //$NON-NLS-1$
            return;
        }
        String clazz = request.getParameter("class"); //$NON-NLS-1$
        if (clazz == null) {
			handleError(request, response, "_ERROR_GALLERY_MISSING_PARAMETER_CLASS"); //$NON-NLS-1$
            return;
        }
        String arg = request.getParameter("arg"); //$NON-NLS-1$
		
        // A null result means no bundle has that ID, and the ID is passed along as error detail.
        Bundle bundle = Platform.getBundle(pluginId);
        if (bundle == null) {
			handleError(request, response, "_ERROR_GALLERY_PLUGIN_NOT_FOUND", pluginId, null); //$NON-NLS-1$
			return;
        }
        Class klass = null;
        try {
            klass = bundle.loadClass(clazz);
        }
        catch (ClassNotFoundException e) {
			handleError(request, response, "_ERROR_GALLERY_CLASS_LOAD_FAILURE", clazz, e); //$NON-NLS-1$
            return;
        }

        try {
            // Classes that don't implement ILiveHelpAction are loaded but never instantiated or
            // run.
            if (ILiveHelpAction.class.isAssignableFrom(klass)) {
            	final ILiveHelpAction action = (ILiveHelpAction)klass.newInstance();
                if (arg!=null) {
                    action.setInitializationString(arg);
				}
                // answer with no content, then run the action on a daemon thread
            	Thread actionThread = new Thread(action);
                // The 204 status is flushed before the thread starts, so the client does not wait
                // for the action.
                response.setStatus(HttpServletResponse.SC_NO_CONTENT);
                response.flushBuffer();
                // A daemon thread does not keep the JVM alive after other threads end.
                actionThread.setDaemon(true);
            	actionThread.start();
            }
        } catch (ThreadDeath e) {
			// Rethrown so the generic handler below does not swallow a thread stop.
			throw e;
        } catch (Exception e) {
			handleError(request, response, "_ERROR_GALLERY_SERVLET_UNKNOWN_ERROR", null, e); //$NON-NLS-1$
		}
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doGet(request, response);
    }
}
