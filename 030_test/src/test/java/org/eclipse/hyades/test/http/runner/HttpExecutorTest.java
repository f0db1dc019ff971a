package org.eclipse.hyades.test.http.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import stubs.web.SiteServer;

public class HttpExecutorTest {

	@After
	public void clearHostMap() {
		// Cleared after each test because a system property outlives the test that set it.
		System.clearProperty(HttpExecutor.HOST_MAP);
	}

	/**
	 * Builds a GET for HTTP/1.1 on port 80 with a single Host header; HttpCookieCacheTest reuses
	 * it.
	 */
	static HttpRequest get(String host, String path) {
		HttpRequest request = new HttpRequest();
		request.setMethod("GET");
		request.setVersion("1.1");
		request.setHost(host);
		request.setPort(80);
		request.setAbsolutePath(path);
		HttpHeader header = new HttpHeader();
		header.setName("Host");
		header.setValue(host);
		request.addHeader(header);
		return request;
	}

	@Test
	public void refusedConnectionGivesMinusOneAndMissingFileGives404() throws Exception {
		int port;
		// Binding port 0 and then closing the socket yields a port with no listener, so the
		// connect below is expected to be refused.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		System.setProperty(HttpExecutor.HOST_MAP, "www.eclipse.org:80=127.0.0.1:" + port);
		// The refused connect throws an IOException inside execute, which returns code -1 with the
		// exception text as detail.
		HttpResponse refused = new HttpExecutor().execute(get("www.eclipse.org", "/"));
		assertEquals(-1, refused.getCode());
		assertNotNull(refused.getDetail());

		SiteServer site = new SiteServer(new File("src/test/resources/site"));
		// The value start(0) returns is used as the port the mapping points to.
		System.setProperty(HttpExecutor.HOST_MAP, "www.eclipse.org:80=127.0.0.1:" + site.start(0));
		try {
			HttpResponse missing = new HttpExecutor().execute(get("www.eclipse.org", "/missing.html"));
			assertEquals(404, missing.getCode());
			// Codes of 400 and above carry the whole status line as detail.
			assertEquals("HTTP/1.1 404 Not Found", missing.getDetail());
		} finally {
			site.stop();
		}
	}

	@Test
	public void chunkedBodyIsJoinedAndADroppedConnectionIsReopened() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// Answers each of two connections once with a chunked body, then drops it.
			Thread answer = new Thread(() -> {
				for (int i = 0; i < 2; i++) {
					try (Socket socket = server.accept()) {
						BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
						// Skips the request line and headers up to the empty line before
						// answering.
						while (!in.readLine().isEmpty()) {
						}
						OutputStream out = socket.getOutputStream();
						// Chunks of 3 and 2 bytes, then the zero-size chunk and an empty trailer;
						// with no Connection: close the executor keeps its socket, while this side
						// closes it.
						out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3\r\nabc\r\n2\r\nde\r\n0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
						out.flush();
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			});
			answer.start();
			System.setProperty(HttpExecutor.HOST_MAP, "www.eclipse.org:80=127.0.0.1:" + server.getLocalPort());
			HttpExecutor executor = new HttpExecutor();
			for (int i = 0; i < 2; i++) {
				// On the second pass execute first sends on the kept connection. The server has
				// closed it, so the send ends in an IOException, and execute opens a new
				// connection, which the thread's second accept answers.
				HttpResponse response = executor.execute(get("www.eclipse.org", "/"));
				assertEquals(200, response.getCode());
				assertEquals("abcde", new String(response.getBody(), StandardCharsets.ISO_8859_1));
			}
			answer.join();
		}
	}
}
