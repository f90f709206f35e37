/*
 * Stand-in for the Google Play Billing client library (1.x API), which no registry here serves.
 * It holds only what BillingManager calls; see BillingClient for how it answers.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
