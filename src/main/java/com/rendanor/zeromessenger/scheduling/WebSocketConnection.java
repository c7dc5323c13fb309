/*
 * Wraps one OkHttp WebSocket and turns its listener callbacks into two Rx streams, one of states
 * and one of binary messages. The static connect() creates the socket when subscribed and emits
 * the wrapper once the socket opens. It completes when the socket closes, and turns a close with
 * code 1007 into an AppUpdateRequiredException. A close by the peer ends both streams, while a
 * transport failure errors the message stream. Text frames are logged and dropped.
 */
package com.rendanor.zeromessenger.scheduling;

import com.rendanor.zeromessenger.interactor.authentication.AppUpdateRequiredException;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.OkHttpClient;

import okio.ByteString;

import p.a.a_2;

public class WebSocketConnection {
    /**
     * A BehaviorSubject, so a subscriber added after onOpen has fired still receives CONNECTED;
     * connect() depends on this because it subscribes after the socket is created.
     */
    private final BehaviorSubject<ConnectionState> stateSubject = BehaviorSubject.create();
    /**
     * Messages that arrive while nothing is subscribed are lost.
     */
    private final PublishSubject<ByteString> messageSubject = PublishSubject.create();
    private final WebSocket socket;
    private WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            a_2.c("onOpen(%s)", response);
            stateSubject.onNext(ConnectionState.CONNECTED);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            a_2.c("onClosing(%d,\"%s\")", code, reason);
            // Replying with the peer's own code and reason completes the closing handshake, and
            // onClosed follows.
            webSocket.close(code, reason);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            a_2.b("onMessage(\"%s\") discarded", text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString message) {
            // Only the first 10 characters of the payload, decoded as UTF-8, are logged.
            a_2.a("onMessage(\"%s\")", truncate(message.utf8(), 10));
            messageSubject.onNext(message);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            a_2.c("onClosed(%d,\"%s\")", code, reason);
            // Code 1007 errors the state stream with AppUpdateRequiredException instead of
            // reporting CLOSED; ConnectionManager turns that error into APP_UPDATE_REQUIRED.
            if (code == 1007) {
                stateSubject.onError(new AppUpdateRequiredException());
            } else {
                stateSubject.onNext(ConnectionState.CLOSED);
                stateSubject.onComplete();
                messageSubject.onComplete();
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
            a_2.a(throwable, "onFailure(%s)", response);
            // The state only moves to CLOSED, which completes connect(), while the message stream
            // carries the error into ConnectionManager's error path.
            stateSubject.onNext(ConnectionState.CLOSED);
            messageSubject.onError(throwable);
        }
    };

    private WebSocketConnection(OkHttpClient client, String url) {
        // CONNECTING is set before the socket is created, so it comes before every listener
        // callback.
        stateSubject.onNext(ConnectionState.CONNECTING);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        socket = client.newWebSocket(requestBuilder.build(), this.listener);
    }

    public Observable<ConnectionState> stateObservable() {
        return stateSubject;
    }

    /**
     * Returns false after CLOSED, and also after the 1007 error, because getValue then returns
     * null.
     */
    boolean isConnected() {
        return stateSubject.getValue() == ConnectionState.CONNECTED;
    }

    public Observable<ByteString> messageObservable() {
        return messageSubject;
    }

    /**
     * Each subscription opens a new socket. CONNECTING is ignored, CONNECTED emits the wrapper
     * unless the subscriber is gone, and CLOSED completes the stream. Disposing closes the socket
     * with code 1000.
     */
    public static Observable<WebSocketConnection> connect(final OkHttpClient client, final String url) {
        return Observable.create((ObservableOnSubscribe<WebSocketConnection>) emitter -> {
            final WebSocketConnection connection = new WebSocketConnection(client, url);
            final io.reactivex.disposables.Disposable stateDisposable = connection.stateObservable()
                    .subscribe((io.reactivex.functions.Consumer<ConnectionState>) state -> {
                                switch (state) {
                                    case CLOSED:
                                        emitter.onComplete();
                                        return;
                                    case CONNECTED:
                                        if (!emitter.isDisposed()) {
                                            emitter.onNext(connection);
                                            break;
                                        }
                                        break;
                                }
                            },
                            (io.reactivex.functions.Consumer<Throwable>) emitter::onError,
                            emitter::onComplete);
            emitter.setCancellable(() -> {
                stateDisposable.dispose();
                connection.close();
            });
        });
    }

    public Observable<ByteString> sendRequest(ByteString message) {
        final WebSocketConnection conn = this;

        // mergeWith subscribes to the message stream before running the send action, so a reply
        // that arrives right after sending is not missed. The result emits every later incoming
        // message and ends only when the message stream ends.
        return conn.messageObservable()
                .mergeWith(io.reactivex.Completable.fromAction(() -> conn.send(message)));
    }

    public void close() {
        // Code 1000 is the WebSocket protocol's normal-closure code; no reason text is sent.
        this.socket.close(1000, null);
    }

    public void send(ByteString message) {
        this.socket.send(message);
    }

    private String truncate(String str, int length) {
        // For example, "abcdefghijkl" with length 10 gives "abcdefghij", while a shorter string
        // comes back whole.
        return str.substring(0, Math.min(str.length(), length));
    }

    /**
     * Private to this class and separate from the ConnectionStateProvider.ConnectionState values
     * that ConnectionManager publishes.
     */
    private enum ConnectionState {
        CONNECTING,
        CONNECTED,
        CLOSED
    }
}
