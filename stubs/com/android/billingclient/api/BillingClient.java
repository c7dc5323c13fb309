// Stand-in of Play billing's com.android.billingclient.api.BillingClient (no registry serves Play
// billing and there is no Play Store here): it connects at once, answers from PlayStore (nothing
// sold, nothing owned unless a test's own call puts it there) and cannot run a purchase, so
// nothing passes the subscription check by itself. Answers come on the main thread, as Play's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored, though Play's builder needs one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        // Ready at once with OK, unlike Play's client, which binds to the Play Store service and
        // may fail. onBillingServiceDisconnected is never called.
        ready = true;
        mainThread.post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, PlayStore.owned(skuType));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainThread.post(() -> listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : PlayStore.sold(params.getSkuType())) {
            if (params.getSkusList().contains(details.getSku())) {
                found.add(details);
            }
        }
        mainThread.post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, found));
    }

    /** Buying needs the Play Store's own screen, which is not here: the flow is unavailable. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int response = ready ? BillingResponse.BILLING_UNAVAILABLE : BillingResponse.SERVICE_DISCONNECTED;
        mainThread.post(() -> purchasesUpdatedListener.onPurchasesUpdated(response, null));
        return response;
    }
}
