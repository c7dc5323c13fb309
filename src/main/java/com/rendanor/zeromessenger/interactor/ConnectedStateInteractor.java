/*
 * Base for work that runs only while the connection is up. The constructor subscribes to the state
 * stream, so a subclass's runWhenConnected can be called before the subclass constructor has
 * finished if a state arrives at once. On each state change the previous work is disposed, and new
 * work starts only on CONNECTED.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import io.reactivex.disposables.Disposable;

import p.a.a_2;

public abstract class ConnectedStateInteractor {
    Disposable subscription;
    protected final ConnectionManager connection;

    public ConnectedStateInteractor(ConnectionManager connection) {
        this.connection = connection;
        connection.stateObservable().subscribe(this::onConnectionStateChanged,
                throwable -> a_2.a(throwable, "Error during monitorState"));
    }

    protected abstract Disposable runWhenConnected();

    private void onConnectionStateChanged(ConnectionStateProvider.ConnectionState connectionState) {
        // Disposing first means a repeated CONNECTED restarts the work instead of running two
        // copies.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        if (connectionState == ConnectionStateProvider.ConnectionState.CONNECTED) {
            subscription = runWhenConnected();
        }
    }
}
