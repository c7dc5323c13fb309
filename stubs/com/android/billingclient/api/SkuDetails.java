// Stand-in of Play billing's com.android.billingclient.api.SkuDetails (Play billing is not
// served): one product on sale. The obfuscated build calls it e.b.a.a.h_2, so the products
// PlayStore hands out are made under that name.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetails {
    private final String sku;
    private final String type;

    /**
     * Holds only an id and type, unlike Play's JSON-backed SkuDetails.
     */
    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public static class SkuDetailsResult {
        private final int responseCode;
        private final List<SkuDetails> skuDetailsList;

        public SkuDetailsResult(int responseCode, List<SkuDetails> skuDetailsList) {
            this.responseCode = responseCode;
            this.skuDetailsList = skuDetailsList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<SkuDetails> getSkuDetailsList() {
            return skuDetailsList;
        }
    }
}
