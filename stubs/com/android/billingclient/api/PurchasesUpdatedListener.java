/*
 * Stand-in for the Google Play Billing client library (1.x API), which no registry here serves.
 * It holds only what BillingManager calls; see BillingClient for how it answers.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
