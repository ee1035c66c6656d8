/*
 * Holds the two lists a product details query produces and serializes them onto a StructWriter.
 * Found products are written first, each encoded by ProductDetailsCodec.write, then unfetched
 * products, each encoded by UnfetchedProductCodec.writeUnfetchedProduct. Both lists are kept as
 * passed in. equals and hashCode compare them by value, so two results match only when both lists
 * hold equal elements in the same order.
 */
package com.MilaZo.AlmoraDarkosen.records;

import products.ProductDetailsCodec;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import unfetched.UnfetchedProductCodec;

import j$.util.Objects;

public final class GooglePlayBillingProductDetailsQueryResult extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 29;

  /**
   * A raw list: write casts each element to GooglePlayBillingProductDetails, so any other element
   * type throws ClassCastException during serialization, and a null list fails at size().
   */
  public final java.util.List productDetails;

  /**
   * Elements must be GooglePlayBillingUnfetchedProduct, because write casts each one before
   * handing it to the codec.
   */
  public final java.util.List unfetchedProducts;

  public GooglePlayBillingProductDetailsQueryResult(java.util.List productDetails, java.util.List unfetchedProducts) {
    this.productDetails = productDetails;
    this.unfetchedProducts = unfetchedProducts;
  }

  @Override
  public final void write(StructWriter out) {
    // Each list is written as its size followed by its elements.
    out.writeInt(productDetails.size());
    java.util.Iterator productDetailsIterator = productDetails.iterator();
    while (productDetailsIterator.hasNext()) {
      ProductDetailsCodec.write(out, (GooglePlayBillingProductDetails) productDetailsIterator.next());
    }
    out.writeInt(unfetchedProducts.size());
    java.util.Iterator unfetchedProductsIterator = unfetchedProducts.iterator();
    while (unfetchedProductsIterator.hasNext()) {
      UnfetchedProductCodec.writeUnfetchedProduct(out, (GooglePlayBillingUnfetchedProduct) unfetchedProductsIterator.next());
    }
  }

  @Override
  public final boolean equals(Object other) {
    boolean ret = false;
    if (other instanceof GooglePlayBillingProductDetailsQueryResult) {
      GooglePlayBillingProductDetailsQueryResult that = (GooglePlayBillingProductDetailsQueryResult) other;
      if (Objects.equals(productDetails, that.productDetails)) {
        if (Objects.equals(unfetchedProducts, that.unfetchedProducts)) ret = true;
      }
    }
    return ret;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    // With two empty lists each List.hashCode is 1, so the result is 31 * 1 + 1 = 32; a null list
    // adds 0 to its term instead.
    result = 31 * result + Objects.hashCode(productDetails);
    result = 31 * result + Objects.hashCode(unfetchedProducts);
    return result;
  }

  @Override
  public final String toString() {
    String[] $fieldNames = { "productDetails", "unfetchedProducts" };
    Object[] $fieldValues = { productDetails, unfetchedProducts };
    StringBuilder result = new StringBuilder("GooglePlayBillingProductDetailsQueryResult[");
    for (int i = 0; i < $fieldNames.length; ++i) {
      result.append($fieldNames[i]);
      result.append("=");
      result.append($fieldValues[i]);
      // No separator follows the last field, so two empty lists print as
      // GooglePlayBillingProductDetailsQueryResult[productDetails=[], unfetchedProducts=[]].
      if (i != $fieldNames.length - 1) result.append(", ");
    }
    return result.append("]").toString();
  }
}
