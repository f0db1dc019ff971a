package com.ibm.esupport.client.conf.product.beans;

import com.ibm.etools.xmlschema.beans.ComplexType;

/**
 * A product element of the host's product list.
 */
public class ProductDescriptor extends ComplexType {
}
