package base;

import com.MilaZo.AlmoraDarkosen.StructWriter;

/**
 * Base of the records that write themselves through writeTo(StructWriter).
 */
public abstract class StructBase {
    public abstract void writeTo(StructWriter out);

    public void write(StructWriter out) {
        writeTo(out);
    }
}
