// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
package com.android.billingclient.api;

import java.util.List;

/**
 * An owned purchase of one unit of one product, bought outside any billing flow: it has no order
 * id, no account identifiers and no pending update.
 */
public class Purchase {
    private final String packageName;
    private final String productId;
    final String productType;
    private final String purchaseToken;
    private final long purchaseTime = System.currentTimeMillis();
    volatile boolean acknowledged;

    Purchase(String packageName, String productId, String productType, String purchaseToken) {
        this.packageName = packageName;
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return null;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return List.of(productId);
    }

    public String getOriginalJson() {
        return String.format("{\"packageName\":\"%s\",\"productId\":\"%s\",\"purchaseTime\":%d,"
                + "\"purchaseToken\":\"%s\",\"quantity\":1,\"acknowledged\":%b}",
            packageName, productId, purchaseTime, purchaseToken, acknowledged);
    }

    /** Only a subscription renews. */
    public boolean isAutoRenewing() {
        return BillingClient.ProductType.SUBS.equals(productType);
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public int getQuantity() {
        return 1;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return null;
    }

    public PendingPurchaseUpdate getPendingPurchaseUpdate() {
        return null;
    }

    public abstract static class PendingPurchaseUpdate {
        public abstract String getPurchaseToken();

        public abstract List<String> getProducts();
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
