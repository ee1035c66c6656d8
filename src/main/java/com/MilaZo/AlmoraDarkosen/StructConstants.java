package com.MilaZo.AlmoraDarkosen;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The wire's shared rules. Every buffer is little-endian and read from position 0; a value of n
 * bytes starts on a multiple of n counted from that start, and a string is a 4-aligned byte
 * length followed by its UTF-8 bytes.
 */
public final class StructConstants {
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    private StructConstants() {
    }

    public static void prepare(ByteBuffer buffer) {
        buffer.order(BYTE_ORDER);
        buffer.position(0);
    }

    /**
     * Moves the position up to the next multiple of n; an aligned position stays.
     */
    public static void align(int n, ByteBuffer buffer) {
        int position = buffer.position();
        buffer.position((position + n - 1) / n * n);
    }

    public static boolean readBool(ByteBuffer buffer) {
        return buffer.get() != 0;
    }

    public static String readString(ByteBuffer buffer) {
        align(4, buffer);
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
