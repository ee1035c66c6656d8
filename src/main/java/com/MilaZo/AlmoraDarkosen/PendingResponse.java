package com.MilaZo.AlmoraDarkosen;

/**
 * One queued reply: the runner's callback handle and the values to hand it, in order.
 */
public final class PendingResponse {
    public final long handle;
    public final Object[] values;

    public PendingResponse(long handle, Object[] values) {
        this.handle = handle;
        this.values = values;
    }
}
