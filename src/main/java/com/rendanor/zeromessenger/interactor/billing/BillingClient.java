/*
 * Wraps the Play Billing library client for subscriptions and reports its results through two
 * listeners. The constructor builds the library client with this object as the purchase listener
 * and starts connecting at once, with this object as the state listener. Each setup or disconnect
 * result updates connectionResult and goes to ConnectionListener; a successful setup also tells
 * BillingListener and queries owned subscriptions. Both a query and a finished purchase flow end
 * in onPurchasesQueried, so the listener handles owned and newly bought subscriptions the same
 * way.
 */
package com.rendanor.zeromessenger.interactor.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.List;

import p.a.a_2;

/**
 * The app's connection to Play billing: it connects when made, tells the owned purchases once
 * connected, when asked and after a purchase, and runs the purchase flow of a subscription.
 */
public class BillingClient implements BillingConnection, BillingClientStateListener, PurchasesUpdatedListener {

    public interface ConnectionListener {
        void onConnectionResult(int responseCode);
    }

    public interface BillingListener {
        void onSetupFinished();
        void onPurchasesQueried(List<Purchase> purchases);
    }

    private final Activity activity;
    private final ConnectionListener connectionListener;
    private final BillingListener billingListener;
    private final com.android.billingclient.api.BillingClient playBilling;
    /**
     * Stays SERVICE_DISCONNECTED until the library reports setup, and returns to it on disconnect
     * or destroy; getConnectionResult reads it.
     */
    private int connectionResult = com.android.billingclient.api.BillingClient.BillingResponse.SERVICE_DISCONNECTED;

    public BillingClient(Activity activity, ConnectionListener connectionListener, BillingListener billingListener) {
        this.activity = activity;
        this.connectionListener = connectionListener;
        this.billingListener = billingListener;
        // setListener(this) routes every purchase-flow result to onPurchasesUpdated.
        this.playBilling = com.android.billingclient.api.BillingClient.newBuilder(activity).setListener(this).build();
        // Connecting begins during construction and finishes asynchronously, so both listeners
        // must be usable before the constructor is called.
        playBilling.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // Stored before the listener runs, so a listener that calls getConnectionResult sees the
        // new code.
        connectionResult = responseCode;
        connectionListener.onConnectionResult(responseCode);
        // Any code other than OK is only passed on to connectionListener; no query runs.
        if (responseCode == com.android.billingclient.api.BillingClient.BillingResponse.OK) {
            billingListener.onSetupFinished();
            queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        connectionResult = com.android.billingclient.api.BillingClient.BillingResponse.SERVICE_DISCONNECTED;
        connectionListener.onConnectionResult(connectionResult);
    }

    public int getConnectionResult() {
        return connectionResult;
    }

    public void queryPurchases() {
        // Only the SUBS type is queried, so in-app purchases never reach onPurchasesQueried.
        Purchase.PurchasesResult result = playBilling.queryPurchases(com.android.billingclient.api.BillingClient.SkuType.SUBS);
        if (result.getResponseCode() == com.android.billingclient.api.BillingClient.BillingResponse.OK) {
            billingListener.onPurchasesQueried(result.getPurchasesList());
        } else {
            // On failure BillingListener is not called, so it keeps whatever purchase list it had
            // before.
            a_2.b("Querying purchases failed: %d", result.getResponseCode());
        }
    }

    /**
     * The outcome does not come back from here: the library reports it through onPurchasesUpdated,
     * and the launch code is only passed to a_2.a.
     */
    public void startPurchaseFlow(String sku, String oldSku, String skuType) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(sku)
                .setOldSku(oldSku)
                .setType(skuType)
                .build();
        int responseCode = playBilling.launchBillingFlow(activity, params);
        a_2.a("Purchase flow of %s started: %d", sku, responseCode);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // USER_CANCELED, any other code, and OK with a null list all take the else branch, so the
        // listener only ever gets a non-null list.
        if (responseCode == com.android.billingclient.api.BillingClient.BillingResponse.OK && purchases != null) {
            billingListener.onPurchasesQueried(purchases);
        } else {
            a_2.b("Purchase not made: %d", responseCode);
        }
    }

    /**
     * Answers asynchronously; the response code and list are wrapped together, so the listener
     * must check the code before using the details.
     */
    @Override
    public void querySkuDetails(String skuType, List<String> skuList, SkuDetailsListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(skuType)
                .build();
        playBilling.querySkuDetailsAsync(params, (responseCode, skuDetailsList) ->
                listener.onSkuDetailsResult(new SkuDetails.SkuDetailsResult(responseCode, skuDetailsList)));
    }

    public void destroy() {
        playBilling.endConnection();
        connectionResult = com.android.billingclient.api.BillingClient.BillingResponse.SERVICE_DISCONNECTED;
    }
}
