/*
 * Sends outgoing messages of a direct conversation. Each send makes a pending message with a fresh
 * random UUID, adds it to ConversationRepository, then queues it for the conversation's other
 * contact with the given expiry. The same message UUID is passed to the store and to the queue.
 * sendMedia repeats this for each URI and then sends a non-empty title as its own text message.
 * initiateCall first looks up the conversation by its UUID and then does the same for a buzz
 * message.
 */
package com.rendanor.zeromessenger.interactor.direct;

import android.net.Uri;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.DirectBuzzMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.data.model.DirectMediaMessageImpl;
import com.rendanor.zeromessenger.data.model.DirectTextMessageImpl;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.MessageDeleteEncoder;
import com.rendanor.zeromessenger.protocol.messages.TypingEncoder;

import java.util.List;
import java.util.UUID;

/**
 * Sends the messages of a direct conversation: text, media and buzz.
 * Each message is stored in the conversation, then queued for the other contact until it expires.
 */
public class TextSender {
    private final ConversationRepository conversationStore;
    private final MessageSender messageSender;

    public TextSender(ConversationRepository conversationStore, MessageSender messageSender) {
        this.conversationStore = conversationStore;
        this.messageSender = messageSender;
    }

    public void sendText(DirectConversation conversation, long sentTime, long expiryTime, UUID myUuid, String text) {
        DirectTextMessageImpl message = DirectTextMessageImpl.newPendingMessage(UUID.randomUUID(), conversation.getConversationUuid(), sentTime, expiryTime, myUuid, text);
        // The message is stored under its own conversation UUID before anything is queued.
        conversationStore.addMessage(message.getConversationUuid(), message);
        messageSender.queueMessage(conversation.getOtherContactUuid(), message.getMessageUuid(), (byte) 3, TypingEncoder.encodeTyping(message.getMessageUuid(), text, sentTime, expiryTime), expiryTime);
    }

    public void sendMedia(DirectConversation conversation, long sentTime, long expiryTime, UUID myUuid, List<Uri> uris, String title, MediaMessage.MediaType type) {
        for (Uri uri : uris) {
            // Each URI gets its own message and UUID but shares sentTime and expiryTime; the media
            // type is stored as its getValue() number.
            DirectMediaMessageImpl message = DirectMediaMessageImpl.newPendingMessage(UUID.randomUUID(), conversation.getConversationUuid(), sentTime, expiryTime, myUuid, uri.toString(), null, type.getValue());
            conversationStore.addMessage(message.getConversationUuid(), message);
            // Unlike sendText, the message object itself is queued rather than encoded bytes.
            messageSender.queueMediaMessage(conversation.getOtherContactUuid(), message.getMessageUuid(), (byte) 13, message, expiryTime);
        }
        // title must not be null. Example: with an empty uris list and the title "hi", no media is
        // sent and only one text message is queued.
        if (!title.isEmpty()) {
            sendText(conversation, sentTime, expiryTime, myUuid, title);
        }
    }

    // Buzzes the other contact of the conversation
    public void initiateCall(UUID conversationUuid, UUID myUuid, long sentTime, long expiryTime) {
        // take(1L) uses only the first emission, and ofType drops anything that is not a
        // DirectConversation, so nothing is stored or sent for other conversation kinds and no
        // error is raised; errors from the lookup go to the second handler.
        conversationStore.getConversation(conversationUuid)
                .take(1L)
                .ofType(DirectConversation.class)
                .subscribe(conversation -> {
                    DirectBuzzMessageImpl message = DirectBuzzMessageImpl.newPendingBuzzMessage(UUID.randomUUID(), conversationUuid, sentTime, expiryTime, myUuid);
                    conversationStore.addMessage(conversationUuid, message);
                    // The queued payload is built by MessageDeleteEncoder from the buzz message's
                    // UUID and sentTime.
                    messageSender.queueMessage(conversation.getOtherContactUuid(), message.getMessageUuid(), (byte) 15, MessageDeleteEncoder.encodeMessageDelete(message.getMessageUuid(), sentTime), expiryTime);
                }, e -> p.a.a_2.a(e, "Failed to buzz conversation %s", conversationUuid));
    }
}
