package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import i.a.w.b_2;

import p.a.a_2;

public abstract class ConnectedStateInteractor {
    b_2 subscription;
    protected final ConnectionManager connection;

    public ConnectedStateInteractor(ConnectionManager connection) {
        this.connection = connection;
        connection.stateObservable().a(this::onConnectionStateChanged,
                throwable -> a_2.a(throwable, "Error during monitorState"));
    }

    protected abstract b_2 runWhenConnected();

    private void onConnectionStateChanged(ConnectionStatus.ConnectionState connectionState) {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        if (connectionState == ConnectionStatus.ConnectionState.CONNECTED) {
            subscription = runWhenConnected();
        }
    }
}
