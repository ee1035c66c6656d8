package com.MilaZo.AlmoraDarkosen;

/**
 * A record that travels on the wire and writes its own fields.
 */
public interface GMExtWire$ITypedStruct {
    void write(StructWriter writer);
}
