package com.rendanor.zeromessenger.scheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import i.a.j_2;
import i.a.k_2;
import i.a.l_2;

public class ConnectivityMonitor {

    private final Context context;

    ConnectivityMonitor(Context context) {
        this.context = context;
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    // Emits the connectivity state on every connectivity change broadcast
    public j_2<Boolean> observeConnectivity() {

        final j_2<Boolean> eventObservable = j_2.a(new l_2<Boolean>() {

            @Override
            public void a(k_2<Boolean> emitter) throws Exception {

              BroadcastReceiver receiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        emitter.b(isNetworkConnected(context));
                    }
                };

                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(receiver, filter);
                emitter.a(() -> context.unregisterReceiver(receiver));
            }
        });

        return eventObservable;
    }
}
