/*
 * Wraps raw byte payloads as ByteString and flatMaps each through a connection's request method,
 * emitting the replies as ByteString. The raw Function casts bypass generic checks, so the reply
 * type is not verified at compile time.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okio.ByteString;

public class MessageDecoders {

    public static Observable<ByteString> decodeBytes(byte[] bytes, ConnectionManager connection) {
        return Observable.just(ByteString.of(bytes))
                .flatMap((Function) (Function<ByteString, Observable>) connection::request)
            ;
    }

    public static Observable<ByteString> decodeObservable(Observable<byte[]> observable, ConnectionManager connectionManager) {
        // Because of flatMap, replies to several inputs can interleave and need not follow the
        // input order.
        return observable
                .map(ByteString::of)
                .flatMap((Function) (Function<ByteString, Observable>) connectionManager::request)
                ;
    }

    public static Observable<ByteString> decodeObservableAlt(Observable<byte[]> observable, WebSocketConnection connection) {
        return observable.map(ByteString::of)
                .flatMap((Function) (Function<ByteString, Observable>) connection::sendRequest)
                ;
    }
}
