/*
 * Pins down how the bridge reads packed arguments and how init options change its behaviour.
 * Unknown enum codes make it throw IllegalArgumentException before it writes an answer or queues a
 * reply. A negative list size throws IllegalStateException, and a launch that carries every
 * optional part is read to its last byte. Option flags set at init decide whether calls work
 * without start_connection.
 */
package com.MilaZo.AlmoraDarkosen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import billing.ResponseCode;

import host.ReplyReader;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

/** The bridge's rules for reading arguments, and the init options that reach the client. */
public class BridgeRulesTest extends BillingTestBase {
    @Test
    public void unknownCodesThrowBeforeAnythingIsWritten() {
        init();
        connect();
        StructWriter feature = args();
        // The valid feature codes run from 0 to 8, so 9 is the first unknown one.
        feature.writeInt(9);
        ByteBuffer savePos = ByteBuffer.allocate(64);
        // savePos is filled with 0x7F so that any write into it by one of the throwing calls would
        // show in the check below.
        Arrays.fill(savePos.array(), (byte) 0x7F);
        IllegalArgumentException unknownFeature = assertThrows(IllegalArgumentException.class,
            () -> billing.__EXT_NATIVE__play_billing_is_feature_supported(feature.buffer, 0, savePos, 0));
        // The message is built as in concatIntAndString: the prefix, then the code.
        assertEquals("Unknown GooglePlayBillingFeatureType value: 9", unknownFeature.getMessage());

        StructWriter flow = args();
        flow.writeInt(1);
        flow.writeString("coins");
        flow.writeBool(false);
        flow.writeBool(true);
        flow.writeString("old-token");
        flow.writeString("external-id");
        // Replacement mode 7 is past KeepExisting (6).
        flow.writeInt(7);
        assertThrows(IllegalArgumentException.class,
            () -> billing.__EXT_NATIVE__play_billing_launch_billing_flow(flow.buffer, 0, savePos, 0));

        StructWriter messages = args();
        messages.writeBool(true);
        messages.writeInt(1);
        // Category 3 is past PriceChange (2).
        messages.writeInt(3);
        messages.writeLong(REPLY);
        assertThrows(IllegalArgumentException.class,
            () -> billing.__EXT_NATIVE__play_billing_show_in_app_messages(messages.buffer, 0, savePos, 0));

        // Program code 4 is past ExternalPayments (3).
        assertThrows(IllegalArgumentException.class,
            () -> billing.__EXT_NATIVE__play_billing_is_billing_program_available_async(program(4), 0));
        StructWriter purchases = args();
        // Product type 2 is past Subs (1); the call throws before reading beyond this int.
        purchases.writeInt(2);
        assertThrows(IllegalArgumentException.class,
            () -> billing.__EXT_NATIVE__play_billing_query_purchases_async(purchases.buffer, 0));

        for (byte b : savePos.array()) {
            assertEquals(0x7F, b);
        }
        // None of the throwing calls queued a reply.
        assertEquals("no reply queued", 0.0, poll(), 0);
    }

    @Test
    public void negativeListSizeThrows() {
        // There is no connect here: the size check throws before the connection matters.
        init();
        StructWriter args = args();
        args.writeInt(-1);
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
            () -> billing.__EXT_NATIVE__play_billing_query_product_details_async(args.buffer, 0));
        assertEquals("negative list size", thrown.getMessage());
    }

    @Test
    public void everyOptionalPartOfABillingFlowIsRead() {
        init();
        connect();
        queryProducts("vip", 1);
        StructWriter flow = args();
        flow.writeInt(1);
        flow.writeString("vip");
        flow.writeBool(true);
        flow.writeString("offer-token:vip");
        flow.writeBool(true);
        flow.writeString("old-token");
        flow.writeString("external-id");
        // 6 is the KeepExisting replacement mode.
        flow.writeInt(6);
        flow.writeBool(true);
        flow.writeString("original-id");
        flow.writeBool(true);
        flow.writeBool(true);
        flow.writeBool(true);
        flow.writeBool(true);
        flow.writeString("account");
        flow.writeBool(true);
        flow.writeString("profile");
        // The end position is saved, because the bridge reads through the buffer's own position;
        // if the two differ, the layout has drifted.
        int written = flow.buffer.position();
        ByteBuffer savePos = ByteBuffer.allocate(64);
        billing.__EXT_NATIVE__play_billing_launch_billing_flow(flow.buffer, 0, savePos, 0);
        assertEquals(ResponseCode.Ok, new ReplyReader(savePos).readResult());
        assertEquals("the bridge read every byte written", written, flow.buffer.position());
    }

    @Test
    public void autoServiceReconnectionServesCallsWithoutAStart() {
        init();
        // Without start_connection, the query answers ServiceDisconnected; with the first and
        // fourth option flags set, the same query answers Ok.
        assertEquals(ResponseCode.ServiceDisconnected, queryProducts("coins", 0).readResult());
        init(true, null, null, true, null, null, null);
        assertEquals(ResponseCode.Ok, queryProducts("coins", 0).readResult());
    }
}
