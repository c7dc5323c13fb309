package com.rendanor.zeromessenger.scheduling;

import com.rendanor.zeromessenger.interactor.ConnectionStateProvider;
import com.rendanor.zeromessenger.interactor.authentication.AppUpdateRequiredException;
import com.rendanor.zeromessenger.interactor.authentication.AuthenticationFailedException;
import com.rendanor.zeromessenger.interactor.authentication.Authenticator;
import com.rendanor.zeromessenger.interactor.authentication.Registrar;

import i.a.j_2;

import n.f_2;

public class ConnectionManager {

    public interface ErrorListener {
        void onError(Throwable error);
    }

    private i.a.f0.a_2<ConnectionStateProvider.ConnectionState> stateSubject = i.a.f0.a_2.p();
    private i.a.w.b_2 connectDisposable;
    private i.a.w.b_2 reconnectDisposable;
    private WebSocketConnection connection;
    private e.e.a.a_2<f_2> messageRelay = e.e.a.a_2.o();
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
        stateSubject.b(ConnectionStateProvider.ConnectionState.UNCONNECTED);
    }

    public j_2<ConnectionStateProvider.ConnectionState> connect() {
        if (this.connectDisposable == null || this.connectDisposable.a()) {
            if (this.connection == null || this.connection.isConnected()) {
                this.stateSubject.b(ConnectionStateProvider.ConnectionState.CONNECTING);
                final ConnectionManager manager = this;
                this.connectDisposable = this.connectionFactory.createConnection(this.host)
                        .b(this.registrar::register)
                        .b(this.authenticator::authenticate)
                        .b(connection -> {
                            manager.connection = connection;
                            manager.stateSubject.b(ConnectionStateProvider.ConnectionState.CONNECTED);
                            return connection.messageObservable();
                        })
                        .a((i.a.y.f_2<f_2>) manager::relayMessage, (i.a.y.f_2<Throwable>) error -> {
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

    public void disconnect() {
        if(this.connectDisposable != null) {
            this.connectDisposable.dispose();
            this.connectDisposable = null;
        }
        if (this.connection != null && ! this.connection.isConnected()) {
            this.connection.close();
            this.handleDisconnect(null);
        } else {
            p.a.a_2.e("Ignoring disconnect() call, already disconnected");
        }
    }

    public j_2<ConnectionStateProvider.ConnectionState> stateObservable() {
        return this.stateSubject.e();
    }

    public j_2<f_2> messageObservable() {
        return this.messageRelay;
    }
    private void relayMessage(f_2 message) {

        try {
            this.messageRelay.a(message);

        } catch (Throwable e) {
            p.a.a_2.a(e, "MessageRelay failed to access <%s>", message);
            if (this.errorListener != null) {
                this.errorListener.onError(e);
            }
        }
    }

    private void handleDisconnect(Throwable error) {

        if (this.reconnectDisposable != null) {
            this.reconnectDisposable.dispose();
            this.reconnectDisposable = null;
        }

        this.connection = null;

        if(error instanceof AppUpdateRequiredException) {
            this.stateSubject.b(ConnectionStateProvider.ConnectionState.APP_UPDATE_REQUIRED);
        } else if(error instanceof AuthenticationFailedException) {
            this.stateSubject.b(ConnectionStateProvider.ConnectionState.AUTH_FAILED);
        } else {
            this.stateSubject.b(ConnectionStateProvider.ConnectionState.DISCONNECT_WITH_AUTO_RECONNECT);
        }
    }

    public void sendBytes(byte[] message) {
        this.send(f_2.a(message));
    }

    public j_2<f_2> request(f_2 message) {
        if (this.connection != null && !this.connection.isConnected()) {
            return this.connection.sendRequest(message);
        } else {
            return j_2.b(new RuntimeException("Not Connected"));
        }
    }

    public void send(f_2 message) {
        if (this.connection == null || this.connection.isConnected()) {
            p.a.a_2.b("Discarding send(%s), no connection", message);

        } else {
            this.connection.send(message);
        }
    }

    public interface ConnectionFactory {
        j_2<WebSocketConnection> createConnection(String host);
    }
}
