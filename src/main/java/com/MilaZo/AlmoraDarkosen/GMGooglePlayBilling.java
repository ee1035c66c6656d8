package com.MilaZo.AlmoraDarkosen;

/**
 * The Play Billing extension that the runner creates; the calls live in
 * GMGooglePlayBillingInternal.
 */
public class GMGooglePlayBilling extends GMGooglePlayBillingInternal {
}
