/*
 * Builds a ServiceConfiguration whose last three arguments are null. It checks that
 * lookupCategoryName then returns null and that nlsInit still turns the label key name.key into
 * Help.
 */
package com.ibm.esupport.client.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.esupport.client.MessagesAccessor;

import java.io.StringReader;
import java.util.PropertyResourceBundle;

import org.junit.Test;

public class ServiceConfigurationTest {
  @Test
  public void nullCategoriesAreAccepted() throws Exception {
    ServiceConfiguration config = new ServiceConfiguration("help", "name.key", "x.Robot", "http://localhost:0/s", null, null, null);
    assertNull(config.lookupCategoryName("x"));
    config.nlsInit(new MessagesAccessor(new PropertyResourceBundle(new StringReader("name.key=Help"))));
    assertEquals("Help", config.getDisplayName());
  }
}
