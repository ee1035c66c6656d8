// Stand-in for the Play Billing library (com.android.billingclient:billing), whose service, the
// Play Store, cannot run here: the library's public names, reduced to what the extension calls.
package com.android.billingclient.api;

/** The stand-in's purchases are made outside a billing flow and carry none. */
public abstract class AccountIdentifiers {
    public abstract String getObfuscatedAccountId();

    public abstract String getObfuscatedProfileId();
}
