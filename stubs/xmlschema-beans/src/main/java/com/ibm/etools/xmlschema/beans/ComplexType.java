/*
 * Stand-in for the outside XML-schema-beans runtime: base of the beans of complex schema types,
 * with the generic accessors for attributes and child elements.
 */
package com.ibm.etools.xmlschema.beans;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ComplexType extends SimpleType {

  /** Returns the value of the attribute, or null when it is absent. */
  public String getAttributeValue(String name) {
    return getElement().hasAttribute(name) ? getElement().getAttribute(name) : null;
  }

  /** Returns the number of child elements with the given name. */
  public int getElementCount(String name) {
    return children(name).size();
  }

  /** Returns the index-th child element with the given name wrapped in the bean class, or null. */
  public <T extends SimpleType> T getElement(String name, int index, Class<T> beanClass) {
    List<Element> children = children(name);
    return index < children.size() ? wrap(children.get(index), beanClass) : null;
  }

  private List<Element> children(String name) {
    List<Element> result = new ArrayList<>();
    for (Node n = getElement().getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        String local = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
        if (name.equals(local)) result.add((Element) n);
      }
    }
    return result;
  }
}
