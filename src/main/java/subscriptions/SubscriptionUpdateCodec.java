package subscriptions;

import com.MilaZo.AlmoraDarkosen.MessageCodec;
import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingSubscriptionUpdateParams;

/**
 * Wire layout of a subscription update, in the order the bridge reads it: old purchase token,
 * external transaction id, replacement mode code, optional original external transaction id.
 */
public final class SubscriptionUpdateCodec {
    private SubscriptionUpdateCodec() {
    }

    public static void write(StructWriter out, GooglePlayBillingSubscriptionUpdateParams params) {
        out.writeString(params.oldPurchaseToken);
        out.writeString(params.externalTransactionId);
        out.writeInt(params.replacementMode.value);
        MessageCodec.valueCodec.write(out, params.originalExternalTransactionId);
    }
}
