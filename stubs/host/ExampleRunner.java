// The example host: it does the part of the engine's runner (native code, which cannot run here).
// It fills the Play Billing stand-in's catalogue, creates the extension, packs the arguments of a
// few calls as the runner does, polls the invocation handler after each and prints the replies.
package host;

import com.MilaZo.AlmoraDarkosen.GMGooglePlayBilling;
import com.MilaZo.AlmoraDarkosen.StructConstants;
import com.MilaZo.AlmoraDarkosen.StructWriter;
import com.android.billingclient.api.BillingClient;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ExampleRunner {
    /**
     * Handles are packed into the calls' arguments. poll matches each reply's leading long against
     * them to choose how to read the rest, so each value must be distinct.
     */
    private static final long PURCHASES_UPDATED = 1;
    private static final long CONNECTED = 2;
    private static final long CONNECTION_FAILED = 3;
    private static final long PRODUCTS = 4;
    private static final long PURCHASES = 5;
    private static final long CONSUMED = 6;

    /**
     * One extension instance receives every call and every poll, in the order main makes them.
     */
    private static final GMGooglePlayBilling billing = new GMGooglePlayBilling();

    private ExampleRunner() {
    }

    public static void main(String[] args) {
        // The catalogue gets 990_000 micros for 0.99 USD, at one million micros per unit; the
        // subscription needs a billing period such as P1M, while the in-app product passes null.
        // gems_500, queried below, is not added.
        BillingClient.addProduct("coins_100", BillingClient.ProductType.INAPP, "100 Coins", "A pouch of coins",
            "$0.99", 990_000, "USD", null);
        BillingClient.addProduct("vip_pass", BillingClient.ProductType.SUBS, "VIP Pass", "Monthly VIP pass",
            "$4.99", 4_990_000, "USD", "P1M");

        // Arguments are written in the order the extension reads them. For init these are a bool,
        // here false, and the handle for purchase updates.
        StructWriter init = arguments();
        init.writeBool(false);
        init.writeLong(PURCHASES_UPDATED);
        billing.__EXT_NATIVE__play_billing_init(init.buffer, 0);
        poll("init");

        StructWriter connect = arguments();
        connect.writeLong(CONNECTED);
        connect.writeLong(CONNECTION_FAILED);
        billing.__EXT_NATIVE__play_billing_start_connection(connect.buffer, 0);
        poll("start_connection");

        StructWriter query = arguments();
        // The product count comes first. Then, for each product, the runner writes an id, a type
        // code (1 for vip_pass, the only subscription, 0 otherwise) and a bool. The reply handle
        // comes last.
        query.writeInt(3);
        for (String productId : new String[] {"coins_100", "vip_pass", "gems_500"}) {
            query.writeString(productId);
            query.writeInt(productId.equals("vip_pass") ? 1 : 0);
            query.writeBool(false);
        }
        query.writeLong(PRODUCTS);
        billing.__EXT_NATIVE__play_billing_query_product_details_async(query.buffer, 0);
        poll("query_product_details_async");

        StructWriter flow = arguments();
        flow.writeInt(1);
        flow.writeString("coins_100");
        flow.writeBool(false);
        flow.writeBool(false);
        flow.writeBool(false);
        // launch_billing_flow also answers at once by writing a result into savePos. ReplyReader
        // reads that result before the queued replies are polled.
        ByteBuffer savePos = ByteBuffer.allocate(256);
        billing.__EXT_NATIVE__play_billing_launch_billing_flow(flow.buffer, 0, savePos, 0);
        System.out.println("launch_billing_flow returned " + new ReplyReader(savePos).readResult());
        poll("launch_billing_flow");

        StructWriter purchases = arguments();
        // Type code 0 is the code the query above used for the in-app products.
        purchases.writeInt(0);
        purchases.writeBool(false);
        purchases.writeLong(PURCHASES);
        billing.__EXT_NATIVE__play_billing_query_purchases_async(purchases.buffer, 0);
        poll("query_purchases_async");

        StructWriter consume = arguments();
        // This token is a made-up string, not one taken from a purchase reply.
        consume.writeString("unknown-token");
        consume.writeLong(CONSUMED);
        billing.__EXT_NATIVE__play_billing_consume_async(consume.buffer, 0);
        poll("consume_async");
    }

    private static StructWriter arguments() {
        // Each call gets a fresh 1024-byte buffer in StructConstants.BYTE_ORDER, so multi-byte
        // values use the byte order the extension reads.
        return new StructWriter(ByteBuffer.allocate(1024).order(StructConstants.BYTE_ORDER));
    }

    /** Takes one batch from the invocation handler and prints each reply by its handle. */
    private static void poll(String call) {
        ByteBuffer batch = ByteBuffer.allocate(4096);
        // The handler fills batch and returns the number of bytes used; 0 means no reply was
        // queued.
        int size = (int) billing.__EXT_NATIVE__GMGooglePlayBilling_invocation_handler(batch, batch.capacity());
        if (size == 0) {
            System.out.println(call + ": no reply");
            return;
        }
        ReplyReader reader = ReplyReader.batch(batch, size);
        // ReplyReader.count reads the reply count from the batch. Each reply must be read to its
        // end, because the next reply's handle starts where the previous reply stops.
        for (int reply = ReplyReader.count(batch); reply > 0; reply--) {
            long handle = reader.readLong();
            String result = call + ": " + reader.readResult();
            if (handle == PURCHASES_UPDATED || handle == PURCHASES) {
                result += ", purchases: " + reader.readInt();
            } else if (handle == PRODUCTS) {
                List<String> details = new ArrayList<>();
                for (int count = reader.readInt(); count > 0; count--) {
                    details.add(reader.readProductDetails());
                }
                List<String> unfetched = new ArrayList<>();
                // Each unfetched product holds an id, a type string and a status int. Only the id
                // is kept; the other two are read only to move past them.
                for (int count = reader.readInt(); count > 0; count--) {
                    unfetched.add(reader.readString());
                    reader.readString();
                    reader.readInt();
                }
                result += ", details: " + details + ", unfetched: " + unfetched;
            } else if (handle == CONSUMED) {
                result += ", token: " + reader.readString();
            }
            System.out.println(result + (handle == PURCHASES_UPDATED ? " (purchases updated)" : ""));
        }
    }
}
