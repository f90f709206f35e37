/*
 * Stand-in for the Google Play Billing client library (1.x API), which no registry here serves.
 * It holds only what BillingManager calls; see BillingClient for how it answers.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The billing service's stand-in: it connects at once, holds the owned purchases in memory (none
 * at start), answers queries from them and consumes by removing one. A purchase is answered
 * unpaid: billing can't be had here, and nothing in the app adds a purchase.
 */
public class BillingClient {
    /** Response codes of the 1.x API. */
    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** The service's owned purchases, shared by every client, as on a device. */
    static final List<Purchase> sOwnedPurchases = new ArrayList<>();

    private boolean mReady;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public void startConnection(BillingClientStateListener listener) {
        mReady = true;
        listener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
        mReady = false;
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!mReady) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        synchronized (sOwnedPurchases) {
            for (Purchase purchase : sOwnedPurchases) {
                if (purchase.getSku().equals(params.getSku())) {
                    return BillingResponse.ITEM_ALREADY_OWNED;
                }
            }
        }
        return BillingResponse.BILLING_UNAVAILABLE;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!mReady) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        synchronized (sOwnedPurchases) {
            return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(sOwnedPurchases));
        }
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener listener) {
        int response = BillingResponse.ITEM_NOT_OWNED;
        synchronized (sOwnedPurchases) {
            for (Iterator<Purchase> i = sOwnedPurchases.iterator(); i.hasNext(); ) {
                if (i.next().getPurchaseToken().equals(purchaseToken)) {
                    i.remove();
                    response = BillingResponse.OK;
                    break;
                }
            }
        }
        listener.onConsumeResponse(mReady ? response : BillingResponse.SERVICE_DISCONNECTED, purchaseToken);
    }
}
