/*
 * Loads each listed factory by reflection and checks its loadDocument. The method must parse a
 * file into a bean of exactly its declared return type, with the document root as the bean's
 * element, and must return null for a missing file. Every create method must build a bean of its
 * declared type around a new element with the given tag.
 */
package com.ibm.esupport.client.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.etools.xmlschema.beans.SimpleType;

public class SchemaFactoriesTest {
  /**
   * Names are relative to com.ibm.esupport.client.search; adding a factory here puts all its
   * create methods under test.
   */
  private static final String[] FACTORIES = {
    "conf.dom.MultiSearchConfigurationElementFactory", "conf.dom.ServiceConfigurationElementFactory",
    "fast.dom.RESULTSETFactory", "proxy.eclipse.dom.hitsFactory", "proxy.dw.forums.dom.RESULTSETFactory",
    "proxy.canonical.dom.SearchResultSetFactory", "noisefilter.xsd.SearchResultsFilterDescriptorFactory",
    "noisefilter.xsd.TextFilterDescriptorFactory", "queryspec.QuerySpecElementFactory" };

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void factoriesLoadAndCreateTheirBeans() throws Exception {
    File file = tmp.newFile("one.xml");
    // A one-element document whose root tag is checked below.
    Files.write(file.toPath(), "<root/>".getBytes("UTF-8"));
    for (String name : FACTORIES) {
      Class<?> type = Class.forName("com.ibm.esupport.client.search." + name);
      Object factory = type.getDeclaredConstructor().newInstance();
      Method load = type.getMethod("loadDocument", String.class);
      SimpleType root = (SimpleType) load.invoke(factory, file.getPath());
      // Compares exact classes, so an instance of a subclass would fail.
      assertEquals(name, load.getReturnType(), root.getClass());
      assertEquals("root", root.getElement().getTagName());
      assertNull(name, load.invoke(factory, new File(tmp.getRoot(), "missing.xml").getPath()));
      for (Method create : type.getDeclaredMethods()) {
        // Every declared method starting with create is invoked with one String, the tag name.
        if (!create.getName().startsWith("create")) continue;
        SimpleType bean = (SimpleType) create.invoke(factory, "e");
        assertEquals(create.getName(), create.getReturnType(), bean.getClass());
        assertEquals("e", bean.getElement().getTagName());
      }
    }
  }
}
