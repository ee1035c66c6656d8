/*
 * Holds a one-time purchase offer: its displayed price text, numeric amount, currency code, a list
 * of tags and nine optional detail parts. Serialization goes entirely to OfferDetailsCodec, which
 * receives this whole object, so the byte layout is defined there rather than here. equals
 * compares all thirteen fields, using == for the double amount and Objects.equals for the rest.
 * hashCode mixes the same thirteen values.
 */
package com.MilaZo.AlmoraDarkosen.records;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import offers.OfferDetailsCodec;

import j$.util.Objects;
import j$.util.Optional;

import java.util.List;

public final class GooglePlayBillingOneTimePurchaseOfferDetails extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 27;

    public final String formattedPrice;
    public final double priceAmount;
    public final String currencyCode;
    public final Optional discountInfo;
    public final Optional rentalPeriod;
    /**
     * This raw List has no fixed element type. The constructor stores the caller's reference
     * directly, so changes the caller makes to the list later show up in equals, hashCode and
     * serialization.
     */
    public final List offerTags;
    public final Optional preorderInfo;
    public final Optional introductoryInfo;
    public final Optional subscriptionInfo;
    public final Optional limitedQuantityInfo;
    public final Optional installmentInfo;
    public final Optional rentalInfo;
    public final Optional bundleInfo;

    /**
     * Takes the fields in declaration order and assigns them without checks. Nulls are stored as
     * they are.
     */
    public GooglePlayBillingOneTimePurchaseOfferDetails(
        String formattedPrice,
        double priceAmount,
        String currencyCode,
        Optional discountInfo,
        Optional rentalPeriod,
        List offerTags,
        Optional preorderInfo,
        Optional introductoryInfo,
        Optional subscriptionInfo,
        Optional limitedQuantityInfo,
        Optional installmentInfo,
        Optional rentalInfo,
        Optional bundleInfo
    ) {
        this.formattedPrice = formattedPrice;
        this.priceAmount = priceAmount;
        this.currencyCode = currencyCode;
        this.discountInfo = discountInfo;
        this.rentalPeriod = rentalPeriod;
        this.offerTags = offerTags;
        this.preorderInfo = preorderInfo;
        this.introductoryInfo = introductoryInfo;
        this.subscriptionInfo = subscriptionInfo;
        this.limitedQuantityInfo = limitedQuantityInfo;
        this.installmentInfo = installmentInfo;
        this.rentalInfo = rentalInfo;
        this.bundleInfo = bundleInfo;
    }

    @Override
    public void writeTo(StructWriter out) {
        // Passing this lets the codec read every public final field directly. Adding a field here
        // has no effect on the written bytes unless the codec writes it too.
        OfferDetailsCodec.write(out, this);
    }

    @Override
    public String toString() {
        String[] names = "formattedPrice;priceAmount;currencyCode;discountInfo;rentalPeriod;offerTags;preorderInfo;introductoryInfo;subscriptionInfo;limitedQuantityInfo;installmentInfo;rentalInfo;bundleInfo".split(";");
        Object[] values = {this.formattedPrice, this.priceAmount, this.currencyCode, this.discountInfo, this.rentalPeriod, this.offerTags, this.preorderInfo, this.introductoryInfo, this.subscriptionInfo, this.limitedQuantityInfo, this.installmentInfo, this.rentalInfo, this.bundleInfo};
        StringBuilder builder = new StringBuilder("GooglePlayBillingOneTimePurchaseOfferDetails[");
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
        if (!(o instanceof GooglePlayBillingOneTimePurchaseOfferDetails other)) return false;
        // priceAmount is compared with ==, and the other twelve fields with Objects.equals. Null
        // fields therefore match null, and lists match element by element.
        return Objects.equals(this.formattedPrice, other.formattedPrice) && this.priceAmount == other.priceAmount && Objects.equals(this.currencyCode, other.currencyCode) && Objects.equals(this.discountInfo, other.discountInfo) && Objects.equals(this.rentalPeriod, other.rentalPeriod) && Objects.equals(this.offerTags, other.offerTags) && Objects.equals(this.preorderInfo, other.preorderInfo) && Objects.equals(this.introductoryInfo, other.introductoryInfo) && Objects.equals(this.subscriptionInfo, other.subscriptionInfo) && Objects.equals(this.limitedQuantityInfo, other.limitedQuantityInfo) && Objects.equals(this.installmentInfo, other.installmentInfo) && Objects.equals(this.rentalInfo, other.rentalInfo) && Objects.equals(this.bundleInfo, other.bundleInfo);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit pattern of the price into an int by XORing its high and low halves. For
        // 1.0 the bits are 0x3FF0000000000000, giving 0x3FF00000 ^ 0 = 1072693248 as the starting
        // hash.
        long priceBits = Double.doubleToLongBits(this.priceAmount);
        int result = (int) (priceBits ^ (priceBits >>> 32));
        // The remaining twelve fields are folded in with multiplier 31. Null fields add 0, and
        // overflow wraps.
        result = result * 31 + Objects.hashCode(this.formattedPrice);
        result = result * 31 + Objects.hashCode(this.currencyCode);
        result = result * 31 + Objects.hashCode(this.discountInfo);
        result = result * 31 + Objects.hashCode(this.rentalPeriod);
        result = result * 31 + Objects.hashCode(this.offerTags);
        result = result * 31 + Objects.hashCode(this.preorderInfo);
        result = result * 31 + Objects.hashCode(this.introductoryInfo);
        result = result * 31 + Objects.hashCode(this.subscriptionInfo);
        result = result * 31 + Objects.hashCode(this.limitedQuantityInfo);
        result = result * 31 + Objects.hashCode(this.installmentInfo);
        result = result * 31 + Objects.hashCode(this.rentalInfo);
        result = result * 31 + Objects.hashCode(this.bundleInfo);
        return result;
    }
}
