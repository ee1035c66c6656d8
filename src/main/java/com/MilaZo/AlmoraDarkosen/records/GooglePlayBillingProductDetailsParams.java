/*
 * Carries a product id plus an optional offer token and optional subscription-update parameters.
 * writeTo serializes them inline: the id as a string, then each optional as a presence bool
 * followed by its value when present. The nested update params are written by
 * SubscriptionUpdateCodec rather than through their own writeTo. equals and hashCode compare by
 * value over the three fields.
 */
package com.MilaZo.AlmoraDarkosen.records;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import subscriptions.SubscriptionUpdateCodec;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingProductDetailsParams extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 22;

    public final String productId;
    /**
     * Expected to hold a String when present. writeTo casts the value, so another type fails with
     * ClassCastException during serialization.
     */
    public final Optional offerToken;
    /**
     * Expected to hold a GooglePlayBillingSubscriptionUpdateParams when present, because writeTo
     * casts it to that type before handing it to the codec.
     */
    public final Optional subscriptionUpdateParams;

    public GooglePlayBillingProductDetailsParams(String productId, Optional offerToken, Optional subscriptionUpdateParams) {
        this.productId = productId;
        this.offerToken = offerToken;
        this.subscriptionUpdateParams = subscriptionUpdateParams;
    }

    @Override
    public void writeTo(StructWriter out) {
        // productId is always written first with no presence flag, so a reader always expects a
        // string here.
        out.writeString(this.productId);
        // opt str
        boolean hasOfferToken = this.offerToken != null && this.offerToken.isPresent();
        out.writeBool(hasOfferToken);
        if (hasOfferToken) out.writeString((String) this.offerToken.get());
        // opt obj
        boolean hasSubscriptionUpdateParams = this.subscriptionUpdateParams != null && this.subscriptionUpdateParams.isPresent();
        // Example: productId p with an empty offerToken and present update params writes the
        // string p, then false, then true, then the codec's bytes for the params.
        out.writeBool(hasSubscriptionUpdateParams);
        if (hasSubscriptionUpdateParams) SubscriptionUpdateCodec.write(out, (GooglePlayBillingSubscriptionUpdateParams) this.subscriptionUpdateParams.get());
    }

    @Override
    public String toString() {
        String[] names = "productId;offerToken;subscriptionUpdateParams".split(";");
        Object[] values = {this.productId, this.offerToken, this.subscriptionUpdateParams};
        StringBuilder builder = new StringBuilder("GooglePlayBillingProductDetailsParams[");
        for (int i = 0, len = names.length; i < len; ++i) {
            builder.append(names[i]);
            builder.append("=");
            builder.append(values[i]);
            if(i != len - 1)
                builder.append(", ");
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GooglePlayBillingProductDetailsParams other)) return false;
        // Objects.equals treats a null Optional and an empty Optional as different, even though
        // writeTo emits the same false flag for both.
        return Objects.equals(this.productId, other.productId) && Objects.equals(this.offerToken, other.offerToken) && Objects.equals(this.subscriptionUpdateParams, other.subscriptionUpdateParams);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.productId);
        result = result * 31 + Objects.hashCode(this.offerToken);
        result = result * 31 + Objects.hashCode(this.subscriptionUpdateParams);
        return result;
    }
}
