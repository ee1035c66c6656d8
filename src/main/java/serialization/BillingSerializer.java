package serialization;

import com.MilaZo.AlmoraDarkosen.MessageCodec;
import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingResult;

/**
 * Wire layout of a billing result: the response code, the optional debug message, then the
 * sub-response code.
 */
public final class BillingSerializer {
    private BillingSerializer() {
    }

    public static void writeResult(StructWriter out, GooglePlayBillingResult result) {
        out.writeInt(result.responseCode.value);
        MessageCodec.valueCodec.write(out, result.debugMessage);
        out.writeInt(result.details.value);
    }
}
