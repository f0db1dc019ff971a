package org.eclipse.hyades.test.http.runner;

import java.util.ArrayList;
import java.util.List;

/**
 * One recorded HTTP request: its request line, its target, its headers in recorded order and the
 * think time before it is sent.
 */
public class HttpRequest {

  private String method;
  private String version;
  private String host;
  /**
   * Together with host, looked up in HOST_MAP as "host:port".
   */
  private int port;
  /**
   * Sent as is in the request line; any query is ignored for cookie matching.
   */
  private String absolutePath;
  private int pageNumber;
  /** 1 first request of its page, 2 middle, 3 last, 4 the only one. */
  private int pageOrder;
  private boolean secure;
  /**
   * Zero or negative means no wait.
   */
  private long thinkTime;
  /**
   * Sent in this order; addHeader appends, so a Cookie header added by the cookie cache goes last.
   */
  private final List<HttpHeader> headers = new ArrayList<>();

  public String getMethod() {
    return method;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public String getAbsolutePath() {
    return absolutePath;
  }

  public void setAbsolutePath(String absolutePath) {
    this.absolutePath = absolutePath;
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public void setPageOrder(int pageOrder) {
    this.pageOrder = pageOrder;
  }

  public boolean isSecure() {
    return secure;
  }

  public void setSecure(boolean secure) {
    this.secure = secure;
  }

  /** Milliseconds to wait before the request is sent. */
  public long getThinkTime() {
    return thinkTime;
  }

  public void setThinkTime(long thinkTime) {
    this.thinkTime = thinkTime;
  }

  public List<HttpHeader> getHeaders() {
    // The live list, not a copy.
    return headers;
  }

  public void addHeader(HttpHeader header) {
    headers.add(header);
  }
}
