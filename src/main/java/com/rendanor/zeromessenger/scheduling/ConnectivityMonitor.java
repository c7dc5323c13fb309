/*
 * Reports whether the device has a usable network, as a stream that emits a boolean on each
 * connectivity change broadcast. Each subscription registers its own receiver on the stored
 * context and unregisters it when the subscription is disposed. The stream never completes by
 * itself.
 */
package com.rendanor.zeromessenger.scheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ConnectivityMonitor {

    private final Context context;

    ConnectivityMonitor(Context context) {
        this.context = context;
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then returns null;
     * a network that is still connecting already counts as true.
     */
    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    // Emits the connectivity state on every connectivity change broadcast
    public Observable<Boolean> observeConnectivity() {

        final Observable<Boolean> eventObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

              // The receiver reads the context passed to onReceive, which shadows the stored
              // field.
              BroadcastReceiver receiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        emitter.onNext(isNetworkConnected(context));
                    }
                };

                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(receiver, filter);
                // Without this, disposing a subscription would leave its receiver registered on
                // the context.
                emitter.setCancellable(() -> context.unregisterReceiver(receiver));
            }
        });

        return eventObservable;
    }
}
