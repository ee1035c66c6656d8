// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
package com.android.billingclient.api;

public final class BillingProgramReportingDetailsParams {
    final int billingProgram;

    private BillingProgramReportingDetailsParams(int billingProgram) {
        this.billingProgram = billingProgram;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int billingProgram;

        public Builder setBillingProgram(int billingProgram) {
            this.billingProgram = billingProgram;
            return this;
        }

        public BillingProgramReportingDetailsParams build() {
            return new BillingProgramReportingDetailsParams(billingProgram);
        }
    }
}
