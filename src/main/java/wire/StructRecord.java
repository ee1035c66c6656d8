package wire;

import com.MilaZo.AlmoraDarkosen.StructWriter;

/**
 * Base of the records that write themselves through write(StructWriter).
 */
public abstract class StructRecord {
    public abstract void write(StructWriter out);
}
