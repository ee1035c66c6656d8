package writers;

import codec.ValueCodec;

import com.MilaZo.AlmoraDarkosen.MessageCodec;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;
import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingAccountIdentifiers;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingSubscriptionOfferDetails;

/**
 * Wire layouts of two records, each in field order.
 */
public final class RecordWriter {
    private RecordWriter() {
    }

    /** Account identifiers: the optional account id, then the optional profile id. */
    public static void writeAccountIdentifiers(ResultBuffer buffer, GooglePlayBillingAccountIdentifiers identifiers) {
        ValueCodec codec = MessageCodec.valueCodec;
        codec.write(buffer, identifiers.accountId);
        codec.write(buffer, identifiers.profileId);
    }

    /** A subscription offer: token, base plan, pricing phases, offer id, tags, installments. */
    public static void writeSubscriptionOfferDetails(StructWriter out, GooglePlayBillingSubscriptionOfferDetails offer) {
        ValueCodec codec = MessageCodec.valueCodec;
        out.writeString(offer.offerToken);
        codec.write(out, offer.basePlanId);
        codec.write(out, offer.pricingPhases);
        out.writeString(offer.offerId);
        codec.write(out, offer.tags);
        codec.write(out, offer.installmentDetails);
    }
}
