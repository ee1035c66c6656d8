package com.MilaZo.AlmoraDarkosen;

import codec.ValueCodec;

/**
 * The value codec that the records' writers share.
 */
public final class MessageCodec {
    public static final ValueCodec valueCodec = new ValueCodec();

    private MessageCodec() {
    }
}
