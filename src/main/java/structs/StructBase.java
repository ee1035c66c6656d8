package structs;

import com.MilaZo.AlmoraDarkosen.ResultBuffer;
import com.MilaZo.AlmoraDarkosen.StructWriter;

/**
 * Base of the records that write themselves through writeTo(ResultBuffer).
 */
public abstract class StructBase {
    public abstract void writeTo(ResultBuffer buffer);

    public void write(StructWriter out) {
        writeTo(out);
    }
}
