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

public class GalleryTabs extends HttpServlet implements GalleryConstants
{
  /**
   * GET and POST build the same page.
   */
  protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
  {
      processRequest(req, resp);
  }

  protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
  {
      processRequest(req, resp);
  }

  private void processRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException
  {
    LayoutData info = new LayoutData(req, resp);

    WebappPreferences prefs = info.getPrefs();
    String bookmarkString = WebappResources.getString("TAB_BTN_BOOKMARKS"); //Bookmarks
    String tocString = WebappResources.getString("TAB_BTN_CONTENTS");                //Contents


    // The charset has to be set before getWriter is called, or the writer will not encode as
    // UTF-8.
    resp.setContentType("text/html;charset=UTF-8");
    StringBuffer b = new StringBuffer();
    b.append("<html class=\"tabs\">\n");
    b.append("<head>\n");
    b.append("<style type=\"text/css\">\n");
    b.append("BODY {\n");
    b.append("margin:0px;\n");
    b.append("padding:0px;\n");
    b.append("background:"+ prefs.getToolbarBackground() +";\n");
    b.append("height:100%;\n");
    b.append("}\n");
    b.append(".tab {\n");
    b.append("font-size:5px;\n");
    b.append("margin:0px;\n");
    b.append("padding:0px;\n");
    b.append("border-top:1px solid ThreeDShadow;\n");
    b.append("border-bottom:1px solid ThreeDShadow;\n");
    b.append("cursor:default;\n");
    b.append("}\n");
    b.append(".pressed {\n");
    b.append("font-size:5px;\n");
    b.append("margin:0px;\n");
    b.append("padding:0px;\n");
    b.append("cursor:default;\n");
    // The pressed tab and its top border take the view background, so the pressed tab reads as
    // joined to the view below it.
    b.append("background-color:"+ prefs.getViewBackground() +";\n");
    b.append("border-top:1px solid "+ prefs.getViewBackground() +";\n");
    b.append("border-bottom:1px solid ThreeDShadow;\n");
    b.append("}\n");
    b.append(".separator {\n");
    b.append("height:100%;\n");
    b.append("background-color:ThreeDShadow;\n");
    b.append("border-bottom:1px solid "+ prefs.getToolbarBackground() +";\n");
    b.append("}\n");
    b.append(".separator_pressed {\n");
    b.append("height:100%;\n");
    b.append("background-color:ThreeDShadow;\n");
    b.append("border-top:1px solid "+ prefs.getViewBackground() +";\n");
    b.append("border-bottom:1px solid "+ prefs.getToolbarBackground() +";\n");
    b.append("}\n");
    b.append("A {\n");
    b.append("text-decoration:none;\n");
    b.append("vertical-align:middle;\n");
    b.append("height:16px;\n");
    b.append("width:16px;\n");
    b.append("writing-mode:tb-rl;\n");
    b.append("}\n");
    b.append("IMG {\n");
    b.append("border:0px;\n");
    b.append("margin:0px;\n");
    b.append("padding:0px;\n");
    b.append("height:16px;\n");
    b.append("width:16px;\n");
    b.append("}\n");
    b.append("</style>\n");
    b.append("<script language=\"JavaScript\">\n");
    // An empty start value means the first call always runs. Repeat calls for the already pressed
    // tab return at once.
    b.append("var lastTab = \"\";\n");
    b.append("function showTab(tab)\n");
    b.append("{\n");
    b.append("if (tab == lastTab)\n");
    b.append("return;\n");
    b.append("\n");
    b.append("lastTab = tab;\n");
    b.append("\n");
    b.append("// show the appropriate pressed tab\n");
    // The script assumes the only TD cells in the page are tab, separator, tab, in that order, so
    // a tab's neighbours at i-1 and i+1 are always separators. Adding or reordering cells breaks
    // the index arithmetic below.
    b.append("var buttons = document.body.getElementsByTagName(\"TD\");\n");
    b.append("for (var i=0; i<buttons.length; i++)\n");
    b.append("{\n");
    // The separator cell has no id, so it never matches a tab name and only ever has its class set
    // through a neighbouring tab.
    b.append("if (buttons[i].id == tab) {\n");
    b.append("buttons[i].className = \"pressed\";\n");
    b.append("if (i > 0)\n");
    b.append("buttons[i-1].className = \"separator_pressed\";\n");
    b.append("if (i<buttons.length-1)\n");
    b.append("buttons[i+1].className = \"separator_pressed\";\n");
    b.append("} else if (buttons[i].className == \"pressed\") {\n");
    b.append("buttons[i].className = \"tab\";\n");
    b.append("if (i > 0)\n");
    // The emitted script has no braces, so each else binds to the nearest if. A separator between
    // the old and the new pressed tab stays pressed, whichever side of the other the new tab sits.
    b.append("if (i > 1 && buttons[i-2].id == tab)\n");
    b.append("buttons[i-1].className = \"separator_pressed\";\n");
    b.append("else\n");
    b.append("buttons[i-1].className = \"separator\";\n");
    b.append("if (i<buttons.length-1)\n");
    b.append("if (i<buttons.length-2 && buttons[i+2].id == tab)\n");
    b.append("buttons[i+1].className = \"separator_pressed\";\n");
    b.append("else\n");
    b.append("buttons[i+1].className = \"separator\";\n");
    b.append("}\n");
    b.append("}\n");
    b.append("}\n");
    b.append("</script>\n");
    b.append("</head>\n");
    b.append("<body class=\"tabs\">\n");
    b.append("<table cellspacing=\"0\" cellpadding=\"0\" border=\"0\" width=\"100%\" height=\"100%\" valign=\"middle\">");
    b.append("<tr>");
    // The title, status text and alt text all use the same localized label.
    b.append("<td " + " title=\"" + tocString + "\"");
    b.append(" align=\"center\"");
    b.append(" valign=\"middle\"");
    b.append(" class=\"tab\"");
    // This id must equal the name passed to parent.showView, because showTab compares it against
    // the same name to mark the pressed cell.
    b.append(" id=\"toc\"");
    b.append(" onclick=\"parent.showView('toc')\"");
    b.append(" onmouseover=\"window.status='" + tocString + "';return true;\"");
    b.append(" onmouseout=\"window.status='';\">");
    b.append("<a href='javascript:parent.showView(\"toc\");'");
    b.append(" onclick='this.blur();return false;'");
    b.append(" onmouseover=\"window.status='" + tocString + "';return true;\"");
    b.append(" onmouseout=\"window.status='';\"");
    b.append("id=\"linktoc\">");
    b.append("<img alt=\"" + tocString + "\"");
    b.append(" title=\"" + tocString + "\"");
    b.append(" src=\"images/e_contents_view.gif\"");
    b.append(" id=\"imgtoc\"");
    b.append(" height=\"16\">");
    b.append("</a>");
    b.append("</td>");
    b.append("<td width=\"1px\" class=\"separator\"></td>");
    b.append("<td " + " title=\"" + bookmarkString + "\"");
    b.append(" align=\"center\"");
    b.append(" valign=\"middle\"");
    b.append(" class=\"tab\"");
    b.append(" id=\"bookmarks\"");
    b.append(" onclick=\"parent.showView('bookmarks')\"");
    b.append(" onmouseover=\"window.status='" + bookmarkString + "';return true;\"");
    b.append(" onmouseout=\"window.status='';\">");
    b.append("<a href='javascript:parent.showView(\"bookmarks\");'");
    b.append(" onclick='this.blur();return false;'");
    b.append(" onmouseover=\"window.status='" + bookmarkString + "';return true;\"");
    b.append(" onmouseout=\"window.status='';\"");
    b.append(" id=\"linkbookmarks\">");
    b.append("<img alt=\"" + bookmarkString + "\"");
    b.append(" title=\"" + bookmarkString + "\"");
    b.append(" src=\"images/e_bookmarks_view.gif\"");
    b.append(" id=\"imgbookmarks\"");
    b.append(" height=\"16\">");
    b.append("</a>");
    b.append("</td>");
    b.append("</tr>");
    b.append("</table>");
    b.append("</html>\n");

    String tabs = b.toString();
    PrintWriter writer = resp.getWriter();
    writer.println(tabs);
  }
}
