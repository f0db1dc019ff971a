/*
 * Stand-in for the outside XML-schema-beans runtime: a small DOM-based replacement (JDK javax.xml.parsers)
 * that loads and creates documents and wraps their elements in the generated bean classes.
 */
package com.ibm.etools.xmlschema.beans;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base of the generated factories. Bean classes are named {@code <package>.<typeName>}, where the
 * package is the concrete factory's own unless {@link #setPackageName(String)} sets another.
 */
public class Factory {
  private String packageName;
  private Document document;

  public Factory() {
    packageName = getClass().getPackage().getName();
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  /** Parses the file and wraps its root element in a bean of the named type; null on any failure. */
  public Object loadDocument(String typeName, String filename) {
    try {
      document = newBuilder().parse(new File(filename));
      return wrap(typeName, document.getDocumentElement());
    } catch (Exception e) {
      return null;
    }
  }

  /** Starts a new document whose root element has the given name. */
  public Object createRootDOMFromComplexType(String typeName, String rootElementName) {
    document = newDocument();
    Element root = document.createElement(rootElementName);
    document.appendChild(root);
    return wrap(typeName, root);
  }

  /** Returns an unattached element of this factory's current document. */
  public Object createDOMElementFromComplexType(String typeName, String elementName) {
    return wrap(typeName, currentDocument().createElement(elementName));
  }

  /** Returns an unattached element of this factory's current document. */
  public Object createDOMElementFromSimpleType(String typeName, String elementName) {
    return wrap(typeName, currentDocument().createElement(elementName));
  }

  private Document currentDocument() {
    if (document == null) document = newDocument();
    return document;
  }

  private Object wrap(String typeName, Element element) {
    try {
      Class<?> type = Class.forName(packageName + "." + typeName, true, getClass().getClassLoader());
      return SimpleType.wrap(element, type.asSubclass(SimpleType.class));
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("No bean class for type " + typeName, e);
    }
  }

  private static Document newDocument() {
    try {
      return newBuilder().newDocument();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static DocumentBuilder newBuilder() throws ParserConfigurationException {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder();
  }
}
