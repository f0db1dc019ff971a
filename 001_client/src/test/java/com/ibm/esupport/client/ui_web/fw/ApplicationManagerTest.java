/*
 * Runs the web app under src/main/webapp end to end. Each test copies the app into a temporary
 * folder and may rewrite or delete one of its configuration files. It then deploys the copy in an
 * embedded Jetty server on a loopback port, sends GET requests, and reads back the HTML log the
 * app wrote into the folder named by esc.log_dir. copyWebapp must run before edit and deploy,
 * because both resolve paths against the webapp field it sets. deploy stores the bound port and
 * the first response status in fields that the callback and the assertions read afterwards.
 */
package com.ibm.esupport.client.ui_web.fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.esupport.client.search.MultiSearchContext;
import com.ibm.esupport.client.search.proxy.eclipse.EclipseSearchRobot;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.eclipse.jetty.ee8.webapp.WebAppContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Deploys a copy of the web app in Jetty on 127.0.0.1 and reads its HTML log. */
public class ApplicationManagerTest {
  /**
   * Each test gets a fresh root. newFolder fails on a name it has already created, so a test may
   * call copyWebapp and deploy only once each.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private Path webapp;
  /**
   * Set by deploy after the connector binds; the callback and the expected log lines build URLs
   * and messages from it.
   */
  private int port;
  /**
   * Holds only the first request's status and stays 0 when deploy sends no request.
   */
  private int firstStatus;

  private Path copyWebapp() throws Exception {
    webapp = tmp.newFolder("webapp").toPath();
    Path source = Paths.get("src/main/webapp");
    // Files.walk also yields directories, so only regular files are copied and their parent
    // directories are created on demand; the try block closes the walk's stream.
    try (Stream<Path> files = Files.walk(source)) {
      // The cast lets a plain for loop call Files.copy, whose checked IOException a forEach lambda
      // could not throw.
      for (Path p : (Iterable<Path>) files::iterator)
        if (Files.isRegularFile(p)) {
          // Keeps the path below the source root, so src/main/webapp/conf/products.xml lands at
          // webapp/conf/products.xml.
          Path target = webapp.resolve(source.relativize(p));
          Files.createDirectories(target.getParent());
          Files.copy(p, target);
        }
    }
    return webapp;
  }

  private void edit(String file, String from, String to) throws Exception {
    Path p = webapp.resolve(file);
    // String.replace changes every occurrence of from, and the file is left unchanged when from
    // does not occur.
    Files.write(p, new String(Files.readAllBytes(p), "UTF-8").replace(from, to).getBytes("UTF-8"));
  }

  /** Starts the web app, sends the requests under /esc/search/, stops it; returns the log. */
  private String deploy(int requests, Runnable whileRunning) throws Exception {
    File logDir = tmp.newFolder("logs");
    // Set before server.start so the app sees it during init; the finally block clears it so it
    // does not leak into the next test.
    System.setProperty("esc.log_dir", logDir.getPath());
    Server server = new Server();
    ServerConnector connector = new ServerConnector(server);
    connector.setHost("127.0.0.1");
    server.addConnector(connector);
    WebAppContext context = new WebAppContext(webapp.toString(), "/esc");
    // Parent-first loading makes the test and the web app share one ApplicationManager class, so
    // getDefault in the callback sees the state the app set up.
    context.setParentLoaderPriority(true);
    server.setHandler(context);
    server.start();
    try {
      // No port was set on the connector, so it binds port 0 and the OS picks a free one; the real
      // number is known only after start.
      port = connector.getLocalPort();
      for (int i = 0; i < requests; i++) {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/esc/search/").openConnection();
        // getResponseCode sends the request and returns error statuses instead of throwing, so a
        // failing component still yields a status.
        int status = c.getResponseCode();
        if (i == 0) firstStatus = status;
        c.disconnect();
      }
      // Runs while the server is still up, so the assertions can read live app state; if it
      // throws, finally still stops the server and the log is not read.
      whileRunning.run();
    } finally {
      server.stop();
      System.clearProperty("esc.log_dir");
    }
    return new String(Files.readAllBytes(new File(logDir, "esc_0.log").toPath()), "UTF-8");
  }

  private static int count(String text, String part) {
    // Limit -1 keeps trailing empty pieces, so a match at the very end is counted: "a|b|" split on
    // "|" gives 3 pieces, 2 matches. Pattern.quote makes part literal.
    return text.split(Pattern.quote(part), -1).length - 1;
  }

