/*
 * Holds seven optional boolean switches for billing setup and serializes them as presence/value
 * pairs through a StructWriter. The constructor stores each Optional as given, and writeTo,
 * equals, hashCode and toString all read the same seven final fields in declaration order. writeTo
 * handles a null field like an empty Optional. equals and hashCode treat null and empty as
 * different values.
 */
package com.MilaZo.AlmoraDarkosen.records;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Objects;
import j$.util.Optional;

public final class GooglePlayBillingInitOptions extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 0;

    /**
     * Each of these fields is expected to hold an Optional of Boolean. writeTo casts the present
     * value to Boolean, so any other element type fails there with ClassCastException rather than
     * at construction.
     */
    public final Optional enableAutoServiceReconnection;
    public final Optional enableBillingProgram0;
    public final Optional enableBillingProgram1;
    public final Optional enablePendingPurchases;
    public final Optional enablePriceChangeConfirmation;
    public final Optional enableBillingProgram2;
    public final Optional enableBillingProgram3;

    /**
     * Stores the arguments without checks or copies. A null argument is accepted, and writeTo
     * later writes it as absent.
     */
    public GooglePlayBillingInitOptions(
        Optional enableAutoServiceReconnection,
        Optional enableBillingProgram0,
        Optional enableBillingProgram1,
        Optional enablePendingPurchases,
        Optional enablePriceChangeConfirmation,
        Optional enableBillingProgram2,
        Optional enableBillingProgram3
    ) {
        this.enableAutoServiceReconnection = enableAutoServiceReconnection;
        this.enableBillingProgram0 = enableBillingProgram0;
        this.enableBillingProgram1 = enableBillingProgram1;
        this.enablePendingPurchases = enablePendingPurchases;
        this.enablePriceChangeConfirmation = enablePriceChangeConfirmation;
        this.enableBillingProgram2 = enableBillingProgram2;
        this.enableBillingProgram3 = enableBillingProgram3;
    }

    /**
     * The seven flags are written in declaration order, so any reader of this layout must follow
     * the same order. Adding, removing or reordering a field changes the bytes. For example, a
     * record with only enableBillingProgram1 set to true writes false, false, true, true, false, false,
     * false, false.
     */
    @Override
    public void writeTo(StructWriter out) {
        // each optional bool: presence flag, then the value when present
        boolean hasEnableAutoServiceReconnection = this.enableAutoServiceReconnection != null && this.enableAutoServiceReconnection.isPresent();
        // The presence flag comes before the value, so a reader knows whether one more bool
        // follows. An absent field costs one bool and a present one costs two, so a record writes
        // between 7 and 14 bools in all.
        out.writeBool(hasEnableAutoServiceReconnection);
        if (hasEnableAutoServiceReconnection) out.writeBool((Boolean) this.enableAutoServiceReconnection.get());
        boolean hasEnableBillingProgram0 = this.enableBillingProgram0 != null && this.enableBillingProgram0.isPresent();
        out.writeBool(hasEnableBillingProgram0);
        if (hasEnableBillingProgram0) out.writeBool((Boolean) this.enableBillingProgram0.get());
        boolean hasEnableBillingProgram1 = this.enableBillingProgram1 != null && this.enableBillingProgram1.isPresent();
        out.writeBool(hasEnableBillingProgram1);
        if (hasEnableBillingProgram1) out.writeBool((Boolean) this.enableBillingProgram1.get());
        boolean hasEnablePendingPurchases = this.enablePendingPurchases != null && this.enablePendingPurchases.isPresent();
        out.writeBool(hasEnablePendingPurchases);
        if (hasEnablePendingPurchases) out.writeBool((Boolean) this.enablePendingPurchases.get());
        boolean hasEnablePriceChangeConfirmation = this.enablePriceChangeConfirmation != null && this.enablePriceChangeConfirmation.isPresent();
        out.writeBool(hasEnablePriceChangeConfirmation);
        if (hasEnablePriceChangeConfirmation) out.writeBool((Boolean) this.enablePriceChangeConfirmation.get());
        boolean hasEnableBillingProgram2 = this.enableBillingProgram2 != null && this.enableBillingProgram2.isPresent();
        out.writeBool(hasEnableBillingProgram2);
        if (hasEnableBillingProgram2) out.writeBool((Boolean) this.enableBillingProgram2.get());
        boolean hasEnableBillingProgram3 = this.enableBillingProgram3 != null && this.enableBillingProgram3.isPresent();
        out.writeBool(hasEnableBillingProgram3);
        if (hasEnableBillingProgram3) out.writeBool((Boolean) this.enableBillingProgram3.get());
    }

    @Override
    public String toString() {
        // The loop pairs names and values by index, so both must list the fields in the same
        // order. A name without a matching value would throw ArrayIndexOutOfBoundsException.
        String[] names = "enableAutoServiceReconnection;enableBillingProgram0;enableBillingProgram1;enablePendingPurchases;enablePriceChangeConfirmation;enableBillingProgram2;enableBillingProgram3".split(";");
        Object[] values = {this.enableAutoServiceReconnection, this.enableBillingProgram0, this.enableBillingProgram1, this.enablePendingPurchases, this.enablePriceChangeConfirmation, this.enableBillingProgram2, this.enableBillingProgram3};
        StringBuilder builder = new StringBuilder("GooglePlayBillingInitOptions[");
        for (int i = 0, len = names.length; i < len; ++i) {
            builder.append(names[i]);
            builder.append("=");
            builder.append(values[i]);
            // Skips the separator after the final entry, so the text ends with the last value
            // followed directly by the closing bracket.
            if(i != len - 1)
                builder.append(", ");
        }
        builder.append("]");
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        // The pattern match returns false for null and for any other class. Because the class is
        // final, no subclass instance can compare equal.
        if (!(o instanceof GooglePlayBillingInitOptions other)) return false;
        // Objects.equals tolerates null fields, so two records that both hold null for a flag are
        // equal. A null field and an empty Optional are not equal.
        return Objects.equals(this.enableAutoServiceReconnection, other.enableAutoServiceReconnection) && Objects.equals(this.enableBillingProgram0, other.enableBillingProgram0) && Objects.equals(this.enableBillingProgram1, other.enableBillingProgram1) && Objects.equals(this.enablePendingPurchases, other.enablePendingPurchases) && Objects.equals(this.enablePriceChangeConfirmation, other.enablePriceChangeConfirmation) && Objects.equals(this.enableBillingProgram2, other.enableBillingProgram2) && Objects.equals(this.enableBillingProgram3, other.enableBillingProgram3);
    }

    @Override
    public int hashCode() {
        // Folds the seven hashes with multiplier 31 in the same order that equals compares them,
        // and arithmetic wraps on overflow. Null fields contribute 0, matching Objects.equals, so
        // equal records hash alike.
        int result = Objects.hashCode(this.enableAutoServiceReconnection);
        result = result * 31 + Objects.hashCode(this.enableBillingProgram0);
        result = result * 31 + Objects.hashCode(this.enableBillingProgram1);
        result = result * 31 + Objects.hashCode(this.enablePendingPurchases);
        result = result * 31 + Objects.hashCode(this.enablePriceChangeConfirmation);
        result = result * 31 + Objects.hashCode(this.enableBillingProgram2);
        result = result * 31 + Objects.hashCode(this.enableBillingProgram3);
        return result;
    }
}
