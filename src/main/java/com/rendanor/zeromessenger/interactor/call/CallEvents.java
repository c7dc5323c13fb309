package com.rendanor.zeromessenger.interactor.call;

import com.rendanor.zeromessenger.interactor.MessageSender;

// direct.TypingStatusSender under the name its callers here use; the alias names extend one another so the DI graphs can pass one for another
public class CallEvents extends com.rendanor.zeromessenger.interactor.calling.CallEvents {
    /**
     * Adds no members; all behaviour comes from its parent class.
     */
    public CallEvents(MessageSender messageSender) {
        super(messageSender);
    }
}
