/*
 * Drives the bridge through its native entry points, using BillingTestBase to pack arguments and
 * to poll the invocation handler for exactly one queued reply. Most tests call init and then
 * connect first, because connect waits for the CONNECTED reply and so clears the queue before the
 * call under test. Launching a flow, feature support and in-app messages answer at once into a
 * savePos buffer, while the async calls queue a reply tagged with the handle REPLY. Purchases are
 * added to the client before init, and the products come from the base class's static catalogue.
 */
package com.MilaZo.AlmoraDarkosen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import billing.ChoiceAvailability;
import billing.ResponseCode;

import com.android.billingclient.api.BillingClient;

import host.ReplyReader;

import java.nio.ByteBuffer;
import java.util.Locale;

import org.junit.Test;

import playbilling.BillingProgram;
import playbilling.ConnectionState;

/** One test a job, each through the bridge's own calls. */
public class BillingCallsTest extends BillingTestBase {
    /**
     * Wire codes as the bridge reads them: IN_APP matches ProductType.InApp (0), and the other two
     * match BillingProgram.ExternalContentLink (1) and ExternalOffer (2).
     */
    private static final int IN_APP = 0;
    private static final int EXTERNAL_CONTENT_LINK = 1;
    private static final int EXTERNAL_OFFER = 2;

    /**
     * A launch's outcome does not come back on REPLY: it arrives later under PURCHASES_UPDATED,
     * the handle that init packed last.
     */
    @Test
    public void initRepliesWithEachPurchasesUpdate() {
        init();
        connect();
        // queryProducts also takes the query's own reply off the queue, so the next poll sees only
        // the purchase update.
        queryProducts("coins", IN_APP);
        assertEquals(ResponseCode.Ok, launch("coins"));
        ReplyReader update = reply(PURCHASES_UPDATED);
        assertEquals(ResponseCode.UserCanceled, update.readResult());
        // After the result comes the purchase count, 0 here, because the flow ended as
        // UserCanceled.
        assertEquals(0, update.readInt());
    }

    @Test
    public void connectionStartsReportsItsStateAndEnds() {
        init();
        // Readiness comes back as a double, 0.0 or 1.0, and stays 0.0 until connect has run.
        assertEquals(0.0, billing.__EXT_NATIVE__play_billing_is_ready(), 0);
        assertEquals(ConnectionState.Disconnected.rulesValue, connectionState());
        connect();
        assertEquals(1.0, billing.__EXT_NATIVE__play_billing_is_ready(), 0);
        assertEquals(ConnectionState.Connected.rulesValue, connectionState());
        billing.__EXT_NATIVE__play_billing_end_connection();
        assertEquals(0.0, billing.__EXT_NATIVE__play_billing_is_ready(), 0);
        assertEquals(ConnectionState.Closed.rulesValue, connectionState());
    }

    /**
     * The bridge writes the state as an int at offset 0, so the reader must switch to
     * StructConstants.BYTE_ORDER first; ByteBuffer.allocate starts big-endian, and a different
     * order would scramble the value.
     */
    private int connectionState() {
        ByteBuffer out = ByteBuffer.allocate(8);
        billing.__EXT_NATIVE__play_billing_get_connection_state(out, 0);
        return out.order(StructConstants.BYTE_ORDER).getInt(0);
    }

    @Test
    public void productQueryReturnsDetailsAndUnfetchedProducts() {
        init();
        connect();
        // coins and vip are in the catalogue and gems is not, so the reply splits them: 2 details
        // records, then 1 unfetched product.
        ReplyReader found = queryProducts("coins", IN_APP, "vip", 1, "gems", IN_APP);
        assertEquals(ResponseCode.Ok, found.readResult());
        assertEquals(2, found.readInt());
        assertEquals("coins", found.readProductDetails());
        assertEquals("vip", found.readProductDetails());
        assertEquals(1, found.readInt());
        // UnfetchedProductCodec writes the id first, so reading a single string yields "gems"; its
        // type and status code are left unread.
        assertEquals("gems", found.readString());
    }

    @Test
    public void billingFlowNeedsQueriedProductsUntilTheyAreCleared() {
        init();
        connect();
        // A launch is refused with DeveloperError until the product has been queried, and
        // clear_products makes the bridge forget it again.
        assertEquals(ResponseCode.DeveloperError, launch("coins"));
        queryProducts("coins", IN_APP);
        assertEquals(ResponseCode.Ok, launch("coins"));
        reply(PURCHASES_UPDATED);
        billing.__EXT_NATIVE__play_billing_clear_products();
        assertEquals(ResponseCode.DeveloperError, launch("coins"));
        // poll returns the handler's size, so 0.0 shows that neither refused launch queued a
        // purchases update.
        assertEquals("no flow started", 0.0, poll(), 0);
    }

