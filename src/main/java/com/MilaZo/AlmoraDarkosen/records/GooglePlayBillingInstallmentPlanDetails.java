/*
 * Immutable pair of ints describing an installment plan, written to a StructWriter as two ints in
 * field order, with value-based equals and hashCode.
 */
package com.MilaZo.AlmoraDarkosen.records;

import base.StructBase;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.StructWriter;

public final class GooglePlayBillingInstallmentPlanDetails extends StructBase implements GMExtWire$ITypedStruct {
    public static final int CODEC_ID = 13;

    public final int installmentCount;
    public final int planIndex;

    /**
     * Stores both values as given with no range checks, so negative or zero counts pass through to
     * writeTo unchanged.
     */
    public GooglePlayBillingInstallmentPlanDetails(int installmentCount, int planIndex) {
        this.installmentCount = installmentCount;
        this.planIndex = planIndex;
    }

    @Override
    public void writeTo(StructWriter out) {
        // installmentCount is written first, and a reader must consume the two ints in this order.
        out.writeInt(this.installmentCount);
        out.writeInt(this.planIndex);
    }

    @Override
    public String toString() {
        String[] names = "installmentCount;planIndex".split(";");
        Object[] values = {this.installmentCount, this.planIndex};
        StringBuilder builder = new StringBuilder("GooglePlayBillingInstallmentPlanDetails[");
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
        // The pattern match makes null or any other type return false.
        if (!(o instanceof GooglePlayBillingInstallmentPlanDetails other)) return false;
        return this.installmentCount == other.installmentCount && this.planIndex == other.planIndex;
    }

    @Override
    public int hashCode() {
        // Example: installmentCount 3 and planIndex 1 give 3 * 31 + 1 = 94. Large values wrap
        // around on overflow.
        return this.installmentCount * 31 + this.planIndex;
    }
}
