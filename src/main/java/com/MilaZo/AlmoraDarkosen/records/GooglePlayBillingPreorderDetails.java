/*
 * Immutable pair of doubles for a preorder, written as two doubles with price first and discount
 * second. equals compares them with ==, and hashCode is built from their raw bit patterns.
 */
package com.MilaZo.AlmoraDarkosen.records;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

public final class GooglePlayBillingPreorderDetails extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 8;

    public final double preorderPrice;
    public final double preorderDiscount;

    public GooglePlayBillingPreorderDetails(double preorderPrice, double preorderDiscount) {
        this.preorderPrice = preorderPrice;
        this.preorderDiscount = preorderDiscount;
    }

    @Override
    public void writeTo(StructWriter out) {
        // Any reader must follow this order: preorderPrice is written before preorderDiscount.
        out.writeDouble(this.preorderPrice);
        out.writeDouble(this.preorderDiscount);
    }

    @Override
    public String toString() {
        String[] names = "preorderPrice;preorderDiscount".split(";");
        Object[] values = {this.preorderPrice, this.preorderDiscount};
        StringBuilder builder = new StringBuilder("GooglePlayBillingPreorderDetails[");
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
        if (!(o instanceof GooglePlayBillingPreorderDetails other)) return false;
        // Compares both doubles with primitive ==. The pattern match makes null or another type
        // return false.
        return this.preorderPrice == other.preorderPrice && this.preorderDiscount == other.preorderDiscount;
    }

    @Override
    public int hashCode() {
        // Each double is folded to 32 bits by XORing the high and low halves of doubleToLongBits.
        // Example: price 1.0 yields 1072693248 and discount 0.0 yields 0. The hash is then
        // 1072693248 * 31 + 0, which wraps to -1106247680.
        long priceBits = Double.doubleToLongBits(this.preorderPrice);
        long discountBits = Double.doubleToLongBits(this.preorderDiscount);
        return (int) (priceBits ^ (priceBits >>> 32)) * 31 + (int) (discountBits ^ (discountBits >>> 32));
    }
}
