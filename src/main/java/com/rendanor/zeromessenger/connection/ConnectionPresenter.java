/*
 * Starts the network monitor once the connection state leaves CONNECTING, and separately calls
 * showReconnecting on the view 1500 ms after startMonitoring. The timer does not depend on the
 * connection result, so the view is told about reconnecting even if a state arrived earlier.
 */
package com.rendanor.zeromessenger.connection;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider.ConnectionState;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;

import d.c.a_2;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ConnectionPresenter extends a_2<ConnectionView> {
  private final ConnectionStateProvider connectionInteractor;
  private final NetworkStateMonitor syncInteractor;

  public ConnectionPresenter(ConnectionStateProvider connectionInteractor, NetworkStateMonitor syncInteractor) {
    this.connectionInteractor = connectionInteractor;
    this.syncInteractor = syncInteractor;
  }

  public void startMonitoring() {
    // The filter drops CONNECTING and take(1) ends after the first other state, so monitoring
    // starts once per call. The error branch also starts it, so a failed state stream never leaves
    // monitoring off.
    connectionInteractor.getConnectionState().filter(state -> state != ConnectionState.CONNECTING).take(1L)
                        .subscribe(state -> syncInteractor.startMonitoring(), error -> {
                          p.a.a_2.a(error, "Failed to monitor connection state");
                          syncInteractor.startMonitoring();
                        });

    // observeOn moves the callback to the Android main thread so the view can be touched, and c()
    // is checked because the timer can fire after the view is gone.
    Completable.timer(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
      if (c() != null) {
        c().showReconnecting();
      }
    });
  }
}
