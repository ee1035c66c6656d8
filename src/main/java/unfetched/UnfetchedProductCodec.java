package unfetched;

import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingUnfetchedProduct;

/**
 * Wire layout of a product that a query did not fetch: its id, its type, then the status code.
 */
public final class UnfetchedProductCodec {
    private UnfetchedProductCodec() {
    }

    public static void writeUnfetchedProduct(StructWriter out, GooglePlayBillingUnfetchedProduct product) {
        out.writeString(product.productId);
        out.writeString(product.productType);
        out.writeInt(product.statusCode);
    }
}