    @Test
    public void purchasesQueryReturnsTheOwnedPurchasesOfTheType() {
        BillingClient.addPurchase("com.example.game", "coins", BillingClient.ProductType.INAPP, "token-owned");
        init();
        connect();
        ReplyReader owned = queryPurchases(IN_APP);
        assertEquals(ResponseCode.Ok, owned.readResult());
        boolean found = false;
        // Each record has to be read in turn to move the reader to the next one, and |= keeps a
        // match found at any position.
        for (int count = owned.readInt(); count > 0; count--) {
            found |= WireLayoutTest.readPurchaseToken(owned).equals("token-owned");
        }
        assertTrue(found);
    }

    @Test
    public void consumeTakesAnOwnedPurchaseOnce() {
        BillingClient.addPurchase("com.example.game", "coins", BillingClient.ProductType.INAPP, "token-consumed");
        init();
        connect();
        // The first consume answers Ok and echoes the token; the second answers ItemNotOwned, so a
        // consumed purchase is no longer owned.
        billing.__EXT_NATIVE__play_billing_consume_async(token("token-consumed"), 0);
        ReplyReader consumed = reply(REPLY);
        assertEquals(ResponseCode.Ok, consumed.readResult());
        assertEquals("token-consumed", consumed.readString());
        billing.__EXT_NATIVE__play_billing_consume_async(token("token-consumed"), 0);
        assertEquals(ResponseCode.ItemNotOwned, reply(REPLY).readResult());
    }

    @Test
    public void acknowledgeAnswersForOwnedAndUnknownTokens() {
        BillingClient.addPurchase("com.example.game", "coins", BillingClient.ProductType.INAPP, "token-acknowledged");
        init();
        connect();
        billing.__EXT_NATIVE__play_billing_acknowledge_purchase(token("token-acknowledged"), 0);
        assertEquals(ResponseCode.Ok, reply(REPLY).readResult());
        // An unknown token still gets a reply on REPLY, with ItemNotOwned rather than an
        // exception.
        billing.__EXT_NATIVE__play_billing_acknowledge_purchase(token("token-unknown"), 0);
        assertEquals(ResponseCode.ItemNotOwned, reply(REPLY).readResult());
    }

    @Test
    public void featureSupportIsWrittenToSavePos() {
        init();
        connect();
        // In GooglePlayBillingFeatureType order, 7 is Subscriptions and 0 is
        // AlternativeBillingOnly.
        assertEquals(ResponseCode.Ok, featureSupport(7));
        assertEquals(ResponseCode.FeatureNotSupported, featureSupport(0));
    }

    ResponseCode featureSupport(int code) {
        StructWriter args = args();
        args.writeInt(code);
        ByteBuffer savePos = ByteBuffer.allocate(64);
        // Both buffers are read from offset 0; the answer is written into savePos synchronously
        // instead of being queued.
        billing.__EXT_NATIVE__play_billing_is_feature_supported(args.buffer, 0, savePos, 0);
        return new ReplyReader(savePos).readResult();
    }

    @Test
    public void billingConfigAndChoiceInfo() {
        init();
        connect();
        billing.__EXT_NATIVE__play_billing_get_config_async(handle(), 0);
        ReplyReader config = reply(REPLY);
        assertEquals(ResponseCode.Ok, config.readResult());
        // The config reply carries the country as an optional string, expected to equal the
        // default locale's country.
        assertEquals(Locale.getDefault().getCountry(), config.readOptionalString());
        billing.__EXT_NATIVE__play_billing_get_billing_choice_info_async(handle(), 0);
        ReplyReader none = reply(REPLY);
        // Under default init, choice info answers BillingUnavailable, and the following bool is
        // false.
        assertEquals(ResponseCode.BillingUnavailable, none.readResult());
        assertFalse(none.readBool());

        // With only the third of the seven option flags set, the same call answers Ok, and its two
        // optional strings are both absent.
        init(null, null, true, null, null, null, null);
        connect();
        billing.__EXT_NATIVE__play_billing_get_billing_choice_info_async(handle(), 0);
        ReplyReader choice = reply(REPLY);
        assertEquals(ResponseCode.Ok, choice.readResult());
        assertTrue(choice.readBool());
        assertEquals(null, choice.readOptionalString());
        assertEquals(null, choice.readOptionalString());
    }

