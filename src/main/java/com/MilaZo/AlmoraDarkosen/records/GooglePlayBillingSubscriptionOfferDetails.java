/*
 * Describes one subscription offer: token, optional base plan id, pricing phases, offer id, tags
 * and optional installment details. Writing is delegated to
 * writers.RecordWriter.writeSubscriptionOfferDetails with this record. equals and hashCode require
 * pricingPhases and tags to be non-null, because they call methods on those lists directly. The
 * other four fields go through the null-tolerant Objects helpers.
 */
package com.MilaZo.AlmoraDarkosen.records;

import wire.StructRecord;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;
import j$.util.Optional;

import java.util.ArrayList;
import java.util.List;

public final class GooglePlayBillingSubscriptionOfferDetails extends StructRecord implements GMExtWire$ITypedStruct {
  public static final int CODEC_ID = 24;

  public final String offerToken;

  public final Optional basePlanId;

  public final List pricingPhases;

  public final String offerId;

  /**
   * Declared as ArrayList rather than List, so callers must pass that concrete type.
   */
  public final ArrayList tags;

  public final Optional installmentDetails;

  public GooglePlayBillingSubscriptionOfferDetails(String offerToken, Optional basePlanId, List pricingPhases, String offerId, ArrayList tags, Optional installmentDetails) {
    this.offerToken = offerToken;
    this.basePlanId = basePlanId;
    this.pricingPhases = pricingPhases;
    this.offerId = offerId;
    this.tags = tags;
    this.installmentDetails = installmentDetails;
  }

  @Override
  public final void write(StructWriter out) {
    // Serialization is delegated entirely to RecordWriter. Any field change here must be matched
    // there.
    writers.RecordWriter.writeSubscriptionOfferDetails(out, this);
  }

  @Override
  public final boolean equals(Object other) {
    boolean ret = false;
    if (other instanceof GooglePlayBillingSubscriptionOfferDetails) {
      GooglePlayBillingSubscriptionOfferDetails that = (GooglePlayBillingSubscriptionOfferDetails) other;
      if (Objects.equals(offerToken, that.offerToken)) {
        if (Objects.equals(basePlanId, that.basePlanId)) {
          // This is called directly, so a null pricingPhases on this side throws
          // NullPointerException instead of comparing.
          if (pricingPhases.equals(that.pricingPhases)) {
            if (Objects.equals(offerId, that.offerId)) {
              // List equality is order-sensitive: the same tags in a different order make the
              // records unequal.
              if (tags.equals(that.tags)) {
                if (Objects.equals(installmentDetails, that.installmentDetails)) ret = true;
              }
            }
          }
        }
      }
    }
    return ret;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    result = 31 * result + Objects.hashCode(offerToken);
    result = 31 * result + Objects.hashCode(basePlanId);
    // An empty list contributes 1 here, as List.hashCode defines for an empty list; a null list
    // throws.
    result = 31 * result + pricingPhases.hashCode();
    result = 31 * result + Objects.hashCode(offerId);
    result = 31 * result + tags.hashCode();
    result = 31 * result + Objects.hashCode(installmentDetails);
    return result;
  }

  @Override
  public final String toString() {
    String[] $fieldNames = { "offerToken", "basePlanId", "pricingPhases", "offerId", "tags", "installmentDetails" };
    Object[] $fieldValues = { offerToken, basePlanId, pricingPhases, offerId, tags, installmentDetails };
    StringBuilder result = new StringBuilder("GooglePlayBillingSubscriptionOfferDetails[");
    for (int i = 0; i < $fieldNames.length; ++i) {
      result.append($fieldNames[i]);
      result.append("=");
      result.append($fieldValues[i]);
      if (i != $fieldNames.length - 1) result.append(", ");
    }
    return result.append("]").toString();
  }
}
