/*
 * Stand-in for the Google Play Billing client library (1.x API), which no registry here serves.
 * It holds only what BillingManager calls; see BillingClient for how it answers.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    private String mSku;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return mSku;
    }

    public static class Builder {
        private final BillingFlowParams mParams = new BillingFlowParams();

        public Builder setSku(String sku) {
            mParams.mSku = sku;
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public Builder setReplaceSkusProration(boolean replaceSkusProration) {
            return this;
        }

        public Builder setVrPurchaseFlow(boolean vrPurchaseFlow) {
            return this;
        }

        public BillingFlowParams build() {
            return mParams;
        }
    }
}
