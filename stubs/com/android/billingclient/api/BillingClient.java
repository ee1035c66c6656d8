// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The billing client, answering at once on the caller's thread. The catalogue and the owned
 * purchases are the device's, shared by every client; each client has its own connection and the
 * programs enabled when it was built. Nothing is ever bought: a billing flow ends in
 * USER_CANCELED, and a purchase is owned only when a test adds it.
 */
public class BillingClient {
    private static final Map<String, ProductDetails> catalogue = new ConcurrentHashMap<>();
    private static final Map<String, Purchase> ownedPurchases = new ConcurrentHashMap<>();

    private final PurchasesUpdatedListener listener;
    private final boolean autoServiceReconnection;
    private final Set<Integer> billingPrograms;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(Builder builder) {
        listener = builder.listener;
        autoServiceReconnection = builder.autoServiceReconnection;
        billingPrograms = builder.billingPrograms;
    }

    /** Puts a product in the catalogue; billingPeriod is the period of a subscription's phase. */
    public static void addProduct(String productId, String productType, String title, String description,
                                  String formattedPrice, long priceAmountMicros, String currencyCode,
                                  String billingPeriod) {
        catalogue.put(productId, new ProductDetails(productId, productType, title, description,
            formattedPrice, priceAmountMicros, currencyCode, billingPeriod));
    }

    /** Makes a purchase owned; for tests only, as the stand-in itself never sells. */
    public static void addPurchase(String packageName, String productId, String productType, String purchaseToken) {
        ownedPurchases.put(purchaseToken, new Purchase(packageName, productId, productType, purchaseToken));
    }

