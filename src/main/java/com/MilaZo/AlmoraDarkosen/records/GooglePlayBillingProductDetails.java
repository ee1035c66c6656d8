/*
 * Holds a product's id, type text, title, description, a pricingInfo value of type ProductType,
 * and two ArrayLists of offer details and tags. Serialization goes wholesale to
 * ProductDetailsCodec. equals and hashCode handle the five scalar fields null-safely but call the
 * two lists' own methods, so both lists must be non-null whenever equals or hashCode runs.
 */
package com.MilaZo.AlmoraDarkosen.records;

import playbilling.ProductType;

import products.ProductDetailsCodec;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;

import java.util.ArrayList;

public final class GooglePlayBillingProductDetails extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 28;

    public final String productId;
    public final String productType;
    public final String title;
    public final String description;
    public final ProductType pricingInfo;
    /**
     * These raw ArrayLists fix no element type. They are stored by reference, so changing them
     * after construction changes equals, hashCode and the serialized form.
     */
    public final ArrayList subscriptionOfferDetails;
    public final ArrayList productTags;

    /**
     * Parameters follow field order, and the constructor makes no checks or copies.
     */
    public GooglePlayBillingProductDetails(
        String productId,
        String productType,
        String title,
        String description,
        ProductType pricingInfo,
        ArrayList subscriptionOfferDetails,
        ArrayList productTags
    ) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
        this.pricingInfo = pricingInfo;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
        this.productTags = productTags;
    }

    @Override
    public void writeTo(StructWriter out) {
        // ProductDetailsCodec reads the fields from this object, and the byte layout is defined
        // there.
        ProductDetailsCodec.write(out, this);
    }

    @Override
    public String toString() {
        String[] names = "productId;productType;title;description;pricingInfo;subscriptionOfferDetails;productTags".split(";");
        Object[] values = {this.productId, this.productType, this.title, this.description, this.pricingInfo, this.subscriptionOfferDetails, this.productTags};
        StringBuilder builder = new StringBuilder("GooglePlayBillingProductDetails[");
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
        if (!(o instanceof GooglePlayBillingProductDetails other)) return false;
        // ArrayList.equals compares elements in order, so the same tags in a different order make
        // two records unequal.
        return Objects.equals(this.productId, other.productId) && Objects.equals(this.productType, other.productType) && Objects.equals(this.title, other.title) && Objects.equals(this.description, other.description) && Objects.equals(this.pricingInfo, other.pricingInfo) && this.subscriptionOfferDetails.equals(other.subscriptionOfferDetails) && this.productTags.equals(other.productTags);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.productId);
        result = result * 31 + Objects.hashCode(this.productType);
        result = result * 31 + Objects.hashCode(this.title);
        result = result * 31 + Objects.hashCode(this.description);
        result = result * 31 + Objects.hashCode(this.pricingInfo);
        // Each list's hash depends on its contents and their order, and an empty list contributes
        // 1.
        result = result * 31 + this.subscriptionOfferDetails.hashCode();
        result = result * 31 + this.productTags.hashCode();
        return result;
    }
}
