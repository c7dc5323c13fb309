package com.rendanor.zeromessenger.interactor.call;

import com.rendanor.zeromessenger.interactor.MessageSender;

// direct.OnlineStatusSender under the name its callers here use; the alias names extend one another so the DI graphs can pass one for another
public class CallHistory extends com.rendanor.zeromessenger.interactor.calling.CallHistory {
    /**
     * Adds no members; all behaviour comes from its parent class.
     */
    public CallHistory(MessageSender messageSender) {
        super(messageSender);
    }
}
