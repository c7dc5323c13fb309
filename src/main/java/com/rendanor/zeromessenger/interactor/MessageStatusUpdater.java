/*
 * Writes delivery state or uploaded-media details onto stored messages in the
 * ConversationRepository, for a fixed set of message type codes only. Each call reads the current
 * message once and leaves it alone if it is already Received. Errors in the chain go to its error
 * callback and are never returned to the caller.
 */
package com.rendanor.zeromessenger.interactor;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.data.model.Message;

import io.reactivex.functions.Consumer;

import java.util.UUID;

import p.a.a_2;

public class MessageStatusUpdater {
    private final ConversationRepository messageStore;

    public MessageStatusUpdater(ConversationRepository messageStore){
        this.messageStore=messageStore;
    }

    /**
     * Only type codes 3, 7, 9, 13, 15, 67, 71, 99 and 103 pass. For example, an update for type 5
     * returns at once and changes nothing.
     */
    public void updateMessageState(final byte messageType, final UUID uuid, final Message.State state) {
        if (messageType != 3 &&
                messageType != 7 &&
                messageType != 9 &&
                messageType != 13 &&
                messageType != 15 &&
                messageType != 67 &&
                messageType != 71 &&
                messageType != 99 &&
                messageType != 103) {
            return;
        }
        // Reads a single snapshot with take(1), so later changes to the message don't trigger
        // another save.
        messageStore.observeMessage(uuid)
                .take(1L)
                .map(message -> {
                    // A message already marked Received keeps its state.
                    if (message.getState() != Message.State.Received) {
                        a_2.a("Update message %s to %d", uuid, state.ordinal());
                        messageStore.saveMessageState(message, state);
                        return true;
                    } else {
                        a_2.a("Message %s is Received so not updated.", uuid);
                    }
                    return false;
                })
                .subscribe((Consumer<Boolean>) result -> {
                }, (Consumer<Throwable>) e -> a_2.a(e, "Failed to handle acked message"));
    }

    /**
     * Uses the same type filter and Received guard as updateMessageState. The message is cast to
     * MediaMessage, so a stored message of another class fails the cast and reaches the error
     * callback.
     */
    public void updateMediaMessage(final byte messageType, final UUID uuid, final String url,final byte[] key) {
        if (messageType != 3 &&
                messageType != 7 &&
                messageType != 9 &&
                messageType != 13 &&
                messageType != 15 &&
                messageType != 67 &&
                messageType != 71 &&
                messageType != 99 &&
                messageType != 103) {
            return;
        }
        messageStore.observeMessage(uuid)
                .take(1L)
                .map(message -> {
                    // A message already marked Received keeps its state.
                    if (message.getState() != Message.State.Received) {
                        a_2.a("Update message %s to %s", uuid, url);
                        messageStore.saveMediaMessage((MediaMessage) message,url,key);
                        return true;
                    } else {
                        a_2.a("Message %s is Received so not updated.", uuid);
                    }
                    return false;
                })
                .subscribe((Consumer<Boolean>) result -> {
                }, (Consumer<Throwable>) e -> a_2.a(e, "Failed to handle acked message"));
    }

}
