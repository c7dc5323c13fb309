package com.rendanor.zeromessenger.interactor.billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * What the settings screen asks of Play billing: the details of the products on sale.
 */
public interface BillingConnection {

    /**
     * Gets the response code and details list of one querySkuDetails call together.
     */
    interface SkuDetailsListener {
        void onSkuDetailsResult(SkuDetails.SkuDetailsResult result);
    }

    void querySkuDetails(String skuType, List<String> skuList, SkuDetailsListener listener);
}
