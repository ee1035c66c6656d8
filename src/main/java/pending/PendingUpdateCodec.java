package pending;

import com.MilaZo.AlmoraDarkosen.MessageCodec;
import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingPendingPurchaseUpdate;

/**
 * Wire layout of a pending purchase update: the purchase token, then the product ids.
 */
public final class PendingUpdateCodec {
    private PendingUpdateCodec() {
    }

    public static void write(StructWriter out, GooglePlayBillingPendingPurchaseUpdate update) {
        out.writeString(update.purchaseToken);
        MessageCodec.valueCodec.write(out, update.productIds);
    }
}
