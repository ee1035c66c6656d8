// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
package com.android.billingclient.api;

/** Alternative billing only is never enabled here, so the stand-in makes none of these. */
public abstract class AlternativeBillingOnlyReportingDetails {
    public abstract String getExternalTransactionToken();
}
