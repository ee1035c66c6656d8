/*
 * Checks how queued replies leave through the invocation handler. With nothing queued, poll gives
 * 0. A buffer with room gets a batch that starts with a version byte and a reply count, then the
 * replies, and the queue is empty afterwards. A buffer too small for the header plus the batch
 * gets minus the batch size and stays at position 0. The next call with room gets that same batch,
 * while a reply queued in between waits for a later delivery.
 */
package com.MilaZo.AlmoraDarkosen;

import static org.junit.Assert.assertEquals;

import billing.ResponseCode;

import host.ReplyReader;

import java.nio.ByteBuffer;

import org.junit.Test;

/** The invocation handler: batches of queued replies, pulled by the runner. */
public class ReplyDeliveryTest extends BillingTestBase {
    @Test
    public void nothingQueuedGivesZero() {
        assertEquals(0.0, poll(), 0);
    }

    @Test
    public void batchStartsWithTheVersionAndTheCount() {
        init();
        connect();
        billing.__EXT_NATIVE__play_billing_consume_async(token("abcde"), 0);
        billing.__EXT_NATIVE__play_billing_acknowledge_purchase(token("abcde"), 0);
        ByteBuffer batch = ByteBuffer.allocate(256);
        int size = (int) billing.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(batch, batch.capacity());
        assertEquals(1, batch.get(0));
        assertEquals(2, ReplyReader.count(batch));
        // The returned size leaves out the four-byte header, so the buffer ends 4 + size bytes in.
        assertEquals(4 + size, batch.position());
        ReplyReader replies = ReplyReader.batch(batch, size);
        assertEquals(REPLY, replies.readLong());
        assertEquals(ResponseCode.ItemNotOwned, replies.readResult());
        // Only the consume reply carries the token; the acknowledge reply below ends after its
        // result.
        assertEquals("abcde", replies.readString());
        assertEquals(REPLY, replies.readLong());
        assertEquals(ResponseCode.ItemNotOwned, replies.readResult());
        assertEquals(size, replies.position());
        assertEquals(0.0, poll(), 0);
    }

    @Test
    public void tooSmallBufferGetsMinusTheSizeAndTheSameBatchOnRetry() {
        init();
        connect();
        billing.__EXT_NATIVE__play_billing_acknowledge_purchase(token("first"), 0);
        ByteBuffer small = ByteBuffer.allocate(8);
        int needed = (int) -billing.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(small, small.capacity());
        assertEquals(0, small.position());
        // This is queued after the refused call, so it must not join the batch whose size was
        // already reported.
        billing.__EXT_NATIVE__play_billing_consume_async(token("second"), 0);
        // Exactly the reported size is still refused, because the header needs four more bytes.
        ByteBuffer noHeaderRoom = ByteBuffer.allocate(needed);
        assertEquals(-needed, billing.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(noHeaderRoom, needed), 0);
        assertEquals(0, noHeaderRoom.position());

        ByteBuffer batch = ByteBuffer.allocate(4 + needed);
        double size = billing.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(batch, batch.capacity());
        assertEquals(needed, size, 0);
        assertEquals(1, ReplyReader.count(batch));
        ReplyReader first = ReplyReader.batch(batch, (int) size);
        first.readLong();
        first.readResult();
        assertEquals("the retry held only the first reply", (int) size, first.position());
        ReplyReader second = reply(REPLY);
        second.readResult();
        assertEquals("second", second.readString());
    }
}
