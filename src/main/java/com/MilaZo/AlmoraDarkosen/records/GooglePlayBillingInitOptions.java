package com.MilaZo.AlmoraDarkosen.records;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.MessageCodec;

import j$.util.Objects;
import j$.util.Optional;

import codec.ValueCodec;

/**
 * Each flag has three states: true, false or absent. When written, a null field is treated the
 * same as an empty Optional.
 */
public final class GooglePlayBillingInitOptions extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 0;

    public final Optional enablePendingPurchases;
    public final Optional enableAutoReconnect;
    public final Optional enableLogging;
    public final Optional enableAlternativeBilling;
    public final Optional enableUserChoiceBilling;
    public final Optional enableDebugLogging;
    public final Optional enableSandbox;

    public GooglePlayBillingInitOptions(
        Optional enablePendingPurchases,
        Optional enableAutoReconnect,
        Optional enableLogging,
        Optional enableAlternativeBilling,
        Optional enableUserChoiceBilling,
        Optional enableDebugLogging,
        Optional enableSandbox
    ) {
        this.enablePendingPurchases = enablePendingPurchases;
        this.enableAutoReconnect = enableAutoReconnect;
        this.enableLogging = enableLogging;
        this.enableAlternativeBilling = enableAlternativeBilling;
        this.enableUserChoiceBilling = enableUserChoiceBilling;
        this.enableDebugLogging = enableDebugLogging;
        this.enableSandbox = enableSandbox;
    }

    /**
     * The seven flags are written in declaration order, so any reader of this layout must follow
     * the same order. Adding, removing or reordering a field changes the bytes. For example, a
     * record with only enableLogging set to true writes false, false, true, true, false, false,
     * false, false.
     */
    @Override
    public void writeTo(StructWriter out) {
        // reading the field initializes MessageCodec
        ValueCodec codec = MessageCodec.valueCodec;
        // each optional bool: presence flag, then the value when present
        boolean hasEnablePendingPurchases = this.enablePendingPurchases != null && this.enablePendingPurchases.isPresent();
        out.writeBool(hasEnablePendingPurchases);
        // A present value must be a Boolean, or the cast throws ClassCastException. By then the
        // true flag has already been written, so the output holds a flag with no value after it.
        if (hasEnablePendingPurchases) out.writeBool((Boolean) this.enablePendingPurchases.get());
        boolean hasEnableAutoReconnect = this.enableAutoReconnect != null && this.enableAutoReconnect.isPresent();
        out.writeBool(hasEnableAutoReconnect);
        if (hasEnableAutoReconnect) out.writeBool((Boolean) this.enableAutoReconnect.get());
        boolean hasEnableLogging = this.enableLogging != null && this.enableLogging.isPresent();
        out.writeBool(hasEnableLogging);
        if (hasEnableLogging) out.writeBool((Boolean) this.enableLogging.get());
        boolean hasEnableAlternativeBilling = this.enableAlternativeBilling != null && this.enableAlternativeBilling.isPresent();
        out.writeBool(hasEnableAlternativeBilling);
        if (hasEnableAlternativeBilling) out.writeBool((Boolean) this.enableAlternativeBilling.get());
        boolean hasEnableUserChoiceBilling = this.enableUserChoiceBilling != null && this.enableUserChoiceBilling.isPresent();
        out.writeBool(hasEnableUserChoiceBilling);
        if (hasEnableUserChoiceBilling) out.writeBool((Boolean) this.enableUserChoiceBilling.get());
        boolean hasEnableDebugLogging = this.enableDebugLogging != null && this.enableDebugLogging.isPresent();
        out.writeBool(hasEnableDebugLogging);
        if (hasEnableDebugLogging) out.writeBool((Boolean) this.enableDebugLogging.get());
        boolean hasEnableSandbox = this.enableSandbox != null && this.enableSandbox.isPresent();
        out.writeBool(hasEnableSandbox);
        if (hasEnableSandbox) out.writeBool((Boolean) this.enableSandbox.get());
    }

    @Override
    public String toString() {
        // Labels are matched to values by index. A value added without a label at the same
        // position is never printed. A label without a value makes the loop throw
        // ArrayIndexOutOfBoundsException.
        String[] names = "a;b;c;d;e;f;g".split(";");
        Object[] values = {this.enablePendingPurchases, this.enableAutoReconnect, this.enableLogging, this.enableAlternativeBilling, this.enableUserChoiceBilling, this.enableDebugLogging, this.enableSandbox};
        StringBuilder builder = new StringBuilder("GooglePlayBillingInitOptions[");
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

    /**
     * A null field and an empty Optional write the same bytes but compare unequal here, because
     * Objects.equals matches null only with null.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GooglePlayBillingInitOptions other)) return false;
        return Objects.equals(this.enablePendingPurchases, other.enablePendingPurchases) && Objects.equals(this.enableAutoReconnect, other.enableAutoReconnect) && Objects.equals(this.enableLogging, other.enableLogging) && Objects.equals(this.enableAlternativeBilling, other.enableAlternativeBilling) && Objects.equals(this.enableUserChoiceBilling, other.enableUserChoiceBilling) && Objects.equals(this.enableDebugLogging, other.enableDebugLogging) && Objects.equals(this.enableSandbox, other.enableSandbox);
    }

    /**
     * A null field adds 0 to the hash, and overflow in the repeated multiply by 31 wraps silently.
     */
    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.enablePendingPurchases);
        result = result * 31 + Objects.hashCode(this.enableAutoReconnect);
        result = result * 31 + Objects.hashCode(this.enableLogging);
        result = result * 31 + Objects.hashCode(this.enableAlternativeBilling);
        result = result * 31 + Objects.hashCode(this.enableUserChoiceBilling);
        result = result * 31 + Objects.hashCode(this.enableDebugLogging);
        result = result * 31 + Objects.hashCode(this.enableSandbox);
        return result;
    }
}
