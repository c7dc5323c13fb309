// Stand-in of Play billing's com.android.billingclient.api.PurchasesUpdatedListener (Play billing
// is not served): told the outcome of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
