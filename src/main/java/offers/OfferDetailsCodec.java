/*
 * Writes a one-time purchase offer to a StructWriter as a fixed sequence: the price text, the
 * amount as a double and the currency code go straight to the writer, then ten fields are passed
 * one by one to the shared MessageCodec.valueCodec.
 */
package offers;

import codec.ValueCodec;

import com.MilaZo.AlmoraDarkosen.MessageCodec;
import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingOneTimePurchaseOfferDetails;

/**
 * Wire layout of a one-time offer: price text, amount and currency, then each optional and the
 * tag list in declaration order.
 */
public final class OfferDetailsCodec {
    private OfferDetailsCodec() {
    }

    public static void write(StructWriter out, GooglePlayBillingOneTimePurchaseOfferDetails offer) {
        // The codec is read once into a local, so all ten field writes below go through the same
        // instance.
        ValueCodec codec = MessageCodec.valueCodec;
        out.writeString(offer.formattedPrice);
        out.writeDouble(offer.priceAmount);
        out.writeString(offer.currencyCode);
        // The order of these calls is the byte order on the wire, so a reader must take the fields
        // in exactly this sequence; moving, adding or dropping one write shifts every later field.
        codec.write(out, offer.discountInfo);
        codec.write(out, offer.rentalPeriod);
        codec.write(out, offer.offerTags);
        codec.write(out, offer.preorderInfo);
        codec.write(out, offer.introductoryInfo);
        codec.write(out, offer.subscriptionInfo);
        codec.write(out, offer.limitedQuantityInfo);
        codec.write(out, offer.installmentInfo);
        codec.write(out, offer.rentalInfo);
        codec.write(out, offer.bundleInfo);
    }
}
