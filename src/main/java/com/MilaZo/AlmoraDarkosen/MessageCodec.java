package com.MilaZo.AlmoraDarkosen;

import codec.ValueCodec;

import schema.Schema;

/**
 * The codec state that the records read before they write.
 */
public final class MessageCodec {
    public static final ValueCodec valueCodec = new ValueCodec();
    public static final Schema schema = new Schema();

    private MessageCodec() {
    }
}
