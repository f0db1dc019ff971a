package com.ibm.samplesgallery.servlets;

import com.ibm.samplegallery.SampleGalleryAction;
import com.ibm.samplegallery.internal.GalleryConstants;
import com.ibm.samplegallery.internal.GalleryMenuViewer;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The servlet that creates the contents of the <b>Navigator</b> view.
 */
public class GalleryNavigatorContainer extends HttpServlet implements
        GalleryConstants {

    /** @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest, HttpServletResponse) */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    /** @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest, HttpServletResponse)  */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    /** Processes the GET and POST requests. */
    public void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        HttpSession session = null;
        String acceptLanguage = request.getHeader("ACCEPT-LANGUAGE"); //$NON-NLS-1$
        String retValue = null;
        GalleryMenuViewer menuviewer = null;
        
        // Get or create a session
        session = request.getSession(false);
        // getSession(false) returns null when no session exists. A newly created session therefore
        // gets a fresh viewer stored under "menuviewer".
        if (session == null) {
            session = request.getSession();
            menuviewer = new GalleryMenuViewer();
            // Save session information and restore if needed.
            session.setAttribute("menuviewer", menuviewer); //$NON-NLS-1$
        }
        else {
            menuviewer = (GalleryMenuViewer)session.getAttribute("menuviewer"); //$NON-NLS-1$
            // An existing session may still lack the viewer, so one is created and stored. Later
            // requests in the session reuse it and its selection.
            if (menuviewer == null) {
                menuviewer = new GalleryMenuViewer();
                session.setAttribute("menuviewer", menuviewer); //$NON-NLS-1$
            }
        }
        boolean foundInitialSample = false;
        String sample = null;
        // A pending initial selection takes priority over the "sample" parameter. It is cleared
        // once read, so it applies to one request only.
        if (SampleGalleryAction.hasInitialSelection()) {
        	// The navigator will select the given sample when it is displayed
        	sample = SampleGalleryAction.getInitialSelectionID();
        	SampleGalleryAction.clearInitialSelectionID();
        } else {        
        	// Check if we are supposed to open a sample
          sample = request.getParameter("sample"); //$NON-NLS-1$
        }
        if (sample == null) {
          // check if we are supposed to open the sample of a particular URL
          String sampleurl = request.getParameter("sampleurl"); //$NON-NLS-1$
          if (sampleurl != null)
          {
            int begin = sampleurl.indexOf("/SampleGallery"); //$NON-NLS-1$
            // The check begin > 0 skips a URL that lacks /SampleGallery or starts with it.
            if (begin > 0)
            {
              sampleurl = sampleurl.substring(begin, sampleurl.length()-1);
              sample = menuviewer.getGalleryForest().getIdForURL(sampleurl);
            }
          }
        }
        
        // Check if sample can be opened
        if (sample != null && !sample.equals("")) { //$NON-NLS-1$
            // Only IDs known to the gallery forest are selected. An unknown ID falls through to
            // clearing the selection.
            if (menuviewer.getGalleryForest().getNode(sample) != null) {
                // The sample exists, we will try to open it.
                foundInitialSample = true;
                menuviewer.setSelectedSample(sample);
            }
        }

        // If we couldn't or didn't want to open a sample, then we'll clear the
        // current selection (the previous selection may be where
        // we are re-entering, so we need to get rid of that selection).
        if (!foundInitialSample)
        {
            menuviewer.setSelectedSample(""); //$NON-NLS-1$
        }

        // The content type must be set before getWriter, or the writer will not use UTF-8.
        response.setContentType("text/html;charset=UTF-8"); //$NON-NLS-1$
        retValue = menuviewer.getAsHTML(acceptLanguage);
        PrintWriter writer = response.getWriter();
        writer.println(retValue);
    } // End processRequest(HttpServletRequest,HttpServletResponse)
}
