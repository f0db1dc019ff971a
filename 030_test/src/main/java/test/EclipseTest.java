/*
 * Drives a fixed sequence of 36 HTTP GET requests against two hosts as a JUnit 3 test, with each
 * request built and sent by its own test method. suite() sets the run order: a root suite holds
 * one repeated loop suite, and that loop holds six page suites, each repeated once and listing its
 * request methods by name. Each request method fills a fresh HttpRequest with its target, page
 * bookkeeping and a set of browser-style headers, then passes it to executeRequest. executeRequest
 * lazily creates static per-user arrays of cookie caches and executors, applies and stores cookies
 * around the send, and turns the response code into a pass, a failure or an error. calcThinkTime
 * randomly varies the think time that four of the requests set.
 */
package test;

import java.util.Random;

import junit.extensions.RepeatedTest;
import junit.framework.Assert;
import junit.framework.Test;

import org.eclipse.hyades.test.common.junit.DefaultTestArbiter;
import org.eclipse.hyades.test.common.junit.HyadesTestCase;
import org.eclipse.hyades.test.common.junit.HyadesTestSuite;
import org.eclipse.hyades.test.http.runner.HttpCookieCache;
import org.eclipse.hyades.test.http.runner.HttpExecutor;
import org.eclipse.hyades.test.http.runner.HttpHeader;
import org.eclipse.hyades.test.http.runner.HttpRequest;
import org.eclipse.hyades.test.http.runner.HttpResponse;
import org.eclipse.hyades.test.http.runner.internal.util.HttpTestUtil;

/**
 * Each instance runs one of the request methods, chosen by the name given to the constructor. An
 * instance keeps nothing between tests except its own rand, so anything that must outlive a single
 * request lives in the two static arrays.
 */
