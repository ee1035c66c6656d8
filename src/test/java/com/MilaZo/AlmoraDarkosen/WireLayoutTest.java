/*
 * Pins the byte layout shared by the extension and the host. Ints, doubles and longs sit at
 * offsets that are multiples of their own size, counted from the buffer start. The first test
 * writes mixed values with StructWriter and reads them back by hand with StructConstants, which
 * aligns only before ints, doubles and longs. The other tests walk a purchase-query reply and a
 * product-query reply field by field through ReplyReader, so a reordered, added or dropped field
 * fails them. readPurchaseToken skips one purchase record in that same order.
 */
package com.MilaZo.AlmoraDarkosen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import billing.PurchaseState;
import billing.RecurrenceMode;
import billing.ResponseCode;

import com.android.billingclient.api.BillingClient;

import host.ReplyReader;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;

import playbilling.ProductType;

/** The byte layout of values and of the records with optional and list fields. */
public class WireLayoutTest extends BillingTestBase {
    @Test
    public void valuesAlignFromTheBufferStart() {
        StructWriter out = args();
        out.writeBool(true);
        out.writeInt(7);
        // The bool takes byte 0 and the int is padded up to offset 4, so the position after the
        // int is 8.
        assertEquals(8, out.buffer.position());
        out.writeString("abc");
        // The string takes seven bytes from offset 8 and gets no trailing padding, leaving the
        // position at 15.
        assertEquals(15, out.buffer.position());
        // The double moves from 15 to the next multiple of 8, which is 16, and ends at 24.
        out.writeDouble(2.5);
        assertEquals(24, out.buffer.position());
        // The int fills bytes 24 to 27, so the long is padded from 28 to 32 and ends at 40.
        out.writeInt(9);
        out.writeLong(11);
        assertEquals(40, out.buffer.position());

        ByteBuffer in = out.buffer;
        StructConstants.prepare(in);
        // The reader repeats the writer's padding by hand: each align call must match a padded
        // write, or the following read lands mid-value.
        assertTrue(StructConstants.readBool(in));
        StructConstants.align(4, in);
        assertEquals(7, in.getInt());
        assertEquals("abc", StructConstants.readString(in));
        StructConstants.align(8, in);
        assertEquals(16, in.position());
        assertEquals(2.5, in.getDouble(), 0);
        StructConstants.align(4, in);
        assertEquals(9, in.getInt());
        StructConstants.align(8, in);
        assertEquals(11, in.getLong());
    }

    @Test
    public void purchaseRecordLayout() {
        BillingClient.addPurchase("com.example.game", "vip", BillingClient.ProductType.SUBS, "token-layout");
        init();
        connect();
        ReplyReader owned = queryPurchases(ProductType.Subs.value);
        assertEquals(ResponseCode.Ok, owned.readResult());
        assertEquals(1, owned.readInt());
        // An absent optional string reads back as null.
        assertEquals(null, owned.readOptionalString());
        assertEquals("com.example.game", owned.readString());
        assertTrue(owned.readDouble() > 0);
        assertEquals("token-layout", owned.readString());
        assertEquals(List.of("vip"), owned.readStrings());
        assertTrue(owned.readString().contains("\"purchaseToken\":\"token-layout\""));
        assertTrue(owned.readBool());
        assertFalse(owned.readBool());
        assertEquals(PurchaseState.Purchased.value, owned.readInt());
        assertEquals(1, owned.readInt());
        assertEquals("", owned.readString());
        assertFalse(owned.readBool());
        assertFalse(owned.readBool());
        assertFalse(owned.readBool());
    }

    /** Reads one purchase record from its start and returns its token. */
    static String readPurchaseToken(ReplyReader reader) {
        reader.readOptionalString();
        reader.readString();
        reader.readDouble();
        String token = reader.readString();
        reader.readStrings();
        reader.readString();
        reader.readBool();
        reader.readBool();
        reader.readInt();
        reader.readInt();
        reader.readString();
        reader.readBool();
        // The last two flags must be false in every record passed here; any other value fails the
        // calling test.
        assertFalse(reader.readBool());
        assertFalse(reader.readBool());
        return token;
    }

    @Test
    public void productDetailsQueryResultLayout() {
        init();
        connect();
        ReplyReader found = queryProducts("vip", ProductType.Subs.value, "gems", ProductType.InApp.value);
        assertEquals(ResponseCode.Ok, found.readResult());
        assertEquals(1, found.readInt());
        assertEquals("vip", found.readString());
        assertEquals(BillingClient.ProductType.SUBS, found.readString());
        assertEquals("VIP", found.readString());
        assertEquals("Monthly pass", found.readString());
        assertEquals(ProductType.Subs.value, found.readInt());
        // A nested list goes out as an int count followed by its items, here one entry.
        assertEquals(1, found.readInt());
        assertEquals("offer-token:vip", found.readString());
        assertEquals("vip", found.readOptionalString());
        assertEquals(1, found.readInt());
        assertEquals("$4.99", found.readString());
        // The price goes out as a double in micros: 4_990_000 for $4.99.
        assertEquals(4_990_000, found.readDouble(), 0);
        assertEquals("USD", found.readString());
        assertEquals(0, found.readInt());
        assertEquals("P1M", found.readString());
        assertEquals(RecurrenceMode.InfiniteRecurring.value, found.readInt());
        assertEquals("", found.readString());
        assertEquals(List.of(), found.readStrings());
        assertFalse(found.readBool());
        assertEquals(0, found.readInt());
        // A second list holds gems with its type and a status, because the catalogue has no
        // product with that id and type.
        assertEquals(1, found.readInt());
        assertEquals("gems", found.readString());
        assertEquals(BillingClient.ProductType.INAPP, found.readString());
        assertEquals(3, found.readInt());
    }
}
