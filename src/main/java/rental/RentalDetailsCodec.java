package rental;

import com.MilaZo.AlmoraDarkosen.MessageCodec;
import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingRentalDetails;

/**
 * Wire layout of rental details: the rental token, then the optional expiry.
 */
public final class RentalDetailsCodec {
    private RentalDetailsCodec() {
    }

    public static void writeRentalDetails(StructWriter out, GooglePlayBillingRentalDetails details) {
        out.writeString(details.rentalToken);
        MessageCodec.valueCodec.write(out, details.rentalExpiry);
    }
}
