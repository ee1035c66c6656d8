/*
 * Wraps a billing response made of a ResponseCode, an optional debug message and a
 * BillingResultDetails value. Serialization is handed to BillingSerializer.writeResult together
 * with this record, so that method reads these public fields to build the bytes. equals, hashCode
 * and toString cover all three fields in declaration order.
 */
package com.MilaZo.AlmoraDarkosen.records;

import billing.BillingResultDetails;
import billing.ResponseCode;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;
import j$.util.Optional;

import serialization.BillingSerializer;

public final class GooglePlayBillingResult extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 5;

  public final ResponseCode responseCode;

  /**
   * Null and Optional.empty() both add 0 to hashCode but are not equal to each other.
   */
  public final Optional debugMessage;

  public final BillingResultDetails details;

  public GooglePlayBillingResult(ResponseCode responseCode, Optional debugMessage, BillingResultDetails details) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
    this.details = details;
  }

  @Override
  public final void write(StructWriter out) {
    // The byte layout lives entirely in BillingSerializer.writeResult. Field changes here must be
    // matched there.
    BillingSerializer.writeResult(out, this);
  }

  @Override
  public final boolean equals(Object other) {
    boolean ret = false;
    if (other instanceof GooglePlayBillingResult) {
      GooglePlayBillingResult that = (GooglePlayBillingResult) other;
      if (Objects.equals(responseCode, that.responseCode)) {
        if (Objects.equals(debugMessage, that.debugMessage)) {
          if (Objects.equals(details, that.details)) ret = true;
        }
      }
    }
    return ret;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + Objects.hashCode(responseCode);
    result = 31 * result + Objects.hashCode(debugMessage);
    // If responseCode hashes to 1 and the other fields are null, the result is 31 * (31 * 1 + 0) +
    // 0 = 961.
    result = 31 * result + Objects.hashCode(details);
    return result;
  }

  @Override
  public final String toString() {
    String[] $fieldNames = { "responseCode", "debugMessage", "details" };
    Object[] $fieldValues = { responseCode, debugMessage, details };
    StringBuilder result = new StringBuilder("GooglePlayBillingResult[");
    for (int i = 0; i < $fieldNames.length; ++i) {
      result.append($fieldNames[i]);
      result.append("=");
      // Null fields print as null, for example details=null.
      result.append($fieldValues[i]);
      if (i != $fieldNames.length - 1) result.append(", ");
    }
    return result.append("]").toString();
  }
}
