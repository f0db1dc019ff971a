package org.eclipse.hyades.test.http.runner;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Sends the requests of one virtual user, keeping one open connection per target (address, port,
 * secure) between requests. The system property {@link #HOST_MAP} points recorded targets at
 * other addresses: comma-separated host:port=address:port entries, read when a connection is
 * opened. The mapping changes neither the request line nor a header.
 */
public class HttpExecutor {

  public static final String HOST_MAP = "org.eclipse.hyades.test.http.runner.hostMap";

  private final Map<String, Connection> connections = new HashMap<>();

  /**
   * Waits the think time, sends the request and reads the whole response. A transport failure or
   * a malformed response gives code -1 with the exception as detail.
   */
  public HttpResponse execute(HttpRequest request) throws Exception {
    if (request.getThinkTime() > 0) {
      Thread.sleep(request.getThinkTime());
    }
    // Mapping comes before the key, so recorded hosts mapped to the same address share a
    // connection.
    String target = target(request.getHost() + ":" + request.getPort());
    String key = target + (request.isSecure() ? " secure" : "");
    // Taken out while in use; read puts it back only if it stays open, so a failed exchange never
    // leaves its connection in the map.
    Connection connection = connections.remove(key);
    try {
      String status = null;
      if (connection != null) {
        try {
          status = connection.send(request);
        } catch (IOException e) {
          // The server has dropped the kept connection: open a new one and send again.
          connection.socket.close();
        }
      }
      // Also reached when no connection was kept; a failure on the fresh connection is not
      // retried.
      if (status == null) {
        connection = new Connection(target, request.isSecure());
        status = connection.send(request);
      }
      return connection.read(status, key);
    } catch (IOException | NumberFormatException e) {
      // A NumberFormatException comes from a bad chunk size or Content-Length.
      if (connection != null) {
        connection.socket.close();
      }
      // Failures give code -1, the exception text as detail, and an empty header list and body.
      return new HttpResponse(-1, e.toString(), new ArrayList<>(), new byte[0]);
    }
  }

  private static String target(String hostAndPort) {
    // Read on every request. Entries without '=' or starting with it are skipped, and the first
    // match wins.
    String map = System.getProperty(HOST_MAP);
    if (map != null) {
      for (String entry : map.split(",")) {
        int equals = entry.indexOf('=');
        if (equals > 0 && entry.substring(0, equals).trim().equals(hostAndPort)) {
          return entry.substring(equals + 1).trim();
        }
      }
    }
    return hostAndPort;
  }

  /**
   * Matches the first header whose name is equal ignoring case; returns null when none matches.
   */
  private static String header(List<HttpHeader> headers, String name) {
    for (HttpHeader header : headers) {
      if (header.getName().equalsIgnoreCase(name)) {
        return header.getValue().trim();
      }
    }
    return null;
  }

  /** Reads one line ending in LF (a CR before it dropped); null at the end of the stream. */
  private static String readLine(InputStream in) throws IOException {
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    int b;
    while ((b = in.read()) != '\n') {
      // End of stream mid-line ends the line; null only when nothing was read.
      if (b == -1) {
        if (line.size() == 0) {
          return null;
        }
        break;
      }
      line.write(b);
    }
    // ISO-8859-1 maps each byte to one char.
    String text = line.toString(StandardCharsets.ISO_8859_1);
    return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
  }

  private static byte[] readFully(InputStream in, int length) throws IOException {
    byte[] bytes = in.readNBytes(length);
    // readNBytes returns fewer bytes only at the end of the stream.
    if (bytes.length < length) {
      throw new EOFException("Body ends after " + bytes.length + " of " + length + " bytes");
    }
    return bytes;
  }

  private final class Connection {

    final Socket socket;
    final InputStream in;
    final OutputStream out;

    Connection(String target, boolean secure) throws IOException {
      // The port follows the last colon, and the target must contain one.
      int colon = target.lastIndexOf(':');
      String address = target.substring(0, colon);
      int port = Integer.parseInt(target.substring(colon + 1));
      socket = secure ? SSLSocketFactory.getDefault().createSocket(address, port) : new Socket(address, port);
      in = new BufferedInputStream(socket.getInputStream());
      out = new BufferedOutputStream(socket.getOutputStream());
    }

    /** Sends the request line, the headers in order and an empty line; returns the status line. */
    String send(HttpRequest request) throws IOException {
      StringBuilder text = new StringBuilder();
      // The recorded path and headers go out unchanged, including the Host header, whatever the
      // mapping.
      text.append(request.getMethod()).append(' ').append(request.getAbsolutePath())
          .append(" HTTP/").append(request.getVersion()).append("\r\n");
      for (HttpHeader header : request.getHeaders()) {
        text.append(header.getName()).append(": ").append(header.getValue()).append("\r\n");
      }
      out.write(text.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
      // Flushed before the status line is awaited.
      out.flush();
      String status = readLine(in);
      if (status == null) {
        throw new EOFException("Connection closed before the status line");
      }
      return status;
    }

    /** Reads the headers and body after the status line; keeps the connection unless it ends. */
    HttpResponse read(String status, String key) throws IOException {
      String[] parts = status.split(" ", 3);
      // The reason phrase is optional: "HTTP/1.1 200" passes, as does "HTTP/1.1 404 Not Found".
      if (parts.length < 2 || !parts[0].startsWith("HTTP/") || !parts[1].matches("\\d{3}")) {
        throw new ProtocolException("Malformed status line: " + status);
      }
      int code = Integer.parseInt(parts[1]);
      List<HttpHeader> headers = new ArrayList<>();
      String line;
      // Headers end at an empty line or at the end of the stream. A line without a colon gives an
      // empty name.
      while ((line = readLine(in)) != null && !line.isEmpty()) {
        int colon = line.indexOf(':');
        HttpHeader header = new HttpHeader();
        header.setName(line.substring(0, Math.max(colon, 0)).trim());
        header.setValue(line.substring(colon + 1).trim());
        headers.add(header);
      }
      boolean close = "close".equalsIgnoreCase(header(headers, "Connection"));
      String transferEncoding = header(headers, "Transfer-Encoding");
      String contentLength = header(headers, "Content-Length");
      byte[] body;
      // 1xx, 204 and 304 responses have no body in HTTP.
      if (code < 200 || code == 204 || code == 304) {
        body = new byte[0];
      } else if (transferEncoding != null && transferEncoding.toLowerCase().contains("chunked")) {
        ByteArrayOutputStream chunks = new ByteArrayOutputStream();
        int size;
        // Hex size, with extensions after ';' dropped: "1a;x=y" is 26. A missing line becomes
        // "null" and fails to parse. Size 0 ends the body.
        while ((size = Integer.parseInt(String.valueOf(readLine(in)).split(";")[0].trim(), 16)) > 0) {
          chunks.write(readFully(in, size));
          // Skips the CRLF after each chunk's data.
          readLine(in);
        }
        while ((line = readLine(in)) != null && !line.isEmpty()) {
          // trailer headers are not kept
        }
        body = chunks.toByteArray();
      } else if (contentLength != null) {
        body = readFully(in, Integer.parseInt(contentLength));
      } else {
        // Without a length the body runs to the end of the stream, so the connection cannot be
        // reused.
        body = in.readAllBytes();
        close = true;
      }
      if (close) {
        socket.close();
      } else {
        // Reused by the next request with the same key.
        connections.put(key, this);
      }
      return new HttpResponse(code, code < 400 ? null : status, headers, body);
    }
  }
}
