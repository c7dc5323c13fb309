package com.rendanor.zeromessenger.interactor.authentication;

import com.rendanor.zeromessenger.scheduling.WebSocketConnection;

import io.reactivex.functions.Function;

// Ignores the incoming value and emits the connection it was created with.
public final class ResultPassThrough implements Function {
    private final WebSocketConnection connection;

    /**
     * It is a raw Function, so it fits any map step whatever the upstream value type.
     */
    public ResultPassThrough(WebSocketConnection webSocketConnection) {
        this.connection = webSocketConnection;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return this.connection;
    }
}
