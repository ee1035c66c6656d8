// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
// The library has no such call; this one is named in its style. The stand-in has no display
// text for a choice, so title and subtitle are absent.
package com.android.billingclient.api;

public final class BillingChoiceInfo {
    public String getTitle() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }
}
