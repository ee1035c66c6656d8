// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
// The library has no such call; this one is named in its style.
package com.android.billingclient.api;

public interface BillingChoiceInfoResponseListener {
    void onBillingChoiceInfoResponse(BillingResult billingResult, BillingChoiceInfo billingChoiceInfo);
}
