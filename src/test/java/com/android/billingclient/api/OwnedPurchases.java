package com.android.billingclient.api;

/**
 * Test code only: gives the billing stand-in an owned purchase, as a paying user's account would
 * hold, and empties it again.
 */
public final class OwnedPurchases {
    private OwnedPurchases() {
    }

    public static void own(String sku) {
        synchronized (BillingClient.sOwnedPurchases) {
            BillingClient.sOwnedPurchases.add(new Purchase(sku, "token-" + sku));
        }
    }

    public static void clear() {
        synchronized (BillingClient.sOwnedPurchases) {
            BillingClient.sOwnedPurchases.clear();
        }
    }
}
