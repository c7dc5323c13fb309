package com.rendanor.zeromessenger.interactor.calls;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.MessageSender;

// direct.TextSender under the name its callers here use; the alias names extend one another so the DI graphs can pass one for another
public class CallInitiator extends com.rendanor.zeromessenger.interactor.calling.CallInitiator {
    /**
     * Adds no members; all behaviour comes from calling.CallInitiator and its parents.
     */
    public CallInitiator(ConversationRepository conversationStore, MessageSender messageSender) {
        super(conversationStore, messageSender);
    }
}
