package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import i.a.j_2;
import i.a.y.i_2;

import n.f_2;

public class MessageDecoders {

    public static j_2<f_2> decodeBytes(byte[] bytes, ConnectionManager connection) {
        return j_2.d(f_2.a(bytes))
                .b((i_2) (i_2<f_2, j_2>) connection::request)
            ;
    }

    public static j_2<f_2> decodeObservable(j_2<byte[]> observable, ConnectionManager connectionManager) {
        return observable
                .e(f_2::a)
                .b((i_2) (i_2<f_2, j_2>) connectionManager::request)
                ;
    }

    public static j_2<f_2> decodeObservableAlt(j_2<byte[]> observable, WebSocketConnection connection) {
        return observable.e(f_2::a)
                .b((i_2) (i_2<f_2, j_2>) connection::sendRequest)
                ;
    }
}
