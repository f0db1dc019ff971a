/*
 * Runs PhraseMarkupApplicator with tag b. Unquoted phrases mark matching words ignoring case,
 * quoted phrases mark the whole phrase only, and phrases without words leave the text as it was.
 */
package com.ibm.esupport.client.search;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhraseMarkupApplicatorTest {
  private static String mark(String phrase, String text) {
    return new PhraseMarkupApplicator(phrase, "b").apply(text);
  }

  @Test
  public void wordModeMarksPhraseIgnoringCase() {
    assertEquals("the <b>HTTP Server</b> and more", mark("http server", "the HTTP Server and more"));
    // A ß earlier in the text must not move the marked span.
    assertEquals("Straße <b>foo</b> bar", mark("foo", "Straße foo bar"));
  }

  @Test
  public void exactModeMarksWholePhrase() {
    assertEquals("the <b>Widget</b> server", mark("\"widget\"", "the Widget server"));
    // web alone in web cache stays unmarked; only the full quoted phrase is wrapped.
    assertEquals("a web cache and <b>web server</b>", mark("\"web server\"", "a web cache and web server"));
  }

  /**
   * The timeout makes a loop that never ends on an empty phrase fail instead of hanging.
   */
  @Test(timeout = 5000)
  public void phraseWithoutWordsLeavesTextUnchanged() {
    assertEquals("some text", mark("", "some text"));
    assertEquals("\"\"", mark("\"\"", "\"\""));
    assertEquals("x AND y", mark("\"AND\"", "x AND y"));
    // The leading space is dropped, so only the word text is marked.
    assertEquals("some <b>text</b>", mark(" text", "some text"));
  }
}
