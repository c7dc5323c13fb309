// Stand-in of Play billing's com.android.billingclient.api.BillingClientStateListener (Play
// billing is not served): told how BillingClient.startConnection ended.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
