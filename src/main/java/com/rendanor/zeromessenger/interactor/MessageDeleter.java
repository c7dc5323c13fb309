/*
 * Deletes a message through ConversationManager.removeMessage with sendOut always true, so the
 * removal is also sent to the other party.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.model.Message;

public class MessageDeleter {
    private final ConversationManager conversationManager;

    public MessageDeleter(ConversationManager messageRemover) {
        this.conversationManager = messageRemover;
    }

    public void deleteMessage(Message message) {
        conversationManager.removeMessage(message, true);
    }
}
