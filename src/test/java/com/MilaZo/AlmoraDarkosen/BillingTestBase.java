package com.MilaZo.AlmoraDarkosen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import billing.ResponseCode;

import com.android.billingclient.api.BillingClient;

import host.ReplyReader;

import java.nio.ByteBuffer;

/**
 * Drives GMGooglePlayBilling as the runner does: packed arguments in, replies from the
 * invocation handler out.
 */
abstract class BillingTestBase {
    static final long PURCHASES_UPDATED = 1;
    static final long CONNECTED = 2;
    static final long FAILED = 3;
    static final long REPLY = 4;

    static {
        BillingClient.addProduct("coins", BillingClient.ProductType.INAPP, "Coins", "A pouch of coins",
            "$0.99", 990_000, "USD", null);
        BillingClient.addProduct("vip", BillingClient.ProductType.SUBS, "VIP", "Monthly pass",
            "$4.99", 4_990_000, "USD", "P1M");
    }

    final GMGooglePlayBilling billing = new GMGooglePlayBilling();

    static StructWriter args() {
        return new StructWriter(ByteBuffer.allocate(512).order(StructConstants.BYTE_ORDER));
    }

    /** Init with no options, or with the seven option flags in wire order (null: absent). */
    void init(Boolean... flags) {
        StructWriter args = args();
        args.writeBool(flags.length > 0);
        for (Boolean flag : flags) {
            args.writeBool(flag != null);
            if (flag != null) {
                args.writeBool(flag);
            }
        }
        args.writeLong(PURCHASES_UPDATED);
        billing.__EXT_NATIVE__play_billing_init(args.buffer, 0);
    }

    void connect() {
        StructWriter args = args();
        args.writeLong(CONNECTED);
        args.writeLong(FAILED);
        billing.__EXT_NATIVE__play_billing_start_connection(args.buffer, 0);
        assertEquals(ResponseCode.Ok, reply(CONNECTED).readResult());
    }

    /** Polls one batch of one reply, checks its handle and returns a reader at its values. */
    ReplyReader reply(long handle) {
        ByteBuffer batch = ByteBuffer.allocate(8192);
        int size = (int) billing.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(batch, batch.capacity());
        assertTrue("a reply is waiting", size > 0);
        assertEquals(1, ReplyReader.count(batch));
        ReplyReader reader = ReplyReader.batch(batch, size);
        assertEquals(handle, reader.readLong());
        return reader;
    }

    double poll() {
        ByteBuffer batch = ByteBuffer.allocate(8192);
        return billing.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(batch, batch.capacity());
    }

    /** Queries products given as id and product type code pairs. */
    ReplyReader queryProducts(Object... products) {
        StructWriter args = args();
        args.writeInt(products.length / 2);
        for (int i = 0; i < products.length; i += 2) {
            args.writeString((String) products[i]);
            args.writeInt((Integer) products[i + 1]);
            args.writeBool(false);
        }
        args.writeLong(REPLY);
        billing.__EXT_NATIVE__play_billing_query_product_details_async(args.buffer, 0);
        return reply(REPLY);
    }

    /** Launches a flow for one product with no offer token, update or options. */
    ResponseCode launch(String productId) {
        StructWriter args = args();
        args.writeInt(1);
        args.writeString(productId);
        args.writeBool(false);
        args.writeBool(false);
        args.writeBool(false);
        ByteBuffer savePos = ByteBuffer.allocate(64);
        billing.__EXT_NATIVE__play_billing_launch_billing_flow(args.buffer, 0, savePos, 0);
        return new ReplyReader(savePos).readResult();
    }

    ReplyReader queryPurchases(int productType) {
        StructWriter args = args();
        args.writeInt(productType);
        args.writeBool(true);
        args.writeLong(REPLY);
        billing.__EXT_NATIVE__play_billing_query_purchases_async(args.buffer, 0);
        return reply(REPLY);
    }

    /** Packs a purchase token and the handle, for consume and acknowledge. */
    static ByteBuffer token(String purchaseToken) {
        StructWriter args = args();
        args.writeString(purchaseToken);
        args.writeLong(REPLY);
        return args.buffer;
    }

    /** Packs a billing program code and the handle. */
    static ByteBuffer program(int code) {
        StructWriter args = args();
        args.writeInt(code);
        args.writeLong(REPLY);
        return args.buffer;
    }

    /** Packs the handle alone. */
    static ByteBuffer handle() {
        StructWriter args = args();
        args.writeLong(REPLY);
        return args.buffer;
    }
}
