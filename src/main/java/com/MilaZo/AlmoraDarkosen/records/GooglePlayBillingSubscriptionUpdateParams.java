/*
 * Carries the values needed to replace an existing subscription and delegates the entire byte
 * layout to SubscriptionUpdateCodec.write, which receives this record. The class itself adds only
 * value semantics. equals compares the four fields in declaration order and stops at the first
 * mismatch. hashCode mixes the same four fields with the multiplier 31.
 */
package com.MilaZo.AlmoraDarkosen.records;

import playbilling.SubscriptionReplacementMode;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import subscriptions.SubscriptionUpdateCodec;

import j$.util.Objects;
import j$.util.Optional;

/**
 * Parameters for replacing an existing subscription: the old purchase token, an external
 * transaction id, a replacement mode and an optional original external transaction id.
 */
public final class GooglePlayBillingSubscriptionUpdateParams extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 2;

  public final String oldPurchaseToken;

  public final String externalTransactionId;

  public final SubscriptionReplacementMode replacementMode;

  public final Optional originalExternalTransactionId;

  public GooglePlayBillingSubscriptionUpdateParams(String oldPurchaseToken, String externalTransactionId, SubscriptionReplacementMode replacementMode, Optional originalExternalTransactionId) {
    this.oldPurchaseToken = oldPurchaseToken;
    this.externalTransactionId = externalTransactionId;
    this.replacementMode = replacementMode;
    this.originalExternalTransactionId = originalExternalTransactionId;
  }

  @Override
  public final void write(StructWriter out) {
    // Nothing is written here directly; a new field must also be handled in
    // SubscriptionUpdateCodec.write or it will not reach the wire.
    SubscriptionUpdateCodec.write(out, this);
  }

  @Override
  public final boolean equals(Object other) {
    boolean ret = false;
    if (other instanceof GooglePlayBillingSubscriptionUpdateParams) {
      GooglePlayBillingSubscriptionUpdateParams that = (GooglePlayBillingSubscriptionUpdateParams) other;
      if (Objects.equals(oldPurchaseToken, that.oldPurchaseToken)) {
        if (Objects.equals(externalTransactionId, that.externalTransactionId)) {
          if (Objects.equals(replacementMode, that.replacementMode)) {
            // A null originalExternalTransactionId and Optional.empty() are not equal.
            if (Objects.equals(originalExternalTransactionId, that.originalExternalTransactionId)) ret = true;
          }
        }
      }
    }
    return ret;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    // For tokens hashing to a and b with a null mode and a null optional, the result is 31 * (31 *
    // (31 * a + b)) = 29791 * a + 961 * b.
    result = 31 * result + Objects.hashCode(oldPurchaseToken);
    result = 31 * result + Objects.hashCode(externalTransactionId);
    result = 31 * result + Objects.hashCode(replacementMode);
    // Null and Optional.empty() both add 0 here, so they share a hash even though equals separates
    // them.
    result = 31 * result + Objects.hashCode(originalExternalTransactionId);
    return result;
  }

  @Override
  public final String toString() {
    String[] $fieldNames = { "oldPurchaseToken", "externalTransactionId", "replacementMode", "originalExternalTransactionId" };
    Object[] $fieldValues = { oldPurchaseToken, externalTransactionId, replacementMode, originalExternalTransactionId };
    StringBuilder result = new StringBuilder("GooglePlayBillingSubscriptionUpdateParams[");
    for (int i = 0; i < $fieldNames.length; ++i) {
      result.append($fieldNames[i]);
      result.append("=");
      result.append($fieldValues[i]);
      // Fields print in declaration order, with no separator after originalExternalTransactionId.
      if (i != $fieldNames.length - 1) result.append(", ");
    }
    return result.append("]").toString();
  }
}
