/*
 * Immutable maximum/minimum quantity pair, written to a StructWriter as two ints with maximum
 * first, plus value-based equals and hashCode over both ints.
 */
package com.MilaZo.AlmoraDarkosen.records;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

public final class GooglePlayBillingLimitedQuantityInfo extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 10;

    public final int maximumQuantity;
    public final int minimumQuantity;

    /**
     * Parameters come maximum first, then minimum. Nothing checks that minimumQuantity is at most
     * maximumQuantity, so callers must pass them the right way round.
     */
    public GooglePlayBillingLimitedQuantityInfo(int maximumQuantity, int minimumQuantity) {
        this.maximumQuantity = maximumQuantity;
        this.minimumQuantity = minimumQuantity;
    }

    @Override
    public void writeTo(StructWriter out) {
        // The wire order matches the constructor: maximum before minimum.
        out.writeInt(this.maximumQuantity);
        out.writeInt(this.minimumQuantity);
    }

    @Override
    public String toString() {
        String[] names = "maximumQuantity;minimumQuantity".split(";");
        Object[] values = {this.maximumQuantity, this.minimumQuantity};
        StringBuilder builder = new StringBuilder("GooglePlayBillingLimitedQuantityInfo[");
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
        if (!(o instanceof GooglePlayBillingLimitedQuantityInfo other)) return false;
        // Returns false for null or another type, because the pattern match fails.
        return this.maximumQuantity == other.maximumQuantity && this.minimumQuantity == other.minimumQuantity;
    }

    @Override
    public int hashCode() {
        // Example: maximum 10 and minimum 1 give 10 * 31 + 1 = 311. Swapping them gives 1 * 31 +
        // 10 = 41, so which value sits in which field changes the hash.
        return this.maximumQuantity * 31 + this.minimumQuantity;
    }
}
