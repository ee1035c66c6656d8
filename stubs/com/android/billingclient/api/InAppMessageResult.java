// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
package com.android.billingclient.api;

public final class InAppMessageResult {
    private final int responseCode;
    private final String purchaseToken;

    public InAppMessageResult(int responseCode, String purchaseToken) {
        this.responseCode = responseCode;
        this.purchaseToken = purchaseToken;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public @interface InAppMessageResponseCode {
        int NO_ACTION_NEEDED = 0;
    }
}