    @Test
    public void billingProgramsAreThoseEnabledAtInit() {
        // Only the sixth option flag is set, so ExternalOffer answers Ok and ExternalContentLink
        // answers BillingUnavailable; each reply echoes the program code before the availability
        // code.
        init(null, null, null, null, null, true, null);
        connect();
        billing.__EXT_NATIVE__play_billing_is_billing_program_available_async(program(EXTERNAL_OFFER), 0);
        ReplyReader available = reply(REPLY);
        assertEquals(ResponseCode.Ok, available.readResult());
        assertEquals(BillingProgram.ExternalOffer.value, available.readInt());
        assertTrue(available.readBool());
        assertEquals(ChoiceAvailability.Available.value, available.readInt());
        assertTrue(available.readBool());
        billing.__EXT_NATIVE__play_billing_is_billing_program_available_async(program(EXTERNAL_CONTENT_LINK), 0);
        ReplyReader unavailable = reply(REPLY);
        assertEquals(ResponseCode.BillingUnavailable, unavailable.readResult());
        assertEquals(BillingProgram.ExternalContentLink.value, unavailable.readInt());
        assertTrue(unavailable.readBool());
        assertEquals(ChoiceAvailability.Unavailable.value, unavailable.readInt());
        assertFalse(unavailable.readBool());

        billing.__EXT_NATIVE__play_billing_create_billing_program_reporting_details_async(program(EXTERNAL_OFFER), 0);
        ReplyReader reporting = reply(REPLY);
        assertEquals(ResponseCode.Ok, reporting.readResult());
        assertTrue(reporting.readBool());
        assertTrue(reporting.readBool());
        assertEquals(BillingProgram.ExternalOffer.value, reporting.readInt());
        // The reporting reply ends in a string, and the test requires that string to be non-empty.
        assertFalse(reporting.readString().isEmpty());
        billing.__EXT_NATIVE__play_billing_launch_external_link(program(EXTERNAL_OFFER), 0);
        assertEquals(ResponseCode.Ok, reply(REPLY).readResult());
        billing.__EXT_NATIVE__play_billing_show_billing_program_information_dialog(program(EXTERNAL_CONTENT_LINK), 0);
        assertEquals(ResponseCode.BillingUnavailable, reply(REPLY).readResult());
    }

    @Test
    public void alternativeBillingOnlyIsNotOffered() {
        init();
        connect();
        // Under default init, all three alternative-billing-only calls answer BillingUnavailable.
        billing.__EXT_NATIVE__play_billing_is_alternative_billing_only_available_async(handle(), 0);
        ReplyReader available = reply(REPLY);
        assertEquals(ResponseCode.BillingUnavailable, available.readResult());
        assertEquals(ChoiceAvailability.Unavailable.value, available.readInt());
        assertFalse(available.readBool());
        billing.__EXT_NATIVE__play_billing_create_alternative_billing_only_reporting_details_async(handle(), 0);
        ReplyReader reporting = reply(REPLY);
        assertEquals(ResponseCode.BillingUnavailable, reporting.readResult());
        assertFalse(reporting.readBool());
        billing.__EXT_NATIVE__play_billing_show_alternative_billing_only_information_dialog(handle(), 0);
        assertEquals(ResponseCode.BillingUnavailable, reply(REPLY).readResult());
    }

    @Test
    public void inAppMessagesAnswerAtOnceAndThroughTheCallback() {
        init();
        connect();
        StructWriter args = args();
        // A present flag, then two category codes, 1 and 2 (SubscriptionUpdate and PriceChange),
        // then the handle for the later callback.
        args.writeBool(true);
        args.writeInt(2);
        args.writeInt(1);
        args.writeInt(2);
        args.writeLong(REPLY);
        ByteBuffer savePos = ByteBuffer.allocate(64);
        billing.__EXT_NATIVE__play_billing_show_in_app_messages(args.buffer, 0, savePos, 0);
        // The call answers twice: Ok at once in savePos, and then a queued message on REPLY that
        // reads as 0 and false.
        assertEquals(ResponseCode.Ok, new ReplyReader(savePos).readResult());
        ReplyReader message = reply(REPLY);
        assertEquals(0, message.readInt());
        assertFalse(message.readBool());
    }
}
