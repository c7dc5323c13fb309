// Stand-in of Play billing's com.android.billingclient.api.SkuDetailsParams (Play billing is not
// served): which products BillingClient.querySkuDetailsAsync asks about.
package com.android.billingclient.api;

import java.util.List;

/**
 * The Builder writes straight into one instance, and build() returns that same instance.
 */
public class SkuDetailsParams {
    private List<String> skusList;
    private String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return skusList;
    }

    public String getSkuType() {
        return skuType;
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
