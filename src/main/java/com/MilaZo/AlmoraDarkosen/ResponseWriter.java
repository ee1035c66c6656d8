package com.MilaZo.AlmoraDarkosen;

import java.nio.ByteBuffer;

/**
 * Serializes a batch of replies for the invocation handler, which sends the version and count
 * ahead of the bytes. Each reply is its 8-aligned handle followed by its values.
 */
public final class ResponseWriter {
    private static final int CAPACITY = 1 << 20;

    public final StructWriter structWriter =
        new StructWriter(ByteBuffer.allocate(CAPACITY).order(StructConstants.BYTE_ORDER));
    public short count;
    public final byte version = 1;

    public void write(PendingResponse response) {
        structWriter.writeLong(response.handle);
        for (Object value : response.values) {
            MessageCodec.valueCodec.write(structWriter, value);
        }
    }
}
