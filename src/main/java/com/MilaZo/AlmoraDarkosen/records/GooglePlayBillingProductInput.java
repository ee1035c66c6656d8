/*
 * Describes one product to query or buy: an id, a product type and an optional offer token. write
 * emits them as a string, the type's int value, then the flagged token. Fields are stored as
 * passed, and equals and hashCode compare all three by value.
 */
package com.MilaZo.AlmoraDarkosen.records;

import playbilling.ProductType;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingProductInput extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 1;

  public final String productId;

  public final ProductType productType;

  /**
   * May be null: write treats null like an empty Optional and emits only false, yet equals still
   * tells null apart from Optional.empty().
   */
  public final Optional offerToken;

  public GooglePlayBillingProductInput(String productId, ProductType productType, Optional offerToken) {
    this.productId = productId;
    this.productType = productType;
    this.offerToken = offerToken;
  }

  @Override
  public final void write(StructWriter out) {
    out.writeString(productId);
    // Only the enum's numeric value goes on the wire, so a reader must map the int back to
    // ProductType; productType must be non-null here.
    out.writeInt(productType.value);
    // Optional values are written as a presence flag followed by the value.
    boolean hasOfferToken = offerToken != null && offerToken.isPresent();
    out.writeBoolean(hasOfferToken);
    // This repeats the test behind hasOfferToken; the two conditions must stay identical or the
    // flag and the payload would disagree.
    if (offerToken != null && offerToken.isPresent()) {
      // The cast expects the Optional to hold a String; any other content throws
      // ClassCastException while writing.
      out.writeString((String) offerToken.get());
    }
  }

  @Override
  public final boolean equals(Object other) {
    boolean ret = false;
    if (other instanceof GooglePlayBillingProductInput) {
      GooglePlayBillingProductInput that = (GooglePlayBillingProductInput) other;
      if (Objects.equals(productId, that.productId)) {
        if (Objects.equals(productType, that.productType)) {
          if (Objects.equals(offerToken, that.offerToken)) ret = true;
        }
      }
    }
    return ret;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + Objects.hashCode(productId);
    result = 31 * result + Objects.hashCode(productType);
    result = 31 * result + Objects.hashCode(offerToken);
    return result;
  }

  @Override
  public final String toString() {
    String[] $fieldNames = { "productId", "productType", "offerToken" };
    Object[] $fieldValues = { productId, productType, offerToken };
    StringBuilder result = new StringBuilder("GooglePlayBillingProductInput[");
    for (int i = 0; i < $fieldNames.length; ++i) {
      result.append($fieldNames[i]);
      result.append("=");
      result.append($fieldValues[i]);
      if (i != $fieldNames.length - 1) result.append(", ");
    }
    return result.append("]").toString();
  }
}
