package products;

import codec.ValueCodec;

import com.MilaZo.AlmoraDarkosen.MessageCodec;
import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingProductDetails;

/**
 * Wire layout of product details: the four strings, the product type code, then the
 * subscription offers and the one-time offers, each list as its count then its records.
 */
public final class ProductDetailsCodec {
    private ProductDetailsCodec() {
    }

    public static void write(StructWriter out, GooglePlayBillingProductDetails details) {
        ValueCodec codec = MessageCodec.valueCodec;
        out.writeString(details.productId);
        out.writeString(details.productType);
        out.writeString(details.title);
        out.writeString(details.description);
        out.writeInt(details.pricingInfo.value);
        codec.write(out, details.subscriptionOfferDetails);
        codec.write(out, details.productTags);
    }
}
