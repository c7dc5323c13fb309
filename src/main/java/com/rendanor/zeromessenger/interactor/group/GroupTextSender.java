/*
 * Stores an outgoing group text message locally and queues it as type-99 messages, routed by
 * whether the local user hosts the group.
 */
package com.rendanor.zeromessenger.interactor.group;

import android.net.Uri;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupTextMessageImpl;
import com.rendanor.zeromessenger.data.model.MediaMessage;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.ConversationDetailsMessage;

import java.util.List;
import java.util.UUID;

public class GroupTextSender {
    private final ConversationRepository conversationStore;
    private final MessageSender messageSender;

    public GroupTextSender(ConversationRepository conversationStore, MessageSender messageSender) {
        this.conversationStore = conversationStore;
        this.messageSender = messageSender;
    }

    public void sendTextMessage(GroupConversation conversation, long minTime, long maxTime, String text) {
        int myGroupContactId = conversation.getMyGroupContactId();
        // A random UUID identifies the new message, and its sender id is the local user's group
        // contact id.
        GroupTextMessageImpl message = GroupTextMessageImpl.newSendingMessage(UUID.randomUUID(), conversation.getConversationUuid(), minTime, maxTime, myGroupContactId, text);
        // Saving before queueing means the message exists in the repository even when no contact
        // qualifies to receive it.
        conversationStore.addMessage(message.getConversationUuid(), message);

        // As host (id 0), the message fans out to every accepted member, all under the same
        // message UUID. Otherwise it goes only to the host.
        if (myGroupContactId == 0) {
            for (GroupContact contact : conversation.getContacts()) {
                if (contact.hasAccepted()) {
                    // The encoded body carries the message UUID twice, plus the conversation,
                    // sender, text, sent time and expiry. The expiry also becomes queueMessage's
                    // last argument.
                    messageSender.queueMessage(contact.getContactUuid(), message.getMessageUuid(), (byte) 99, ConversationDetailsMessage.encode(message.getMessageUuid(), message.getConversationUuid(), message.getMessageUuid(), message.getSenderId(), message.getText(), message.getSentTime(), message.getExpiryTime()), message.getExpiryTime());
                }
            }
        } else {
            messageSender.queueMessage(conversation.getHostContactUuid(), message.getMessageUuid(), (byte) 99, ConversationDetailsMessage.encode(message.getMessageUuid(), message.getConversationUuid(), message.getMessageUuid(), message.getSenderId(), message.getText(), message.getSentTime(), message.getExpiryTime()), message.getExpiryTime());
        }
    }

    public void sendMediaMessage(
            GroupConversation conversation, long minTime, long maxTime, List<Uri> uris, String text, MediaMessage.MediaType type) {


    }
}
