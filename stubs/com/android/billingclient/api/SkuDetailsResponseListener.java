// Stand-in of Play billing's com.android.billingclient.api.SkuDetailsResponseListener (Play
// billing is not served): the answer of BillingClient.querySkuDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