    /**
     * The context is ignored here; the library's builder keeps it for its connection to the Play
     * Store.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    /**
     * This connects at once and calls back before returning, with no CONNECTING state and no
     * failure. The library instead binds to the Play Store service and reports setup later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    /** Whether calls are served now; auto reconnection connects a client that was never started. */
    private boolean connected() {
        if (autoServiceReconnection && connectionState == ConnectionState.DISCONNECTED) {
            connectionState = ConnectionState.CONNECTED;
        }
        return connectionState == ConnectionState.CONNECTED;
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    /** The answer to a call that needs something enabled when the client was built. */
    private BillingResult enabledResult(boolean enabled) {
        if (!connected()) {
            return disconnected();
        }
        return enabled ? result(BillingResponseCode.OK, "")
            : result(BillingResponseCode.BILLING_UNAVAILABLE, "Not enabled for this client");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        List<UnfetchedProduct> unfetched = new ArrayList<>();
        if (!connected()) {
            detailsListener.onProductDetailsResponse(disconnected(), new QueryProductDetailsResult(found, unfetched));
            return;
        }
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = catalogue.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            } else {
                unfetched.add(new UnfetchedProduct(product.productId, product.productType,
                    UnfetchedProduct.StatusCode.PRODUCT_NOT_FOUND));
            }
        }
        detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
            new QueryProductDetailsResult(found, unfetched));
    }

    /** Opens the flow, which the user always leaves without buying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected()) {
            return disconnected();
        }
        // The listener runs before this returns, and the activity and params are ignored. The
        // library instead opens the Play purchase screen and reports the outcome later.
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "The user left the flow"), null);
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = new ArrayList<>();
        if (!connected()) {
            purchasesListener.onQueryPurchasesResponse(disconnected(), owned);
            return;
        }
        for (Purchase purchase : ownedPurchases.values()) {
            if (purchase.productType.equals(params.productType)) {
                owned.add(purchase);
            }
        }
        purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        BillingResult result;
        if (!connected()) {
            result = disconnected();
        } else if (ownedPurchases.remove(params.purchaseToken) == null) {
            result = notOwned(params.purchaseToken);
        } else {
            result = result(BillingResponseCode.OK, "");
        }
        consumeListener.onConsumeResponse(result, params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        Purchase purchase = ownedPurchases.get(params.purchaseToken);
        BillingResult result;
        if (!connected()) {
            result = disconnected();
        } else if (purchase == null) {
            result = notOwned(params.purchaseToken);
        } else {
            purchase.acknowledged = true;
            result = result(BillingResponseCode.OK, "");
        }
        ackListener.onAcknowledgePurchaseResponse(result);
    }

    private static BillingResult notOwned(String purchaseToken) {
        return result(BillingResponseCode.ITEM_NOT_OWNED, "No owned purchase has the token " + purchaseToken);
    }

    /** Every feature but alternative billing only, and external offers only once enabled. */
    public BillingResult isFeatureSupported(String feature) {
        if (!connected()) {
            return disconnected();
        }
        boolean supported = feature.equals(FeatureType.EXTERNAL_OFFER)
            ? billingPrograms.contains(BillingProgram.EXTERNAL_OFFER)
            : !feature.equals(FeatureType.ALTERNATIVE_BILLING_ONLY);
        return supported ? result(BillingResponseCode.OK, "")
            : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature not supported: " + feature);
    }

    /** The billing country is the device's. */
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener configListener) {
        if (!connected()) {
            configListener.onBillingConfigResponse(disconnected(), null);
            return;
        }
        configListener.onBillingConfigResponse(result(BillingResponseCode.OK, ""),
            new BillingConfig(Locale.getDefault().getCountry()));
    }

    /** A choice is offered once the client has enabled any billing program. */
    public void getBillingChoiceInfoAsync(BillingChoiceInfoResponseListener choiceListener) {
        BillingResult result = enabledResult(!billingPrograms.isEmpty());
        choiceListener.onBillingChoiceInfoResponse(result,
            result.getResponseCode() == BillingResponseCode.OK ? new BillingChoiceInfo() : null);
    }

    public void isBillingProgramAvailableAsync(int billingProgram, BillingProgramAvailabilityListener availabilityListener) {
        BillingResult result = enabledResult(billingPrograms.contains(billingProgram));
        availabilityListener.onBillingProgramAvailabilityResponse(result,
            connectionState == ConnectionState.CONNECTED ? new BillingProgramAvailabilityDetails(billingProgram) : null);
    }

    public void createBillingProgramReportingDetailsAsync(BillingProgramReportingDetailsParams params,
                                                         BillingProgramReportingDetailsListener reportingListener) {
        BillingResult result = enabledResult(billingPrograms.contains(params.billingProgram));
        reportingListener.onCreateBillingProgramReportingDetailsResponse(result,
            result.getResponseCode() == BillingResponseCode.OK
                ? new BillingProgramReportingDetails(UUID.randomUUID().toString(), params.billingProgram) : null);
    }

    public void launchExternalLink(Activity activity, LaunchExternalLinkParams params,
                                   LaunchExternalLinkResponseListener linkListener) {
        linkListener.onLaunchExternalLinkResponse(enabledResult(billingPrograms.contains(params.billingProgram)));
    }

    public BillingResult showBillingProgramInformationDialog(Activity activity, int billingProgram,
                                                             BillingProgramInformationDialogListener dialogListener) {
        BillingResult result = enabledResult(billingPrograms.contains(billingProgram));
        dialogListener.onBillingProgramInformationDialogResponse(result);
        return result;
    }

    /** Alternative billing only is never enabled here. */
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener availabilityListener) {
        availabilityListener.onAlternativeBillingOnlyAvailabilityResponse(enabledResult(false));
    }

    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener reportingListener) {
        reportingListener.onAlternativeBillingOnlyTokenResponse(enabledResult(false), null);
    }

    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity,
                                                                      AlternativeBillingOnlyInformationDialogListener dialogListener) {
        BillingResult result = enabledResult(false);
        dialogListener.onAlternativeBillingOnlyInformationDialogResponse(result);
        return result;
    }

    /** No purchase here has a message waiting, so none is shown. */
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params,
                                           InAppMessageResponseListener messageListener) {
        if (!connected()) {
            return disconnected();
        }
        messageListener.onInAppMessageResponse(new InAppMessageResult(InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED, null));
        return result(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean autoServiceReconnection;
        private final Set<Integer> billingPrograms = new HashSet<>();

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            autoServiceReconnection = true;
            return this;
        }

        public Builder enableBillingProgram(int billingProgram) {
            billingPrograms.add(billingProgram);
            return this;
        }

        /** Nothing is ever left pending here, so this changes nothing. */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * This builds with no checks. The library's build throws IllegalArgumentException when no
         * listener was set or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(this);
        }
    }

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface OnPurchasesUpdatedSubResponseCode {
        int NO_APPLICABLE_SUB_RESPONSE_CODE = 0;
    }

    /**
     * The library's CONNECTING state has no constant here, since connecting is immediate.
     */
    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
        String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";
        String PRICE_CHANGE_CONFIRMATION = "priceChangeConfirmation";
        String IN_APP_MESSAGING = "bbb";
        String PRODUCT_DETAILS = "fff";
        String BILLING_CONFIG = "ggg";
        String ALTERNATIVE_BILLING_ONLY = "jjj";
        String EXTERNAL_OFFER = "kkk";
        String INCLUDE_SUSPENDED_SUBSCRIPTIONS = "nnn";
    }

    public @interface BillingProgram {
        int UNSPECIFIED_BILLING_PROGRAM = 0;
        int EXTERNAL_CONTENT_LINK = 1;
        int EXTERNAL_OFFER = 3;
        int EXTERNAL_PAYMENTS = 4;
    }
}
