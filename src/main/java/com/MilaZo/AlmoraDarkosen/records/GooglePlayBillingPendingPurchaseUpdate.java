/*
 * Pairs a purchase token with a list of product ids and hands serialization to PendingUpdateCodec,
 * which receives the whole object. equals and hashCode compare by value over both fields and
 * tolerate nulls.
 */
package com.MilaZo.AlmoraDarkosen.records;

import pending.PendingUpdateCodec;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;

import java.util.List;

public final class GooglePlayBillingPendingPurchaseUpdate extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 15;

    public final String purchaseToken;
    public final List productIds;

    /**
     * Keeps the caller's list reference, so later changes to that list are visible through
     * productIds and affect equals and hashCode.
     */
    public GooglePlayBillingPendingPurchaseUpdate(String purchaseToken, List productIds) {
        this.purchaseToken = purchaseToken;
        this.productIds = productIds;
    }

    @Override
    public void writeTo(StructWriter out) {
        // Only forwards to PendingUpdateCodec, which defines the byte layout. Changing what is
        // written means changing that codec.
        PendingUpdateCodec.write(out, this);
    }

    @Override
    public String toString() {
        String[] names = "purchaseToken;productIds".split(";");
        Object[] values = {this.purchaseToken, this.productIds};
        StringBuilder builder = new StringBuilder("GooglePlayBillingPendingPurchaseUpdate[");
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
        if (!(o instanceof GooglePlayBillingPendingPurchaseUpdate other)) return false;
        return Objects.equals(this.purchaseToken, other.purchaseToken) && Objects.equals(this.productIds, other.productIds);
    }

    @Override
    public int hashCode() {
        // Null fields hash to 0. For example, a null token with an empty list gives 0 * 31 + 1 =
        // 1, since an empty List's hashCode is 1.
        return Objects.hashCode(this.purchaseToken) * 31 + Objects.hashCode(this.productIds);
    }
}
