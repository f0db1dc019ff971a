/*
 * Stand-in for the outside XML-schema-beans runtime: base of the beans of simple schema types,
 * a wrapper around one DOM element.
 */
package com.ibm.etools.xmlschema.beans;

import org.w3c.dom.Element;

public class SimpleType {
  private Element element;

  /** Wraps the element in a new bean of the given class, made by its no-argument constructor. */
  public static <T extends SimpleType> T wrap(Element element, Class<T> beanClass) {
    try {
      T bean = beanClass.getDeclaredConstructor().newInstance();
      ((SimpleType) bean).element = element;
      return bean;
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot make bean " + beanClass.getName(), e);
    }
  }

  public Element getElement() {
    return element;
  }

  /** Returns the text of the element. */
  public String getElementValue() {
    return element.getTextContent();
  }
}
