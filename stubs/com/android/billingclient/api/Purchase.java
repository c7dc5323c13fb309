// Stand-in of Play billing's com.android.billingclient.api.Purchase (Play billing is not
// served): one owned product, as PlayStore holds it when a test's own call puts it there.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;

    /**
     * Holds only a product id, unlike Play's JSON-backed Purchase.
     */
    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            this.responseCode = responseCode;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
