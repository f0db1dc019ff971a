package org.eclipse.hyades.test.http.runner;

import java.util.List;

/**
 * The answer to an HttpRequest. The code is the HTTP status, or -1 when the request failed in
 * transport; the detail is null below 400, else the status line or the failure.
 */
public class HttpResponse {

  private final int code;
  private final String detail;
  private final List<HttpHeader> headers;
  private final byte[] body;

  /**
   * A failed request passes -1, the exception text, an empty list and an empty array, so none of
   * them is null.
   */
  public HttpResponse(int code, String detail, List<HttpHeader> headers, byte[] body) {
    this.code = code;
    this.detail = detail;
    this.headers = headers;
    this.body = body;
  }

  public int getCode() {
    return code;
  }

  public String getDetail() {
    return detail;
  }

  public List<HttpHeader> getHeaders() {
    return headers;
  }

  public byte[] getBody() {
    return body;
  }
}
