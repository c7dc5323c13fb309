package com.rendanor.zeromessenger.interactor.calling;

import com.rendanor.zeromessenger.interactor.MessageSender;

// direct.SeenSender under the name its callers here use; the alias names extend one another so the DI graphs can pass one for another
public class AuthTokenProvider extends com.rendanor.zeromessenger.interactor.direct.AuthTokenProvider {
    /**
     * Adds no members; markRead comes through direct.AuthTokenProvider from SeenSender.
     */
    public AuthTokenProvider(MessageSender messageSender) {
        super(messageSender);
    }
}
