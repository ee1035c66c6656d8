package writers;

import codec.ValueCodec;

import com.MilaZo.AlmoraDarkosen.MessageCodec;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;
import com.MilaZo.AlmoraDarkosen.records.GooglePlayBillingDiscountDisplayInfo;

/**
 * Wire layout of discount display info: the optional title, then the optional subtitle.
 */
public final class DiscountDisplayWriter {
    private DiscountDisplayWriter() {
    }

    public static void writeTo(ResultBuffer buffer, GooglePlayBillingDiscountDisplayInfo info) {
        ValueCodec codec = MessageCodec.valueCodec;
        codec.write(buffer, info.title);
        codec.write(buffer, info.subtitle);
    }
}
