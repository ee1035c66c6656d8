package pricing;

import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingPricingPhase;

/**
 * Wire layout of a pricing phase, in field order; the recurrence mode goes as its code.
 */
public final class PricingPhaseCodec {
    private PricingPhaseCodec() {
    }

    public static void write(StructWriter out, GooglePlayBillingPricingPhase phase) {
        out.writeString(phase.formattedPrice);
        out.writeDouble(phase.priceAmount);
        out.writeString(phase.currencyCode);
        out.writeInt(phase.billingCycleCount);
        out.writeString(phase.billingPeriod);
        out.writeInt(phase.recurrenceMode.value);
    }
}
