package com.MilaZo.AlmoraDarkosen;

/**
 * Answers one runner callback handle: each invoke queues a reply, which leaves on the next poll
 * of the invocation handler.
 */
public final class ReplyCallback {
    private final long handle;
    private final ResponseDispatchQueue queue;

    public ReplyCallback(long handle, ResponseDispatchQueue queue) {
        this.handle = handle;
        this.queue = queue;
    }

    public void invoke(Object... values) {
        queue.pending.add(new PendingResponse(handle, values));
    }
}
