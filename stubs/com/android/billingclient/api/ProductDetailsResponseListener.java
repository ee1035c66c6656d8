// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
