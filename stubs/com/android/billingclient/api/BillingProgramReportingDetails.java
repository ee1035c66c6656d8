// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
package com.android.billingclient.api;

public final class BillingProgramReportingDetails {
    private final String externalTransactionToken;
    private final int billingProgram;

    BillingProgramReportingDetails(String externalTransactionToken, int billingProgram) {
        this.externalTransactionToken = externalTransactionToken;
        this.billingProgram = billingProgram;
    }

    public String getExternalTransactionToken() {
        return externalTransactionToken;
    }

    public int getBillingProgram() {
        return billingProgram;
    }
}
