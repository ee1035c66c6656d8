/*
 * Describes one pricing phase: display price, numeric amount, currency, cycle count, period text
 * and a RecurrenceMode value. writeTo hands the whole object to PricingPhaseCodec, which owns the
 * byte layout. equals and hashCode cover all six fields. equals compares the two primitives with
 * == first, so a differing count or amount returns false before any string or RecurrenceMode
 * comparison.
 */
package com.MilaZo.AlmoraDarkosen.records;

import billing.RecurrenceMode;

import pricing.PricingPhaseCodec;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;

public final class GooglePlayBillingPricingPhase extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 12;

    public final String formattedPrice;
    public final double priceAmount;
    public final String currencyCode;
    public final int billingCycleCount;
    public final String billingPeriod;
    public final RecurrenceMode recurrenceMode;

    /**
     * Assigns the fields without validation. A null string or recurrenceMode is stored, and equals
     * compares it null-safely.
     */
    public GooglePlayBillingPricingPhase(String formattedPrice, double priceAmount, String currencyCode, int billingCycleCount, String billingPeriod, RecurrenceMode recurrenceMode) {
        this.formattedPrice = formattedPrice;
        this.priceAmount = priceAmount;
        this.currencyCode = currencyCode;
        this.billingCycleCount = billingCycleCount;
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
    }

    @Override
    public void writeTo(StructWriter out) {
        // Only forwards. Changing which fields are serialized, or in what order, means changing
        // PricingPhaseCodec.
        PricingPhaseCodec.write(out, this);
    }

    @Override
    public String toString() {
        String[] names = "formattedPrice;priceAmount;currencyCode;billingCycleCount;billingPeriod;recurrenceMode".split(";");
        Object[] values = {this.formattedPrice, this.priceAmount, this.currencyCode, this.billingCycleCount, this.billingPeriod, this.recurrenceMode};
        StringBuilder builder = new StringBuilder("GooglePlayBillingPricingPhase[");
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
        if (!(o instanceof GooglePlayBillingPricingPhase other)) return false;
        return this.billingCycleCount == other.billingCycleCount && this.priceAmount == other.priceAmount && Objects.equals(this.formattedPrice, other.formattedPrice) && Objects.equals(this.currencyCode, other.currencyCode) && Objects.equals(this.billingPeriod, other.billingPeriod) && Objects.equals(this.recurrenceMode, other.recurrenceMode);
    }

    @Override
    public int hashCode() {
        long priceBits = Double.doubleToLongBits(this.priceAmount);
        // The hash starts from billingCycleCount rather than the first declared field; it only
        // needs the same fields as equals. Example: count 2 and price 0.0 give 2 * 31 + 0 = 62
        // before the strings are mixed in.
        int result = this.billingCycleCount;
        result = result * 31 + (int) (priceBits ^ (priceBits >>> 32));
        result = result * 31 + Objects.hashCode(this.formattedPrice);
        result = result * 31 + Objects.hashCode(this.currencyCode);
        result = result * 31 + Objects.hashCode(this.billingPeriod);
        // Objects.hashCode gives 0 for a null recurrenceMode, just as for the null strings above.
        result = result * 31 + Objects.hashCode(this.recurrenceMode);
        return result;
    }
}
