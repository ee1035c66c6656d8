package com.MilaZo.AlmoraDarkosen;

/**
 * The writes that a record needs to put its fields on the wire.
 */
public interface ResultBuffer {
    void writeString(String value);

    void writeBoolean(boolean value);

    void writeInt(int value);

    void writeDouble(double value);
}
