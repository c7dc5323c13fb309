// Stand-in of Play billing's com.android.billingclient.api.BillingFlowParams (Play billing is not
// served): what BillingClient.launchBillingFlow would buy (the product, its type, and the
// subscription it replaces).
package com.android.billingclient.api;

public class BillingFlowParams {
    private String sku;
    private String skuType;
    private String oldSku;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public String getSkuType() {
        return skuType;
    }

    public String getOldSku() {
        return oldSku;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public Builder setOldSku(String oldSku) {
            params.oldSku = oldSku;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
