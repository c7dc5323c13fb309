package com.rendanor.zeromessenger.scheduling;

import com.rendanor.zeromessenger.interactor.authentication.AppUpdateRequiredException;

import i.a.f0.b_2;
import i.a.j_2;
import i.a.l_2;

import m.a0;
import m.c0;
import m.g0;
import m.h0;
import m.x;

import n.f_2;

import p.a.a_2;

public class WebSocketConnection {
    private final b_2<ConnectionState> stateSubject = b_2.p();
    private final b_2<f_2> messageSubject = b_2.p();
    private final g0 socket;
    private h0 listener = new h0() {
        @Override
        public void a(g0 webSocket, c0 response) {
            a_2.c("onOpen(%s)", response);
            stateSubject.b(ConnectionState.CONNECTED);
        }

        @Override
        public void b(g0 webSocket, int code, String reason) {
            a_2.c("onClosing(%d,\"%s\")", code, reason);
            webSocket.a(code, reason);
        }

        @Override
        public void a(g0 webSocket, String text) {
            a_2.b("onMessage(\"%s\") discarded", text);
        }

        @Override
        public void a(g0 webSocket, f_2 message) {
            a_2.a("onMessage(\"%s\")", truncate(message.m(), 10));
            messageSubject.b(message);
        }

        @Override
        public void a(g0 webSocket, int code, String reason) {
            a_2.c("onClosed(%d,\"%s\")", code, reason);
            if (code == 1007) {
                stateSubject.a(new AppUpdateRequiredException());
            } else {
                stateSubject.b(ConnectionState.CLOSED);
                stateSubject.b();
                messageSubject.b();
            }
        }

        @Override
        public void a(g0 webSocket, Throwable throwable, c0 response) {
            a_2.a(throwable, "onFailure(%s)", response);
            stateSubject.b(ConnectionState.CLOSED);
            messageSubject.a(throwable);
        }
    };

    private WebSocketConnection(x client, String url) {
        stateSubject.b(ConnectionState.CONNECTING);
        a0.a_2 requestBuilder = new a0.a_2();
        requestBuilder.b(url);
        socket = client.a(requestBuilder.a(), this.listener);
    }

    public j_2<ConnectionState> stateObservable() {
        return stateSubject;
    }

    boolean isConnected() {
        return stateSubject.o();
    }

    public j_2<f_2> messageObservable() {
        return messageSubject;
    }

    public static j_2<WebSocketConnection> connect(final x client, final String url) {
        return j_2.a((l_2<WebSocketConnection>) emitter -> {
            final WebSocketConnection connection = new WebSocketConnection(client, url);
            connection.stateObservable()
                    .a((i.a.y.f_2<ConnectionState>) state -> {
                                switch (state) {
                                    case CLOSED:
                                        emitter.b();
                                        return;
                                    case CONNECTED:
                                        if (!emitter.a()) {
                                            emitter.b(connection);
                                            break;
                                        }
                                        break;
                                }
                            },
                            (i.a.y.f_2<Throwable>) emitter::a,
                            emitter::b);

        });
    }

    public j_2<f_2> sendRequest(f_2 message) {
        final WebSocketConnection conn = this;

        return conn.messageObservable()
                .c(v -> conn.send(message));
    }

    public void close() {
        this.socket.a(1000, null);
    }

    public void send(f_2 message) {
        this.socket.a(message);
    }

    private String truncate(String str, int length) {
        return str.substring(0, Math.min(str.length(), length));
    }

    private enum ConnectionState {
        CONNECTING,
        CONNECTED,
        CLOSED
    }
}
