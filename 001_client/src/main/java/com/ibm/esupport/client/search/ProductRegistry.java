package com.ibm.esupport.client.search;

import com.ibm.esupport.client.conf.product.beans.ProductDescriptor;

/**
 * The products known to the search component.
 */
public class ProductRegistry {
  private final ProductDescriptor[] products;

  public ProductRegistry(ProductDescriptor[] products) {
    // The array is kept as passed, not copied, so later changes by the caller show through.
    this.products = products;
  }
}
