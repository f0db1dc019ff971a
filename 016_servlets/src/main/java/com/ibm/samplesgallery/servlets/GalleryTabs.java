package com.ibm.samplesgallery.servlets;

import com.ibm.samplegallery.WebappResources;
import com.ibm.samplegallery.internal.GalleryConstants;
import com.ibm.samplegallery.internal.LayoutData;
import com.ibm.samplegallery.internal.WebappPreferences;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The servlet that creates the contents of the <b>Tabs</b> view.
 */
public class GalleryTabs extends HttpServlet implements GalleryConstants {

    /** @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest, HttpServletResponse) */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    /** @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest, HttpServletResponse) */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        processRequest(request, response);
    }

    /**
     * Processes the GET and POST requests.
     *
     * @param request
     *            servlet request
     * @param response
     *            servlet response
     */
    private void processRequest(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The preferences supply the toolbar and view colours used in the styles below.
        LayoutData data = new LayoutData(request, response);
        WebappPreferences prefs = data.getPrefs();
        String tocString = WebappResources.getString("TAB_BTN_CONTENTS"); //$NON-NLS-1$
        String bookmarkString = WebappResources.getString("TAB_BTN_BOOKMARKS"); //$NON-NLS-1$

        // Set the contentType
        response.setContentType("text/html;charset=UTF-8"); //$NON-NLS-1$

        // The returned html result
        StringBuffer sb = new StringBuffer();

        sb.append("<html class=\"tabs\">\n"); //$NON-NLS-1$
        sb.append("<head>\n");       //$NON-NLS-1$
        sb.append("<style type=\"text/css\">\n");       //$NON-NLS-1$
       
        sb.append("BODY {\n"); //$NON-NLS-1$
        sb.append("margin:0px;\n"); //$NON-NLS-1$
        sb.append("padding:0px;\n"); //$NON-NLS-1$
        sb.append("background:").append(prefs.getToolbarBackground()).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("height:100%;\n"); //$NON-NLS-1$
        sb.append("}\n"); //$NON-NLS-1$

        // the normal style of a tab
        sb.append(".tab {\n"); //$NON-NLS-1$
        sb.append("font-size:5px;\n"); //$NON-NLS-1$
        sb.append("margin:0px;\n"); //$NON-NLS-1$
        sb.append("padding:0px;\n"); //$NON-NLS-1$
        sb.append("border-top:1px solid ThreeDShadow;\n"); //$NON-NLS-1$
        sb.append("border-bottom:1px solid ThreeDShadow;\n"); //$NON-NLS-1$
        sb.append("cursor:default;\n"); //$NON-NLS-1$
        sb.append("}\n"); //$NON-NLS-1$

        // the style of a pressed tab button
        sb.append(".pressed {\n"); //$NON-NLS-1$
        sb.append("font-size:5px;\n"); //$NON-NLS-1$
        sb.append("margin:0px;\n"); //$NON-NLS-1$
        sb.append("padding:0px;\n"); //$NON-NLS-1$
        sb.append("cursor:default;\n"); //$NON-NLS-1$
        // The pressed tab's background and top border share the view colour, so no line shows
        // along its top.
        sb.append("background-color:").append(prefs.getViewBackground()).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("border-top:1px solid ").append(prefs.getViewBackground()).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("border-bottom:1px solid ThreeDShadow;\n"); //$NON-NLS-1$
        sb.append("}\n"); //$NON-NLS-1$

        // the style of a separator between tabs
        sb.append(".separator {\n"); //$NON-NLS-1$
        sb.append("height:100%;\n"); //$NON-NLS-1$
        sb.append("background-color:ThreeDShadow;\n"); //$NON-NLS-1$
        // The separator's bottom border uses the toolbar colour rather than ThreeDShadow.
        sb.append("border-bottom:1px solid ").append(prefs.getToolbarBackground()).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("}\n"); //$NON-NLS-1$

        // the style of a separator next to a pressed tab
        sb.append(".separator_pressed {\n"); //$NON-NLS-1$
        sb.append("height:100%;\n"); //$NON-NLS-1$
        sb.append("background-color:ThreeDShadow;\n"); //$NON-NLS-1$
        sb.append("border-top:1px solid ").append(prefs.getViewBackground()).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("border-bottom:1px solid ").append(prefs.getToolbarBackground()).append(";\n"); //$NON-NLS-1$ //$NON-NLS-2$
        sb.append("}\n"); //$NON-NLS-1$

        sb.append("A {\n"); //$NON-NLS-1$
        sb.append("text-decoration:none;\n"); //$NON-NLS-1$
        sb.append("vertical-align:middle;\n"); //$NON-NLS-1$
        sb.append("height:16px;\n"); //$NON-NLS-1$
        sb.append("width:16px;\n"); //$NON-NLS-1$
        sb.append("writing-mode:tb-rl;\n"); //$NON-NLS-1$
        sb.append("}\n"); //$NON-NLS-1$

        sb.append("IMG {\n"); //$NON-NLS-1$
        sb.append("border:0px;\n"); //$NON-NLS-1$
        sb.append("margin:0px;\n"); //$NON-NLS-1$
        sb.append("padding:0px;\n"); //$NON-NLS-1$
        sb.append("height:16px;\n"); //$NON-NLS-1$
        sb.append("width:16px;\n"); //$NON-NLS-1$
        sb.append("}\n"); //$NON-NLS-1$

        sb.append("</style>\n");        //$NON-NLS-1$
        sb.append("<script language=\"JavaScript\">\n"); //$NON-NLS-1$

        // lastTab holds no tab id at first, so the first showTab call for a real id always
        // restyles.
        sb.append("var lastTab = \"\";\n"); //$NON-NLS-1$

        // the method for marking the given tab and its separators as pressed
        sb.append("function showTab(tab)\n"); //$NON-NLS-1$
        sb.append("{\n"); //$NON-NLS-1$
        // A repeated call for the tab that is already pressed returns early.
        sb.append("if (tab == lastTab)\n"); //$NON-NLS-1$
        sb.append("return;\n"); //$NON-NLS-1$
        sb.append("\n"); //$NON-NLS-1$

        sb.append("lastTab = tab;\n"); //$NON-NLS-1$
        sb.append("\n"); //$NON-NLS-1$
        sb.append("// show the appropriate pressed tab\n"); //$NON-NLS-1$
        // Relies on the cells alternating tab, separator, tab. The cells at i-1 and i+1 of a tab
        // are then always separators.
        sb.append("var buttons = document.body.getElementsByTagName(\"TD\");\n"); //$NON-NLS-1$
        sb.append("for (var i=0; i<buttons.length; i++)\n"); //$NON-NLS-1$
        sb.append("{\n"); //$NON-NLS-1$
        sb.append("if (buttons[i].id == tab) {\n"); //$NON-NLS-1$
        sb.append("buttons[i].className = \"pressed\";\n"); //$NON-NLS-1$
        sb.append("if (i > 0)\n"); //$NON-NLS-1$
        sb.append("buttons[i-1].className = \"separator_pressed\";\n"); //$NON-NLS-1$
        sb.append("if (i<buttons.length-1)\n"); //$NON-NLS-1$
        sb.append("buttons[i+1].className = \"separator_pressed\";\n"); //$NON-NLS-1$
        // Only the previously pressed tab is reset. Other cells keep their class.
        sb.append("} else if (buttons[i].className == \"pressed\") {\n"); //$NON-NLS-1$
        sb.append("buttons[i].className = \"tab\";\n"); //$NON-NLS-1$
        sb.append("if (i > 0)\n"); //$NON-NLS-1$
        // The i-2 and i+2 checks keep a separator pressed when it also borders the new tab. Take
        // showTab('toc') after 'bookmarks': cell 0 is pressed first and marks cell 1. When cell 2
        // is reset, it then leaves cell 1 as separator_pressed instead of undoing it.
        sb.append("if (i > 1 && buttons[i-2].id == tab)\n"); //$NON-NLS-1$
        sb.append("buttons[i-1].className = \"separator_pressed\";\n"); //$NON-NLS-1$
        sb.append("else\n"); //$NON-NLS-1$
        sb.append("buttons[i-1].className = \"separator\";\n"); //$NON-NLS-1$
        sb.append("if (i<buttons.length-1)\n"); //$NON-NLS-1$
        sb.append("if (i<buttons.length-2 && buttons[i+2].id == tab)\n"); //$NON-NLS-1$
        sb.append("buttons[i+1].className = \"separator_pressed\";\n"); //$NON-NLS-1$
        sb.append("else\n"); //$NON-NLS-1$
        sb.append("buttons[i+1].className = \"separator\";\n"); //$NON-NLS-1$
        sb.append("}\n"); //$NON-NLS-1$
        sb.append("}\n"); //$NON-NLS-1$
        sb.append("}\n"); //$NON-NLS-1$

        sb.append("</script>\n");       //$NON-NLS-1$
        sb.append("</head>\n");       //$NON-NLS-1$
        sb.append("<body class=\"tabs\">\n");       //$NON-NLS-1$

		sb.append("<table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"100%\" height=\"100%\" valign=\"middle\">");  //$NON-NLS-1$
		sb.append("<tr>");  //$NON-NLS-1$
		// showTab finds this cell by its id, so showTab('toc') presses it.
		sb.append("<td  title=\"").append(tocString).append("\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" align=\"center\"");  //$NON-NLS-1$
		sb.append(" valign=\"middle\"");  //$NON-NLS-1$
		sb.append(" class=\"tab\"");  //$NON-NLS-1$
		sb.append(" id=\"toc\"");  //$NON-NLS-1$
		sb.append(" onclick=\"parent.showView('toc')\"");  //$NON-NLS-1$
		sb.append(" onmouseover=\"window.status='").append(tocString).append("';return true;\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" onmouseout=\"window.status='';\">");  //$NON-NLS-1$
		// Returning false cancels the link's own navigation. The click still bubbles to the td,
		// whose onclick calls showView.
		sb.append("<a href='javascript:parent.showView(\"toc\");'");  //$NON-NLS-1$
		sb.append(" onclick='this.blur();return false;'");  //$NON-NLS-1$
		sb.append(" onmouseover=\"window.status='").append(tocString).append("';return true;\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" onmouseout=\"window.status='';\"");  //$NON-NLS-1$
		sb.append(" id=\"linktoc\">");  //$NON-NLS-1$
		sb.append("<img alt=\"").append(tocString).append("\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" title=\"").append(tocString).append("\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" src=\"images/e_contents_view.gif\"");  //$NON-NLS-1$
		sb.append(" id=\"imgtoc\"");  //$NON-NLS-1$
		sb.append(" height=\"16\">");  //$NON-NLS-1$
		sb.append("</a>");  //$NON-NLS-1$
		sb.append("</td>");  //$NON-NLS-1$
		// This separator must stay between the two tabs, because showTab restyles the neighbours
		// of a tab by index.
		sb.append("<td width=\"1px\" class=\"separator\"></td>");  //$NON-NLS-1$
		sb.append("<td  title=\"").append(bookmarkString).append("\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" align=\"center\"");  //$NON-NLS-1$
		sb.append(" valign=\"middle\"");  //$NON-NLS-1$
		sb.append(" class=\"tab\"");  //$NON-NLS-1$
		sb.append(" id=\"bookmarks\"");  //$NON-NLS-1$
		sb.append(" onclick=\"parent.showView('bookmarks')\"");  //$NON-NLS-1$
		sb.append(" onmouseover=\"window.status='").append(bookmarkString).append("';return true;\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" onmouseout=\"window.status='';\">");  //$NON-NLS-1$
		sb.append("<a href='javascript:parent.showView(\"bookmarks\");'");  //$NON-NLS-1$
		sb.append(" onclick='this.blur();return false;'");  //$NON-NLS-1$
		sb.append(" onmouseover=\"window.status='").append(bookmarkString).append("';return true;\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" onmouseout=\"window.status='';\"");  //$NON-NLS-1$
		sb.append(" id=\"linkbookmarks\">");  //$NON-NLS-1$
		sb.append("<img alt=\"").append(bookmarkString).append("\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" title=\"").append(bookmarkString).append("\"");  //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(" src=\"images/e_bookmarks_view.gif\"");  //$NON-NLS-1$
		sb.append(" id=\"imgbookmarks\"");  //$NON-NLS-1$
		sb.append(" height=\"16\">");  //$NON-NLS-1$
		sb.append("</a>");  //$NON-NLS-1$
		sb.append("</td>");  //$NON-NLS-1$
		sb.append("</tr>");  //$NON-NLS-1$
		sb.append("</table>");  //$NON-NLS-1$

        sb.append("</html>\n"); //$NON-NLS-1$
    
        // The writer is taken only after the content type is set, so it writes UTF-8.
        PrintWriter out = response.getWriter();
        out.println(sb.toString());
    }
}