  @Test
  public void startsSearchComponentAndConfiguresHelpRobotOnFirstRequest() throws Exception {
    copyWebapp();
    String log = deploy(2, () -> {
      ApplicationManager am = ApplicationManager.getDefault();
      assertEquals(am, am.getServletContext().getAttribute(ApplicationManager.APP_MGR_KEY));
      assertEquals(webapp.resolve("conf").toFile(), new File(System.getProperty(ApplicationManager.ESC_CONFIG_PATH_KEY)));
      assertEquals(2, am.getProductRegistry().length);
      // getSearchRobot can throw checked exceptions, which a Runnable cannot, so they are rethrown
      // as AssertionError.
      try {
        EclipseSearchRobot help = (EclipseSearchRobot) MultiSearchContext.getDefault().getSearchRobot("help");
        assertEquals("http://127.0.0.1:" + port + "/help/search", help.getServiceUrl());
      } catch (Exception e) {
        throw new AssertionError(e);
      }
      LogRecord rec = new LogRecord(Level.INFO, "<b>&");
      // A fixed local 14:30 lets the assertion below find the formatted time " 14:30:00 " in the
      // log.
      rec.setMillis(LocalDate.now().atTime(LocalTime.of(14, 30)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
      am.getLogger().log(rec);
    });
    assertTrue(log, log.startsWith("<HTML><HEAD>"));
    assertTrue(log, log.contains("|INFO|com.ibm.esupport.client|web app init complete."));
    assertTrue(log, log.contains("|FINE|com.ibm.esupport.client.search|Search robot 'help' created"));
    // Two requests are sent but the robot line must appear exactly once, so configuration happens
    // only on the first request.
    assertEquals(log, 1, count(log, "[notifyFirstRequest] Configuring 'help' robot for server address - 127.0.0.1:" + port + "\n"));
    assertTrue(log, log.contains(" 14:30:00 "));
    // The message "<b>&" must appear HTML-escaped.
    assertTrue(log, log.contains("|&lt;b&gt;&amp;\n"));
  }

  @Test
  public void missingExtensionClassIsSkipped() throws Exception {
    copyWebapp();
    // Inserts an extension whose class cannot be loaded ahead of every existing escExtension
    // element.
    edit("conf/esc-cfg.xml", "<escExtension", "<escExtension path=\"/missing\" startupClassName=\"com.example.Missing\"/>\n  <escExtension");
    String log = deploy(0, () -> { });
    assertTrue(log, log.contains("|<b>SEVERE</b>|com.ibm.esupport.client|java.lang.ClassNotFoundException: com.example.Missing"));
    int robot = log.indexOf("Search robot 'help' created");
    // The help robot is still created before init completes, so one bad extension does not stop
    // the rest of startup.
    assertTrue(log, robot >= 0 && robot < log.indexOf("web app init complete."));
  }

  @Test
  public void missingProductListIsReportedOnFirstRequest() throws Exception {
    Files.delete(copyWebapp().resolve("conf/products.xml"));
    String log = deploy(1, () -> { });
    assertTrue(log, log.contains("|<b>SEVERE</b>|com.ibm.esupport.client|MultiSearchStartup: Product Registry is not initialized."));
  }

  @Test
  public void malformedServiceUrlIsReportedWithItsTrace() throws Exception {
    copyWebapp();
    edit("search/conf/services.xml", "http://localhost:0/help/search", "not a url");
    String log = deploy(1, () -> { });
    // Trace lines appear joined by &#10;, with a tab before each "at" frame.
    assertTrue(log, Pattern.compile("\\|Exception in SearchAction\\.java&#10;java\\.net\\.MalformedURLException[^\n]*&#10;\tat ").matcher(log).find());
  }

  @Test
  public void missingServicesFileFailsTheComponentOnly() throws Exception {
    Files.delete(copyWebapp().resolve("search/conf/services.xml"));
    String log = deploy(1, () -> { });
    assertTrue(log, log.contains("|Component startup failed: [/search] java.io.IOException: Cannot load "));
    assertTrue(log, log.contains("web app init complete."));
    // The component failure must not turn the request into a 5xx; a status above 0 also shows a
    // request was answered.
    assertTrue("status " + firstStatus, firstStatus > 0 && firstStatus < 500);
  }
}
