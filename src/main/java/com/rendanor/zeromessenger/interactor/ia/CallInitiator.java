package com.rendanor.zeromessenger.interactor.ia;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.interactor.MessageSender;

// direct.TextSender under the name its callers here use; the alias names extend one another so the DI graphs can pass one for another
public class CallInitiator extends com.rendanor.zeromessenger.interactor.direct.CallInitiator {
    /**
     * Hands both dependencies to the parent unchanged and in the same order, and adds no behaviour
     * of its own.
     */
    public CallInitiator(ConversationRepository conversationStore, MessageSender messageSender) {
        super(conversationStore, messageSender);
    }
}
