/*
 * Keeps one authenticated WebSocket connection to a fixed host and exposes its state and its
 * incoming binary messages as Rx streams. connect() takes a new connection from the factory, runs
 * it through registration and then authentication, stores it and publishes CONNECTED. It then
 * forwards every message to a relay that outlives any single connection. Errors and completion of
 * that chain go through handleDisconnect, which clears the stored connection and turns the cause
 * into a final state. send and request work only while the stored connection reports itself
 * connected.
 */
package com.rendanor.zeromessenger.scheduling;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.authentication.AppUpdateRequiredException;
import com.rendanor.zeromessenger.interactor.authentication.AuthenticationFailedException;
import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;

import io.reactivex.Observable;

import okio.ByteString;

public class ConnectionManager {

    /**
     * Called with errors from the connection chain and from message relaying, but only when one
     * has been set.
     */
    public interface ErrorListener {
        void onError(Throwable error);
    }

    /**
     * Starts as UNCONNECTED from the constructor; as a BehaviorSubject it gives each new
     * subscriber the latest state at once.
     */
    private io.reactivex.subjects.BehaviorSubject<ConnectionStateProvider.ConnectionState> stateSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Set while a connect attempt or a live connection is running; connect() uses it to ignore
     * repeated calls.
     */
    private io.reactivex.disposables.Disposable connectDisposable;
    private io.reactivex.disposables.Disposable reconnectDisposable;
    private WebSocketConnection connection;
    /**
     * A relay has no terminal events, so a connection error never ends it and subscribers stay
     * attached across reconnects.
     */
    private com.jakewharton.rxrelay2.PublishRelay<ByteString> messageRelay = com.jakewharton.rxrelay2.PublishRelay.create();
    private ErrorListener errorListener;
    private String host;
    private final ConnectionFactory connectionFactory;
    private final Registrar registrar;
    private final Authenticator authenticator;

    public  ConnectionManager(String host, ConnectionFactory connectionFactory, Registrar registrar, Authenticator authenticator) {
        this.host = host;
        this.connectionFactory = connectionFactory;
        this.registrar = registrar;
        this.authenticator = authenticator;
        stateSubject.onNext(ConnectionStateProvider.ConnectionState.UNCONNECTED);
    }

    /**
     * Always returns the state stream. If a chain is already running, or the stored connection is
     * connected, the call only logs and starts nothing.
     */
    public Observable<ConnectionStateProvider.ConnectionState> connect() {
        if (this.connectDisposable == null || this.connectDisposable.isDisposed()) {
            if (this.connection == null || !this.connection.isConnected()) {
                this.stateSubject.onNext(ConnectionStateProvider.ConnectionState.CONNECTING);
                final ConnectionManager manager = this;
                // The connection is stored and CONNECTED is published only after both registration
                // and authentication have emitted. So send and request cannot use a connection
                // before those steps finish.
                this.connectDisposable = this.connectionFactory.createConnection(this.host)
                        .flatMap(this.registrar::register)
                        .flatMap(this.authenticator::authenticate)
                        .flatMap(connection -> {
                            manager.connection = connection;
                            manager.stateSubject.onNext(ConnectionStateProvider.ConnectionState.CONNECTED);
                            return connection.messageObservable();
                        })
                        .subscribe((io.reactivex.functions.Consumer<ByteString>) manager::relayMessage, (io.reactivex.functions.Consumer<Throwable>) error -> {
                            if (manager.errorListener != null) {
                                manager.errorListener.onError(error);
                            }

                            manager.handleDisconnect(error);
                        }, () -> {
                            manager.handleDisconnect(null);
                        });

            } else {
                p.a.a_2.e("Ignoring connect() call, already connecting or connected");
            }
        } else {
            p.a.a_2.e("Ignoring connect() call, already connecting or connected");
        }

        return stateObservable();
    }

    /**
     * Disposing the chain stops the socket's later close events from reaching handleDisconnect, so
     * it is called here directly. While the state is still CONNECTING and no socket is open yet,
     * this call is what moves the state away from CONNECTING.
     */
    public void disconnect() {
        if(this.connectDisposable != null) {
            this.connectDisposable.dispose();
            this.connectDisposable = null;
        }
        if (this.connection != null && this.connection.isConnected()) {
            this.connection.close();
            this.handleDisconnect(null);
        } else if (this.stateSubject.getValue() == ConnectionStateProvider.ConnectionState.CONNECTING) {
            this.handleDisconnect(null);
        } else {
            p.a.a_2.e("Ignoring disconnect() call, already disconnected");
        }
    }

    /**
     * Repeated states are dropped per subscriber; for example, two DISCONNECT_WITH_AUTO_RECONNECT
     * values in a row arrive only once.
     */
    public Observable<ConnectionStateProvider.ConnectionState> stateObservable() {
        return this.stateSubject.distinctUntilChanged();
    }

    public Observable<ByteString> messageObservable() {
        return this.messageRelay;
    }
    /**
     * Catching here stops an exception thrown by a relay subscriber from reaching the chain's
     * error path and tearing down the connection; the exception goes to the error listener
     * instead.
     */
    private void relayMessage(ByteString message) {

        try {
            this.messageRelay.accept(message);

        } catch (Throwable e) {
            p.a.a_2.a(e, "MessageRelay failed to access <%s>", message);
            if (this.errorListener != null) {
                this.errorListener.onError(e);
            }
        }
    }

    /**
     * instanceof is false for null, so a null error, like any other unmatched type, gives
     * DISCONNECT_WITH_AUTO_RECONNECT. An AppUpdateRequiredException gives APP_UPDATE_REQUIRED, and
     * an AuthenticationFailedException gives AUTH_FAILED.
     */
    private void handleDisconnect(Throwable error) {

        if (this.reconnectDisposable != null) {
            this.reconnectDisposable.dispose();
            this.reconnectDisposable = null;
        }

        // Clearing the connection makes send discard messages and request fail until the next
        // connect succeeds.
        this.connection = null;

        if(error instanceof AppUpdateRequiredException) {
            this.stateSubject.onNext(ConnectionStateProvider.ConnectionState.APP_UPDATE_REQUIRED);
        } else if(error instanceof AuthenticationFailedException) {
            this.stateSubject.onNext(ConnectionStateProvider.ConnectionState.AUTH_FAILED);
        } else {
            this.stateSubject.onNext(ConnectionStateProvider.ConnectionState.DISCONNECT_WITH_AUTO_RECONNECT);
        }
    }

    public void sendBytes(byte[] message) {
        this.send(ByteString.of(message));
    }

    /**
     * Fails at once with "Not Connected" when there is no live connection, instead of waiting for
     * one.
     */
    public Observable<ByteString> request(ByteString message) {
        if (this.connection != null && this.connection.isConnected()) {
            return this.connection.sendRequest(message);
        } else {
            return Observable.error(new RuntimeException("Not Connected"));
        }
    }

    /**
     * Messages sent while disconnected are dropped, not queued for later.
     */
    public void send(ByteString message) {
        if (this.connection == null || !this.connection.isConnected()) {
            p.a.a_2.b("Discarding send(%s), no connection", message);

        } else {
            this.connection.send(message);
        }
    }

    /**
     * Called on each connect() attempt to supply a new connection stream for the host.
     */
    public interface ConnectionFactory {
        Observable<WebSocketConnection> createConnection(String host);
    }
}
