package com.MilaZo.AlmoraDarkosen;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Replies wait in pending, filled from any thread, until the invocation handler moves them into
 * the writer.
 */
public final class ResponseDispatchQueue {
    public final ResponseWriter writer = new ResponseWriter();
    public final Queue<PendingResponse> pending = new ConcurrentLinkedQueue<>();
}
