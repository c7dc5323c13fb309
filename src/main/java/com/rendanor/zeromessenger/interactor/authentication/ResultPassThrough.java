package com.rendanor.zeromessenger.interactor.authentication;

import com.rendanor.zeromessenger.scheduling.WebSocketConnection;

import i.a.y.i_2;

// Ignores the incoming value and emits the connection it was created with.
public final class ResultPassThrough implements i_2 {
    private final WebSocketConnection connection;

    public ResultPassThrough(WebSocketConnection webSocketConnection) {
        this.connection = webSocketConnection;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return this.connection;
    }
}
