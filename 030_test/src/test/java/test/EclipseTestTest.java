/*
 * Runs the recorded HTTP suite EclipseTest against a local SiteServer that serves
 * src/test/resources/site, with HttpExecutor.HOST_MAP sending both eclipse.org hosts to it.
 * freshUser clears EclipseTest's static cookie cache and executor around each test, so no cookies
 * or executor carry over between tests. The tests check the host, path and cookie of each logged
 * request, the error for a port with no listener, and that a second instance blocks while the
 * first seeds the shared cookie cache.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import junit.framework.TestResult;

import org.eclipse.hyades.test.http.runner.HttpCookieCache;
import org.eclipse.hyades.test.http.runner.HttpExecutor;
import org.eclipse.hyades.test.http.runner.HttpHeader;
import org.eclipse.hyades.test.http.runner.HttpRequest;
import org.eclipse.hyades.test.http.runner.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.web.SiteServer;

public class EclipseTestTest {

	@Before
	@After
	public void freshUser() {
		// Both fields are static, so without this reset one test's cookies and executor would
		// reach the next.
		EclipseTest.m_httpCookieCache = null;
		EclipseTest.m_httpExecutor = null;
		System.clearProperty(HttpExecutor.HOST_MAP);
	}

	private static void mapBothHostsTo(int port) {
		System.setProperty(HttpExecutor.HOST_MAP,
				"www.eclipse.org:80=127.0.0.1:" + port + ",dev.eclipse.org:80=127.0.0.1:" + port);
	}

	@Test
	public void recordedSuiteRunsAgainstTheSiteWithCookiesPerHost() throws Exception {
		SiteServer site = new SiteServer(new File("src/test/resources/site"));
		mapBothHostsTo(site.start(0));
		TestResult result = new TestResult();
		try {
			EclipseTest.suite().run(result);
		} finally {
			// Stopping in finally frees the port even when the suite throws.
			site.stop();
		}
		assertEquals(36, result.runCount());
		assertEquals(0, result.failureCount());
		assertEquals(0, result.errorCount());

		List<String> log = site.requests();
		assertEquals(36, log.size());
		// Each log entry is host, path and cookie, with "-" for none: the first request to each
		// host has no cookie, and later ones carry only that host's own visitor cookie.
		assertEquals("www.eclipse.org / -", log.get(0));
		assertEquals("www.eclipse.org /hyades visitor=www.eclipse.org-1", log.get(21));
		for (int i = 1; i < 24; i++)
			assertTrue(log.get(i), log.get(i).matches("www\\.eclipse\\.org /\\S* visitor=www\\.eclipse\\.org-\\d+"));
		assertTrue(log.get(24), log.get(24).matches("dev\\.eclipse\\.org /\\S*main\\.html -"));
		for (int i = 25; i < 36; i++)
			assertTrue(log.get(i), log.get(i).matches("dev\\.eclipse\\.org /\\S* visitor=dev\\.eclipse\\.org-\\d+"));
	}

	@Test
	public void unreachableHostIsAnErrorWithNegativeCode() throws Exception {
		int port;
		// Closing the socket right away leaves a port with nothing listening on it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		mapBothHostsTo(port);
		TestResult result = new TestResult();
		new EclipseTest("c1getwww_eclipse_org").run(result);
		assertEquals(1, result.errorCount());
		assertTrue(result.errors().nextElement().exceptionMessage().startsWith("rc=-1"));
	}

	@Test
	public void aSecondUserWaitsUntilTheFirstHasSeededTheCookieCache() throws Exception {
		SiteServer site = new SiteServer(new File("src/test/resources/site"));
		mapBothHostsTo(site.start(0));
		CountDownLatch seeding = new CountDownLatch(1), seeded = new CountDownLatch(1);
		class SeededTest extends EclipseTest {
			SeededTest() {
				super("c1getwww_eclipse_org");
			}

			public void populateCookieCache(HttpCookieCache cookies) {
				seeding.countDown();
				try {
					seeded.await();
				} catch (InterruptedException e) {
				}
				HttpRequest request = new HttpRequest();
				request.setHost("www.eclipse.org");
				request.setAbsolutePath("/");
				HttpHeader header = new HttpHeader();
				header.setName("Set-Cookie");
				header.setValue("seed=1");
				cookies.DynamicSetCookie(request, new HttpResponse(200, null, List.of(header), new byte[0]));
			}
		}
		Thread first = new Thread(() -> new SeededTest().run(new TestResult()));
		first.start();
		// The second instance starts only after the first is inside populateCookieCache.
		seeding.await();
		Thread second = new Thread(() -> new SeededTest().run(new TestResult()));
		second.start();
		// The loop waits until the second thread is blocked on a monitor or has ended, and only
		// then releases the first.
		while (second.isAlive() && second.getState() != Thread.State.BLOCKED)
			Thread.sleep(10);
		seeded.countDown();
		first.join();
		second.join();
		site.stop();
		// Both requests carry seed=1, so the second instance used the cookie the first one seeded.
		assertEquals(List.of("www.eclipse.org / seed=1", "www.eclipse.org / seed=1"), site.requests());
	}
}
