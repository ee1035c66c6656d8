/*
 * Puts values at the buffer's current position, each int, double or long padded to a multiple of
 * its size counted from position 0, so the reads in StructConstants find them at the same offsets.
 */
package com.MilaZo.AlmoraDarkosen;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Writes values at the buffer's position by the rules in StructConstants, the mirror of its
 * reads.
 */
public final class StructWriter implements ResultBuffer {
    public final ByteBuffer buffer;

    public StructWriter(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        // The bytes themselves are unaligned, so the next write pads: writing "ab" at 0 puts the
        // length at 0 to 3, the bytes at 4 and 5, and a following int at 8.
        buffer.put(bytes);
    }

    @Override
    public void writeBoolean(boolean value) {
        buffer.put((byte) (value ? 1 : 0));
    }

    public void writeBool(boolean value) {
        writeBoolean(value);
    }

    @Override
    public void writeInt(int value) {
        StructConstants.align(4, buffer);
        buffer.putInt(value);
    }

    @Override
    public void writeDouble(double value) {
        StructConstants.align(8, buffer);
        buffer.putDouble(value);
    }

    public void writeLong(long value) {
        StructConstants.align(8, buffer);
        buffer.putLong(value);
    }
}
