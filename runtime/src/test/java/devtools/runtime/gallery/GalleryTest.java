/*
 * Starts the runtime, waits up to 20 s for an OSGi HttpService to be registered, and builds the
 * base URL from its http.port property. Each test sends GET requests to SampleGallery paths and
 * checks status codes and page content. A default CookieManager carries the session between
 * requests, which the navigator test needs for its selection. The live-help test names
 * RecordingAction by class and waits for the system property it sets.
 */
package devtools.runtime.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.ServiceReference;

import devtools.runtime.EclipseRuntime;

/** The samples gallery pages as the runtime's HTTP service serves them. */
public class GalleryTest {
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		EclipseRuntime.start();
		// HttpURLConnection sends stored cookies back only with a default CookieHandler. Without
		// it, each request would open a new session and the navigator would forget its selection.
		CookieHandler.setDefault(new CookieManager());
		ServiceReference<?>[] http = null;
		// Polls every 100 ms. If no service appears within 20 s, http stays null and the next line
		// fails with a NullPointerException.
		for (long deadline = System.currentTimeMillis() + 20_000; http == null && System.currentTimeMillis() < deadline; Thread.sleep(100))
			http = EclipseRuntime.context().getAllServiceReferences("org.osgi.service.http.HttpService", null);
		base = "http://127.0.0.1:" + http[0].getProperty("http.port");
	}

	@AfterClass
	public static void stop() throws Exception {
		EclipseRuntime.stop();
	}

	/**
	 * The status is asserted before the body is read, so a mismatch reports the path. The body is
	 * decoded as UTF-8.
	 */
	private static String get(String path, int status) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
		assertEquals(path, status, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void navigatorKeepsTheSelectionOfItsSession() throws IOException {
		String page = get("/SampleGallery/GalleryNavigatorContainer", 200);
		assertTrue(page, page.contains(">Hello world</a>") && page.contains(">A servlet</a>"));
		assertFalse(page.contains("class=\"selected\""));
		// The selection is set by sample id first, then by the sample's full URL, which must
		// replace the servlet selection kept in the session.
		page = get("/SampleGallery/GalleryNavigatorContainer?sample=servlet", 200);
		assertTrue(page, page.contains("<li id=\"servlet\" class=\"selected\">"));
		page = get("/SampleGallery/GalleryNavigatorContainer?sampleurl=" + base + "/SampleGallery/samples/helloworld.html", 200);
		assertTrue(page, page.contains("<li id=\"helloworld\" class=\"selected\">"));
		assertFalse(page, page.contains("<li id=\"servlet\" class=\"selected\">"));
		// An unknown sample id leaves no item marked as selected.
		page = get("/SampleGallery/GalleryNavigatorContainer?sample=nosuch", 200);
		assertFalse(page, page.contains("class=\"selected\""));
	}

	@Test
	public void tabsToolbarsAndFrameset() throws IOException {
		String tabs = get("/SampleGallery/GalleryTabs", 200);
		assertTrue(tabs, tabs.contains("title=\"Contents\"") && tabs.contains("title=\"Bookmarks\""));
		assertTrue(tabs, tabs.contains("onclick=\"parent.showView('bookmarks')\"") && tabs.contains(" id=\"linktoc\">"));
		get("/SampleGallery/images/e_contents_view.gif", 200);
		assertTrue(get("/SampleGallery/GalleryNavigatorToolbar", 200).contains("Gallery Navigator"));
		assertTrue(get("/SampleGallery/GalleryContentToolbar", 200).contains("Gallery Content"));
		assertTrue(get("/SampleGallery/BookmarkNavigatorToolbar", 200).contains("Bookmark Navigator"));
		assertTrue(get("/SampleGallery/gallery.html", 200).contains("function showView(view)"));
	}

	@Test
	public void liveHelpActionRuns() throws Exception {
		get("/SampleGallery/GalleryServlet?pluginID=devtools.runtime.tests&class=" + RecordingAction.class.getName() + "&arg=hello", 204);
		// The action may run after the 204 response has arrived, so the property is polled every
		// 50 ms for up to 10 s.
		for (long deadline = System.currentTimeMillis() + 10_000; System.getProperty("gallery.action") == null
				&& System.currentTimeMillis() < deadline;)
			Thread.sleep(50);
		assertEquals("hello", System.getProperty("gallery.action"));
	}

	@Test
	public void liveHelpErrorsShowTheirMessage() throws IOException {
		// Each bad request still returns 200 with its message. The checks run in order: no
		// pluginID, no class, a plug-in that is not installed, and a class that cannot be loaded,
		// whose page also names ClassNotFoundException.
		assertTrue(get("/SampleGallery/GalleryServlet", 200).contains("The request names no plug-in (parameter pluginID)."));
		assertTrue(get("/SampleGallery/GalleryServlet?pluginID=org.eclipse.help", 200).contains("The request names no class"));
		assertTrue(get("/SampleGallery/GalleryServlet?pluginID=no.such.plugin&class=x.Y", 200)
				.contains("The plug-in no.such.plugin is not installed."));
		String page = get("/SampleGallery/GalleryServlet?pluginID=org.eclipse.help&class=x.Y", 200);
		assertTrue(page, page.contains("The class x.Y could not be loaded.") && page.contains("ClassNotFoundException"));
	}
}
