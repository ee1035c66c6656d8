/*
 * Holds a rental token and an optional expiry and hands the whole record to
 * RentalDetailsCodec.writeRentalDetails, so the wire layout of both fields is defined there.
 * equals, hashCode and toString compare and print the two fields by value.
 */
package com.MilaZo.AlmoraDarkosen.records;

import rental.RentalDetailsCodec;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingRentalDetails extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 7;

  public final String rentalToken;

  /**
   * May be null; equals then matches only another null, not Optional.empty().
   */
  public final Optional rentalExpiry;

  public GooglePlayBillingRentalDetails(String rentalToken, Optional rentalExpiry) {
    this.rentalToken = rentalToken;
    this.rentalExpiry = rentalExpiry;
  }

  @Override
  public final void write(StructWriter out) {
    // Nothing is written in this class; a field added here reaches the wire only if the codec also
    // writes it.
    RentalDetailsCodec.writeRentalDetails(out, this);
  }

  @Override
  public final boolean equals(Object other) {
    boolean ret = false;
    if (other instanceof GooglePlayBillingRentalDetails) {
      GooglePlayBillingRentalDetails that = (GooglePlayBillingRentalDetails) other;
      if (Objects.equals(rentalToken, that.rentalToken)) {
        if (Objects.equals(rentalExpiry, that.rentalExpiry)) ret = true;
      }
    }
    return ret;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + Objects.hashCode(rentalToken);
    // With a null token and a null expiry both terms are 0, so the hash is 0.
    result = 31 * result + Objects.hashCode(rentalExpiry);
    return result;
  }

  @Override
  public final String toString() {
    String[] $fieldNames = { "rentalToken", "rentalExpiry" };
    Object[] $fieldValues = { rentalToken, rentalExpiry };
    StringBuilder result = new StringBuilder("GooglePlayBillingRentalDetails[");
    for (int i = 0; i < $fieldNames.length; ++i) {
      result.append($fieldNames[i]);
      result.append("=");
      result.append($fieldValues[i]);
      if (i != $fieldNames.length - 1) result.append(", ");
    }
    return result.append("]").toString();
  }
}
