package com.rendanor.zeromessenger.connection;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.ConnectionStateProvider.ConnectionState;
import com.rendanor.zeromessenger.interactor.NetworkStateMonitor;

import d.c.a_2;

import i.a.b_2;

import java.util.concurrent.TimeUnit;

public class ConnectionPresenter extends a_2<ConnectionView> {
  private final ConnectionStateProvider connectionInteractor;
  private final NetworkStateMonitor syncInteractor;

  public ConnectionPresenter(ConnectionStateProvider connectionInteractor, NetworkStateMonitor syncInteractor) {
    this.connectionInteractor = connectionInteractor;
    this.syncInteractor = syncInteractor;
  }

  public void startMonitoring() {
    connectionInteractor.getConnectionState().a(state -> state != ConnectionState.CONNECTING).c(1L)
                        .a(state -> syncInteractor.startMonitoring(), error -> {
                          p.a.a_2.a(error, "Failed to monitor connection state");
                          syncInteractor.startMonitoring();
                        });

    b_2.a(1500L, TimeUnit.MILLISECONDS).b(() -> {
      if (c() != null) {
        c().showReconnecting();
      }
    });
  }
}