public class EclipseTest
extends HyadesTestCase {

  /**
   * The name must equal one of the public no-argument methods below, because JUnit 3 finds the
   * method to run by this name. Renaming a method without changing its string in suite() still
   * compiles but fails when that test runs.
   */
  public EclipseTest(String name) {
    super(name);
  }

  /**
   * One cookie cache per simulated user, indexed by the number HttpTestUtil.getCurrentUser
   * returns. It stays null until initializeTest builds it and is never reset afterwards, so
   * cookies carry across every request, loop iteration and test method run in the same class
   * loader.
   */
  protected static HttpCookieCache[] m_httpCookieCache = null;
  /**
   * One executor per simulated user, at the same index as the matching cookie cache. When
   * initializeTest builds both arrays in the same call, both get the same length nTotal.
   */
  protected static HttpExecutor[] m_httpExecutor = null;

  /**
   * Tests are added in order c1 to c36, grouped by page: 19, 2, 2, 1, 5 and 7 requests, which
   * makes 36. With every repeat count at 1, one run of the returned suite executes each request
   * method once.
   */
  public static Test suite() {

    // Root suite handed back to the runner. It is the only suite that gets an arbiter; none of the
    // inner suites calls setArbiter.
    HyadesTestSuite eclipsetest = new HyadesTestSuite("eclipseTest");
    // setArbiter returns the suite, so setId can be chained onto it. The id strings here and below
    // are only passed in; nothing in this class reads them back.
    eclipsetest.setArbiter(DefaultTestArbiter.INSTANCE).
        setId("D49BB09BA38EA928BA0A1F50B5A011D8");
    {
      // Outer loop: because loop1 is wrapped in a RepeatedTest, the whole six-page sequence runs
      // loopIterations times. For example, 3 would give 3 × 36 = 108 request tests, all sharing
      // the same static cookie caches and executors.
      HyadesTestSuite loop1 = new HyadesTestSuite("Loop 1");
      // With a count of 0, RepeatedTest runs nothing, and the JUnit RepeatedTest constructor
      // rejects a negative count.
      int loopIterations = 1;
      // The wrapper keeps a reference to loop1, not a copy. That is why the setId call and the
      // page suites added after this line still reach the suite that actually runs.
      eclipsetest.addTest(new RepeatedTest(loop1,
                                           loopIterations));
      loop1.setId("D49BB09BA38EA928BA0EB330B5A011D8");
      {
        // Page 1 suite: the 19 requests c1 to c19, each of which calls setPageNumber(1).
        HyadesTestSuite pagewww_eclipse_org_ = new HyadesTestSuite("Page www.eclipse.org/");
        // Repeats only this page. Raising it replays c1 to c19 back to back before page 2 starts,
        // without rerunning the outer loop.
        int iterations = 1;
        loop1.addTest(new RepeatedTest(pagewww_eclipse_org_,
                                       iterations));
        pagewww_eclipse_org_.setId("D49BB09BA38EA928BA2A2A70B5A011D8");

        // Each entry creates a test for the named method and chains setId and setTestInvocationId
        // on it. addTest receives the result of that chain.
        pagewww_eclipse_org_.addTest(new EclipseTest("c1getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA2A2A73B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA2BB112B5A011D8"));

        // c2 is the first request in the sequence that sets a think time.
        pagewww_eclipse_org_.addTest(new EclipseTest("c2getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA2D37BCB5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA2D37BFB5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c3getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA2D37D4B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA2D37D7B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c4getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA2D37ECB5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA2D37EFB5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c5getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA2D3804B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA2EE561B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c6getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA2EE576B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA306C01B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c7getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA306C16B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA31F2A0B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c8getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA31F2B5B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA337941B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c9getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA337956B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA337959B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c10getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA33796EB5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA337971B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c11getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA337986B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA3FAE41B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c12getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA3FAE56B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA42BB81B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c13getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA42BB96B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA444221B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c14getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA444236B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA45C8C1B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c15getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA45C8D6B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA538461B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c16getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA538476B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA550B01B5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c17getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA5691ACB5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA5691AFB5A011D8"));

        pagewww_eclipse_org_.addTest(new EclipseTest("c18getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA5691C4B5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA5691C7B5A011D8"));

        // c19 closes page 1; it is the only test in this suite whose request uses page order 3.
        pagewww_eclipse_org_.addTest(new EclipseTest("c19getwww_eclipse_org").
                                     setId("D49BB09BA38EA928BA5691DCB5A011D8").
                                     setTestInvocationId(
                                         "D49BB09BA38EA928BA581841B5A011D8"));
      }
      {
        // Page 2 suite, holding c20 and c21. The title is a label only; the paths actually fetched
        // are the ones set inside those two methods.
        HyadesTestSuite pagewww_eclipse_org_projects_images_c_gif = new HyadesTestSuite(
            "Page www.eclipse.org/projects/images/c.gif");
        // Each page block declares its own iterations inside its own braces, so the same name can
        // be reused without clashing.
        int iterations = 1;
        loop1.addTest(new RepeatedTest(pagewww_eclipse_org_projects_images_c_gif,
                                       iterations));
        pagewww_eclipse_org_projects_images_c_gif.setId(
            "D49BB09BA38EA928BA581856B5A011D8");

        pagewww_eclipse_org_projects_images_c_gif.addTest(new EclipseTest(
            "c20getwww_eclipse_org").
            setId("D49BB09BA38EA928BA599EE0B5A011D8").
            setTestInvocationId("D49BB09BA38EA928BA599EE3B5A011D8"));

        pagewww_eclipse_org_projects_images_c_gif.addTest(new EclipseTest(
            "c21getwww_eclipse_org").
            setId("D49BB09BA38EA928BA599EF6B5A011D8").
            setTestInvocationId("D49BB09BA38EA928BA599EF9B5A011D8"));
      }
      {
        // Page 3 suite: c22 and c23 request the same path, first without and then with a trailing
        // slash.
        HyadesTestSuite pagewww_eclipse_org_hyades = new HyadesTestSuite(
             "Page www.eclipse.org/hyades");
        int iterations = 1;
        loop1.addTest(new RepeatedTest(pagewww_eclipse_org_hyades,
                                       iterations));
        pagewww_eclipse_org_hyades.setId("D49BB09BA38EA928BA5B2580B5A011D8");

        pagewww_eclipse_org_hyades.addTest(new EclipseTest(
            "c22getwww_eclipse_org").
            setId("D49BB09BA38EA928BA5B2583B5A011D8").
            setTestInvocationId("D49BB09BA38EA928BA5E32C1B5A011D8"));

        pagewww_eclipse_org_hyades.addTest(new EclipseTest(
            "c23getwww_eclipse_org").
            setId("D49BB09BA38EA928BA5FB961B5A011D8").
            setTestInvocationId("D49BB09BA38EA928BA5FB964B5A011D8"));
      }
      {
        // Page 4 reuses the title and variable name of page 2, which is legal because each block
        // is its own scope. It is still a separate suite object with its own id, and it holds only
        // c24.
        HyadesTestSuite pagewww_eclipse_org_projects_images_c_gif = new HyadesTestSuite(
            "Page www.eclipse.org/projects/images/c.gif");
        int iterations = 1;
        loop1.addTest(new RepeatedTest(pagewww_eclipse_org_projects_images_c_gif,
                                       iterations));
        pagewww_eclipse_org_projects_images_c_gif.setId(
            "D49BB09BA38EA928BA5FB979B5A011D8");

        pagewww_eclipse_org_projects_images_c_gif.addTest(new EclipseTest(
            "c24getwww_eclipse_org").
            setId("D49BB09BA38EA928BA5FB97CB5A011D8").
            setTestInvocationId("D49BB09BA38EA928BA5FB97FB5A011D8"));
      }
      {
        // Page 5 suite moves to the second host: c25 fetches the page and c26 to c29 fetch
        // resources that name it as Referer.
        HyadesTestSuite pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_main_html = new
            HyadesTestSuite(
                "Page dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
        int iterations = 1;
        loop1.addTest(new RepeatedTest(
            pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_main_html,
            iterations));
        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_main_html.
            setId("D49BB09BA38EA928BA614012B5A011D8");

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_main_html.
            addTest(new EclipseTest("c25getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA614015B5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA62C6A1B5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_main_html.
            addTest(new EclipseTest("c26getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA62C6B4B5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA644D41B5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_main_html.
            addTest(new EclipseTest("c27getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA644D54B5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA644D57B5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_main_html.
            addTest(new EclipseTest("c28getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA644D6AB5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA65D3E1B5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_main_html.
            addTest(new EclipseTest("c29getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA65D3F4B5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA675A80B5A011D8"));
      }
      {
        // Page 6 suite, the last block: c30 fetches the download page and c31 to c36 fetch what
        // follows it. A new page would need a block like this one plus request methods carrying
        // the next page number.
        HyadesTestSuite pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html = new
            HyadesTestSuite(
                "Page dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/downloads/download.html");
        int iterations = 1;
        loop1.addTest(new RepeatedTest(
            pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html,
            iterations));
        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html.
            setId("D49BB09BA38EA928BA675A93B5A011D8");

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html.
            addTest(new EclipseTest("c30getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA675A96B5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA68E121B5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html.
            addTest(new EclipseTest("c31getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA68E134B5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA6A67C1B5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html.
            addTest(new EclipseTest("c32getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA6A67D6B5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA6A67D9B5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html.
            addTest(new EclipseTest("c33getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA6BEE6EB5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA6BEE71B5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html.
            addTest(new EclipseTest("c34getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA6BEE84B5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA6BEE87B5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html.
            addTest(new EclipseTest("c35getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA6D750BB5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA6D750EB5A011D8"));

        pagedev_eclipse_org_viewcvs_indextools_cgi__checkout__hyades_home_downloads_download_html.
            addTest(new EclipseTest("c36getdev_eclipse_org").
                    setId("D49BB09BA38EA928BA6D7521B5A011D8").
                    setTestInvocationId("D49BB09BA38EA928BA6D7524B5A011D8"));
      }
    }
    // Returned as the plain Test interface, which is the shape JUnit 3 runners expect from a
    // static suite() method.
    return eclipsetest;
  }

  /**
   * Empty: there is no per-test setup, since each request is built inside its own method and
   * shared state is created lazily in executeRequest.
   */
  protected void setUp() throws Exception {}

  /**
   * Also empty: nothing is closed between tests, so the executors and cookie caches stay alive for
   * the next request.
   */
  protected void tearDown() throws Exception {}

  /**
   * Page 1, order 1: the root path. This is the first request of the run and the only one of the
   * 36 sent without a Referer header. When it runs first, it is also the call that makes
   * executeRequest run initializeTest.
   */
  public void c1getwww_eclipse_org() throws Exception {

    // A new request object is built on every call, so nothing carries over between iterations
    // except what the static arrays hold.
    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    // Version, host, port and path together form the target. Port 80 with setSecure(false) means
    // plain HTTP; the Host header added below is a separate string and must name the same host.
    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/");

    // Page bookkeeping is stored on the request: page 1 matches the suite this method is added to,
    // and order 1 marks it as that page's first request. executeRequest itself never reads these
    // values.
    request.setPageNumber(1);
    request.setPageOrder(1);

    request.setSecure(false);

    // Every header block starts with its own new HttpHeader, so no two addHeader calls receive the
    // same object.
    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    // If-Modified-Since together with If-None-Match makes this a conditional GET. Under HTTP, a
    // server whose copy still matches may answer 304 Not Modified with no body, and executeRequest
    // counts 304 as a pass because it is below 400.
    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Mon, 23 Jun 2003 23:19:51 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    // The entity tag keeps its surrounding double quotes, escaped in the Java literal, as HTTP
    // requires for entity tags.
    header.setValue("\"68012-3f5-b617b3c0\"");
    request.addHeader(header);

    // All 36 requests send this same User-Agent value.
    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    // The Host header is added by hand in addition to setHost. The two are independent strings, so
    // moving a request to another host means changing both.
    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    // Keep-Alive asks the server to hold the connection open. Each user keeps the same executor
    // object for all of its requests.
    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    // Sends the request and turns the response into a pass, a failure or an error, as described in
    // executeRequest.
    executeRequest(request);
  }

  /**
   * Page 1, order 2: the banner path, with the root page that c1 requested as Referer.
   */
  public void c2getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    // A base of 20 with 10 percent variation: delta = 10 × 20 / 100 = 2, nextInt(4) gives 0 to 3,
    // and subtracting 2 gives -2 to 1. The think time therefore lands between 18 and 21.
    request.setThinkTime(calcThinkTime(20, 10));

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/banner.html");

    request.setPageNumber(1);
    // c2 to c18 all use order 2, so the order value does not tell them apart. Their sequence comes
    // from the order of the addTest calls in suite().
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    // The Referer value is plain text; nothing checks it against what earlier responses actually
    // returned.
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Thu, 25 Oct 2001 23:32:16 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"6800a-4b2-3eaa4000\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the navigation page. Unlike c2, it sets no think time.
   */
  public void c3getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/home_nav.html");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    // Conditional headers like c1's, carrying this resource's own validator values.
    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Mon, 02 Feb 2004 22:34:58 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"68005-a8c-3207c880\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the stylesheet referenced from the navigation page that c3 fetched.
   */
  public void c4getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    // Same arguments as c2, so the same range of 18 to 21. Each call draws from this instance's
    // own Random, so the two values are drawn independently.
    request.setThinkTime(calcThinkTime(20, 10));

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/nav_style.css");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    // The Referer names the navigation page, the one c3 requested.
    header.setValue("http://www.eclipse.org/home_nav.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Mon, 06 May 2002 14:18:50 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"68006-47a-2ce4680\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the main content page, referred from the root. c10, c11 and c12 later name
   * this page as their Referer.
   */
  public void c5getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/main.html");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    // Conditional like the other page-1 requests; a 304 reply to it passes just as a 200 would.
    header.setValue("Wed, 02 Jun 2004 12:10:58 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"6801f-42be-953b1880\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the banner image, with the banner page fetched by c2 as Referer.
   */
  public void c6getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/EclipseBannerPic.jpg");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/banner.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Mon, 06 May 2002 14:18:45 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"98004-2cf3-281fb40\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the gradient image, referred from the navigation page. The same path is
   * requested again by c9, c20 and c24, each as a separate request with its own validators or
   * none.
   */
  public void c7getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/gradient.jpg");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/home_nav.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    // These validators differ from the ones c9 sends for the same path, so the server compares
    // each request against different values.
    header.setName("If-Modified-Since");
    header.setValue("Mon, 06 May 2002 14:18:52 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"98006-55-2eccb00\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: a small logo image, with the banner page as Referer.
   */
  public void c8getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/eclipse-org-simple-small.GIF");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/banner.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Thu, 25 Oct 2001 01:24:36 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"98008-389-b28f1d00\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the second request for the gradient path, this time with the banner page as
   * Referer and with conditional headers different from c7's.
   */
  public void c9getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/gradient.jpg");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/banner.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Mon, 06 May 2002 14:18:46 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"98012-1134-2913d80\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the default stylesheet, referred from the main page. c31 requests the same
   * path on the second host.
   */
  public void c10getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/default_style.css");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Fri, 06 Sep 2002 14:45:12 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"68004-5e8-b794ce00\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: an image referenced from the main page that c5 fetched.
   */
  public void c11getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/Idea.jpg");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Fri, 06 Sep 2002 14:45:15 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"98005-13ee-b7c294c0\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: an arrow image, the last of the three requests that name c5's page as
   * Referer.
   */
  public void c12getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/Adarrow.gif");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Thu, 25 Oct 2001 01:23:24 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"98003-359-ae447b00\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the projects index page, sent with the long Accept list like the other pages
   * and with the navigation page as Referer. c14 in turn uses this page as its Referer.
   */
  public void c13getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/projects/index.html");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/home_nav.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Wed, 05 Dec 2001 13:26:36 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    // Like every If-None-Match in this class, the tag is sent exactly as written; nothing here
    // derives it from an earlier response.
    header.setValue("\"854002-38d-90203b00\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the projects main page, referred from c13's page; c15 names this one as its
   * Referer.
   */
  public void c14getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/projects/main.html");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/projects/index.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Tue, 27 Apr 2004 19:41:13 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"854003-1544-ad29c840\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the tools index page, with c14's page as Referer. c16, c17 and c18 all name
   * this page as theirs.
   */
  public void c15getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/tools/index.html");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/projects/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Fri, 21 Nov 2003 00:43:59 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"878003-501-5f2c51c0\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the project banner page; c19 takes its Referer from here.
   */
  public void c16getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/eproject-banner.html");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/tools/index.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Fri, 13 Sep 2002 14:30:17 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"6800c-4a9-531fd040\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the tools navigation page; both c20 and c24 name it as Referer.
   */
  public void c17getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/tools/nav.html");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/tools/index.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Fri, 21 Nov 2003 00:43:59 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"878005-b43-5f2c51c0\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 2: the tools main page; c21, c22 and c23 name it as Referer.
   */
  public void c18getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/tools/main.html");

    request.setPageNumber(1);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/tools/index.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    // Same If-Modified-Since value as c15 and c17, but each of the three sends its own
    // If-None-Match.
    header.setValue("Fri, 21 Nov 2003 00:43:59 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"878004-2e6a-5f2c51c0\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 1, order 3: a project image referred from c16's banner page. This is the last request of
   * page 1; after it, loop1 moves on to the page 2 suite.
   */
  public void c19getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/eproject-simple.GIF");

    request.setPageNumber(1);
    // The only order 3 on page 1.
    request.setPageOrder(3);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/eproject-banner.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Thu, 25 Oct 2001 01:23:53 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"9800e-6d5-affefc40\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 2, order 1: the gradient image again, this time with no conditional headers. Without
   * validators there is nothing for the server to compare, so a 304 is not expected; a normal
   * reply is 200 with a body.
   */
  public void c20getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    // A base of 30: delta = 10 × 30 / 100 = 3, nextInt(6) gives 0 to 5, and subtracting 3 gives -3
    // to 2, so the think time is 27 to 32.
    request.setThinkTime(calcThinkTime(30, 10));

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/gradient.jpg");

    request.setPageNumber(2);
    // Order 1 opens page 2 and c21 closes it with order 3; no request on this page uses order 2.
    request.setPageOrder(1);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/tools/nav.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 2, order 3: a marker image referred from the tools main page that c18 fetched, sent as a
   * conditional request.
   */
  public void c21getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/new.gif");

    request.setPageNumber(2);
    request.setPageOrder(3);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/tools/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Wed, 19 Dec 2001 15:34:27 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"98016-aa-fb21a6c0\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 3, order 1: the path without a trailing slash and with no conditional headers. Any 3xx
   * answer still passes, because executeRequest fails only codes of 400 and above or 0 and below.
   */
  public void c22getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    // No trailing slash here; c23 requests the slashed form as a separate test.
    request.setAbsolutePath("/hyades");

    request.setPageNumber(3);
    request.setPageOrder(1);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/tools/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 3, order 3: the same path with a trailing slash. It is the only request whose conditional
   * headers are added after Connection rather than before User-Agent.
   */
  public void c23getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/hyades/");

    request.setPageNumber(3);
    request.setPageOrder(3);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/tools/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    // Under HTTP, the relative order of fields with different names does not matter, so this
    // position does not change the meaning of the request.
    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Fri, 14 Feb 2003 21:17:40 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"7b8002-555-f79a2500\"");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 4: the only request in its page, and an unconditional fetch of the gradient image with
   * the tools navigation page as Referer, like c20.
   */
  public void c24getwww_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("www.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/images/gradient.jpg");

    request.setPageNumber(4);
    // Page order 4 here, while every other request uses 1, 2 or 3; the value is passed on as
    // given.
    request.setPageOrder(4);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/tools/nav.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("www.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 5, order 1: the first request to the second host, with the slashed path that c23 fetched
   * as Referer. It is unconditional, so a 200 with a body is the normal reply.
   */
  public void c25getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    // From here through c36, every request sets this host and a matching Host header.
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");

    request.setPageNumber(5);
    request.setPageOrder(1);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue("http://www.eclipse.org/hyades/");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 5, order 2: a banner image of the page c25 fetched. c26 to c35 all carry that page as
   * Referer.
   */
  public void c26getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/images/Hyades300.jpg");

    request.setPageNumber(5);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 5, order 2: an image fetched unconditionally, like every request on this host except c31.
   */
  public void c27getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/images/faq.gif");

    request.setPageNumber(5);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 5, order 2: another image from the same page, with the same headers as c27 apart from the
   * path.
   */
  public void c28getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/images/news.gif");

    request.setPageNumber(5);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 5, order 3: the last request of page 5; loop1 next runs the page 6 suite.
   */
  public void c29getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/images/mail.gif");

    request.setPageNumber(5);
    request.setPageOrder(3);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 6, order 1: the download page, carrying the largest think time base in the class.
   */
  public void c30getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    // A base of 3145: delta = 10 × 3145 / 100 = 314, since integer division drops the .5.
    // nextInt(628) gives 0 to 627, and subtracting 314 gives -314 to 313, so the think time is
    // 2831 to 3458.
    request.setThinkTime(calcThinkTime(3145, 10));

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/downloads/download.html");

    request.setPageNumber(6);
    request.setPageOrder(1);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue(
        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
    request.addHeader(header);

    // The Referer is still the page c25 fetched, not the download page this request asks for.
    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 6, order 2: the default stylesheet on the second host, and the only conditional request
   * on that host.
   */
  public void c31getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath("/default_style.css");

    request.setPageNumber(6);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-Modified-Since");
    header.setValue("Mon, 05 Nov 2001 23:31:58 GMT");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("If-None-Match");
    header.setValue("\"2fe9c-39a-85d8b780\"");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 6, order 2: the download image. c36 requests the same path again, with the download page
   * as Referer.
   */
  public void c32getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/images/download.gif");

    request.setPageNumber(6);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 6, order 2: an image referenced from the page c25 fetched, sent unconditionally.
   */
  public void c33getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/images/bugzilla.gif");

    request.setPageNumber(6);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 6, order 2: another image from the same Referer page, with identical headers apart from
   * the path.
   */
  public void c34getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/images/reference.gif");

    request.setPageNumber(6);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 6, order 2: the last of the order-2 requests in this page.
   */
  public void c35getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/images/cvs.gif");

    request.setPageNumber(6);
    request.setPageOrder(2);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/main.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    executeRequest(request);
  }

  /**
   * Page 6, order 3: the last request of the sequence. Its Referer is the download page c30
   * fetched, unlike c26 to c35.
   */
  public void c36getdev_eclipse_org() throws Exception {

    HttpRequest request = new HttpRequest();
    request.setMethod("GET");

    request.setVersion("1.1");
    request.setHost("dev.eclipse.org");
    request.setPort(80);
    request.setAbsolutePath(
        "/viewcvs/indextools.cgi/~checkout~/hyades-home/images/download.gif");

    request.setPageNumber(6);
    request.setPageOrder(3);

    request.setSecure(false);

    HttpHeader header = null;

    header = new HttpHeader();
    header.setName("Accept");
    header.setValue("*/*");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Referer");
    header.setValue(
        "http://dev.eclipse.org/viewcvs/indextools.cgi/~checkout~/hyades-home/downloads/download.html");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Language");
    header.setValue("en-us");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Accept-Encoding");
    header.setValue("gzip, deflate");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("User-Agent");
    header.setValue("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Host");
    header.setValue("dev.eclipse.org");
    request.addHeader(header);

    header = new HttpHeader();
    header.setName("Connection");
    header.setValue("Keep-Alive");
    request.addHeader(header);

    // If a RepeatedTest count is above 1, the sequence starts again after this, with cookies
    // stored during this pass still in the cache.
    executeRequest(request);
  }

  /**
   * Each instance gets its own generator with no fixed seed, so runs draw different think times.
   * Only calcThinkTime uses it.
   */
  protected Random rand = new Random();

  /**
   * Hook that initializeTest calls once for each newly created cache, before any request uses that
   * cache. Here it does nothing to the cache; a subclass can override it to fill the cache first.
   */
  public void populateCookieCache(HttpCookieCache cookies) {}

  protected void executeRequest(HttpRequest request) throws Exception {
    // Both shared arrays are built on first use by any instance. Each test method runs in its own
    // EclipseTest instance, so the state has to live in static fields to carry cookies and
    // connections from one request to the next. The check and the build share one class-wide lock,
    // so no instance sees the arrays while another is still filling them.
    synchronized (EclipseTest.class) {
      if (m_httpExecutor == null || m_httpCookieCache == null) {
        initializeTest();
      }
    }

    // Index of the user this test runs as. It must be below the nTotal used when the arrays were
    // built, otherwise the array accesses below throw ArrayIndexOutOfBoundsException.
    int nUser = HttpTestUtil.getCurrentUser(this);

    // Runs before execute, so the request goes out with whatever the cache holds for this user at
    // that moment.
    m_httpCookieCache[nUser].DynamicGetCookie(request);
    // Uses the executor at the same user index as the cookie cache, so each user keeps a separate
    // executor and cookie store.
    HttpResponse response = m_httpExecutor[nUser].execute(
        request);
    // One message serves both failure paths, for example rc=404, followed by a blank line and the
    // detail when there is one.
    String text = "rc=" + Integer.toString(response.getCode());
    if (response.getDetail() != null) {
      text += "\n\n" + response.getDetail();
    }

    // A negative code throws a plain Exception, which JUnit 3 reports as an error rather than a
    // failure. The cookie update below is then skipped.
    if (response.getCode() < 0) {
      throw new Exception(text);
    }

    // Cookies are stored for every non-negative code, including 4xx and 5xx, before the assertion
    // runs. Because any exception from this call is caught, the status check below still decides
    // the result.
    try {
      m_httpCookieCache[nUser].DynamicSetCookie(request, response);
    }
    catch (Exception e) {
      ;
    }

    // Both bounds are strict: a code of 0 fails here even though it did not throw, and 399 is the
    // highest passing code. For example, 304 passes and 404 fails with the message rc=404.
    Assert.assertTrue(text, response.getCode() < 400 && response.getCode() > 0);

  }

  /**
   * executeRequest calls this under the class-wide lock, so that concurrent users reaching it
   * together, each in its own instance, do not each replace the arrays. Each array is checked
   * separately, so only a missing one is rebuilt.
   */
  protected void initializeTest() {
    // Read on each call. An array that already exists is not rebuilt, so it keeps the length it
    // was created with even if this count later differs.
    int nTotal = HttpTestUtil.getTotalUsers(this);

    if (m_httpCookieCache == null) {
      m_httpCookieCache = new HttpCookieCache[nTotal];
      for (int i = 0; i < nTotal; i++) {
        m_httpCookieCache[i] = new HttpCookieCache();
        // Runs right after each cache is created, so anything the hook adds is in place before the
        // first DynamicGetCookie for that user.
        populateCookieCache(m_httpCookieCache[i]);
      }
    }

    // Checked independently of the caches. On the first call both are null, so both get length
    // nTotal.
    if (m_httpExecutor == null) {
      m_httpExecutor = new HttpExecutor[nTotal];
      for (int i = 0; i < nTotal; i++) {
        m_httpExecutor[i] = new HttpExecutor();
      }
    }
  }

  // Varies the think time randomly by up to the given percentage.
  protected long calcThinkTime(long think,
                               int percent) {
    // Only percentages 1 to 99 change the value. 0, negatives and 100 or more return think
    // unchanged; for example, calcThinkTime(20, 0) is 20.
    if (percent > 0 && percent <= 99) {
      // Integer division truncates: think 5 with 10 percent gives 50 / 100 = 0.
      long delta = (percent * think) / 100;
      // A delta of 0 or less would give nextInt a bound of 0 or less, which Random rejects with
      // IllegalArgumentException, so delta is raised to 1. For think 5 and percent 10, the result
      // is then 4 or 5.
      if (delta <= 0) {
        delta = 1;
      }
      // nextInt returns 0 to 2 × delta - 1, and subtracting delta centres that range on think,
      // giving think - delta up to think + delta - 1. The cast applies to delta alone, so the
      // doubling is done in int arithmetic.
      think += rand.nextInt( (int) delta * 2) - delta;
    }

    return think;
  }
}
