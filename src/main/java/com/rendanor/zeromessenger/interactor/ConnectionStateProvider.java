/*
 * Turns the device's network connectivity into a stream of connection states for the app. Each
 * real change of the connectivity flag is handled in flatMap. Losing the network tells the
 * ConnectionManager to disconnect and emits NO_INTERNET_CONNECTION. Regaining it starts connect()
 * and translates each state that connect() emits.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.scheduling.ConnectivityMonitor;

import io.reactivex.Observable;

public class ConnectionStateProvider {
    private final ConnectionManager connectionManager;
    private final ConnectivityMonitor networkMonitor;

    public enum ConnectionState {
        UNCONNECTED, NO_INTERNET_CONNECTION, NO_SERVER_CONNECTION, CONNECTING, CONNECTED, CLOSED,
        DISCONNECT_WITH_AUTO_RECONNECT, AUTH_FAILED, APP_UPDATE_REQUIRED
    }

    public ConnectionStateProvider(ConnectionManager connectionManager, ConnectivityMonitor networkMonitor) {
        this.connectionManager = connectionManager;
        this.networkMonitor = networkMonitor;
    }

    public Observable<ConnectionState> getConnectionState() {
        // distinctUntilChanged drops repeated flags, so connect() or disconnect() runs once per
        // actual change rather than once per monitor emission.
        return networkMonitor.observeConnectivity()
                .distinctUntilChanged()
                .flatMap(connected -> {
                    if (!connected) {
                        connectionManager.disconnect();
                        return Observable.just(ConnectionState.NO_INTERNET_CONNECTION);
                    }

                    return connectionManager.connect()
                            .map(state -> {
                                // Only CONNECTED, CONNECTING and APP_UPDATE_REQUIRED pass through
                                // as themselves; every other state connect() emits is reported as
                                // NO_SERVER_CONNECTION.
                                switch (state) {
                                    case CONNECTED:
                                        return ConnectionState.CONNECTED;
                                    case CONNECTING:
                                        return ConnectionState.CONNECTING;
                                    case APP_UPDATE_REQUIRED:
                                        return ConnectionState.APP_UPDATE_REQUIRED;
                                    default:
                                        return ConnectionState.NO_SERVER_CONNECTION;
                                }
                            });
                });
    }
}
