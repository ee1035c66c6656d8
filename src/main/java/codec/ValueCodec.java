package codec;

import com.MilaZo.AlmoraDarkosen.GMExtWire$ITypedStruct;
import com.MilaZo.AlmoraDarkosen.ResultBuffer;
import com.MilaZo.AlmoraDarkosen.StructWriter;

import j$.util.Optional;

import java.util.List;

/**
 * Writes one value by its kind: a record by its own write, a String, a boolean, an int, a
 * double, a List as its int count then each element, an Optional as a presence flag then its
 * value. A record needs the StructWriter that every ResultBuffer here is.
 */
public final class ValueCodec {
    public void write(ResultBuffer out, Object value) {
        if (value instanceof GMExtWire$ITypedStruct) {
            ((GMExtWire$ITypedStruct) value).write((StructWriter) out);
        } else if (value instanceof String) {
            out.writeString((String) value);
        } else if (value instanceof Boolean) {
            out.writeBoolean((Boolean) value);
        } else if (value instanceof Integer) {
            out.writeInt((Integer) value);
        } else if (value instanceof Double) {
            out.writeDouble((Double) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.writeInt(list.size());
            for (Object element : list) {
                write(out, element);
            }
        } else if (value instanceof Optional) {
            Optional<?> optional = (Optional<?>) value;
            out.writeBoolean(optional.isPresent());
            if (optional.isPresent()) {
                write(out, optional.get());
            }
        } else {
            throw new IllegalArgumentException("No wire form for " + value);
        }
    }
}
