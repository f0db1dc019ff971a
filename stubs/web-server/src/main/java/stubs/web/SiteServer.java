/*
 * Stand-in for the public web hosts that the recorded HTTP test suite (030_test) calls
 * (www.eclipse.org:80, dev.eclipse.org:80): serves files from <root>/<host>/ on 127.0.0.1, sets a
 * visitor cookie on each request that carries none, and logs every request.
 */
package stubs.web;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SiteServer {

  private final File root;
  private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
  private boolean printRequests;
  private int visitors;
  private HttpServer server;

  public SiteServer(File root) {
    this.root = root;
  }

  /** Starts serving on 127.0.0.1; port 0 takes any free port. Returns the port. */
  public int start(int port) throws IOException {
    // Headers and body go out in separate writes: without TCP_NODELAY each response waits for the
    // client's delayed acknowledgement.
    System.setProperty("sun.net.httpserver.nodelay", "true");
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /** Each request so far as "<Host header> <path> <Cookie header or ->". */
  public List<String> requests() {
    synchronized (requests) {
      return new ArrayList<>(requests);
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    Headers in = exchange.getRequestHeaders();
    String host = in.getFirst("Host");
    String path = exchange.getRequestURI().getPath();
    String cookie = in.getFirst("Cookie");
    String line = host + " " + path + " " + (cookie == null ? "-" : cookie);
    requests.add(line);
    if (printRequests) {
      System.out.println(line);
    }

    Headers out = exchange.getResponseHeaders();
    String hostName = host.replaceFirst(":\\d+$", "");
    if (cookie == null) {
      synchronized (this) {
        out.add("Set-Cookie", "visitor=" + hostName + "-" + ++visitors + "; Path=/");
      }
    }
    File file = new File(root, hostName + path);
    if (file.isDirectory() && !path.endsWith("/")) {
      out.add("Location", "http://" + host + path + "/");
      exchange.sendResponseHeaders(301, -1);
    } else {
      if (file.isDirectory()) {
        file = new File(file, "index.html");
      }
      if (!file.isFile()) {
        exchange.sendResponseHeaders(404, -1);
      } else {
        byte[] body = Files.readAllBytes(file.toPath());
        out.add("Content-Type", contentType(file.getName()));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream stream = exchange.getResponseBody()) {
          stream.write(body);
        }
      }
    }
    exchange.close();
  }

  /**
   * This stub gives its own type only to html, css, gif and jpg; a real host sends image/png for
   * .png and image/jpeg for .jpeg, where this sends application/octet-stream.
   */
  private static String contentType(String name) {
    String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    switch (extension) {
      case "html": return "text/html";
      case "css": return "text/css";
      case "gif": return "image/gif";
      case "jpg": return "image/jpeg";
      default: return "application/octet-stream";
    }
  }

  /** args: port, root folder. Prints each request to stdout until the process is ended. */
  public static void main(String[] args) throws IOException {
    SiteServer site = new SiteServer(new File(args[1]));
    site.printRequests = true;
    int port = site.start(Integer.parseInt(args[0]));
    System.out.println("Serving " + args[1] + " on http://127.0.0.1:" + port + "/");
  }
}
