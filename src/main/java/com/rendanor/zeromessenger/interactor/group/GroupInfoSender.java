package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.ContactRemoveEncoder;

import i.a.b_2;
import i.a.e0.a_2;
import i.a.j_2;
import i.a.y.k_2;

import java.util.UUID;

public class GroupInfoSender {
    private final ConversationRepository conversationStore;
    private final MessageSender messageSender;

    public GroupInfoSender(ConversationRepository conversationStore, MessageSender messageSender) {
        this.conversationStore = conversationStore;
        this.messageSender = messageSender;
    }

    private void sendConversationInfo(
            GroupConversation conversation,
            GroupContact contact) {
        UUID messageUuid = UUID.randomUUID();
        byte[] body = ContactRemoveEncoder.encodeContactRemove(
                messageUuid,
                conversation.getConversationUuid(),
                conversation.getGroupName());
        messageSender.queueMessage(contact.getContactUuid(), messageUuid, (byte) 73, body, Long.MAX_VALUE);
    }

    /**
     * Saves the new group name and sends the info to all contacts in the conversation
     * @return b_2 representing completion
     * @param cons The group conversation
     */
    public b_2 sendInfoToContacts(GroupConversation cons, String newName) {
        return b_2.a(() -> {
            if (cons.getMyGroupContactId() != 0) {
                // we are not the host, we should not be doing this
                return b_2.a(
                        new RuntimeException("User is not host"));
            }

            return j_2.d(conversationStore.setGroupName(cons.getConversationUuid(), newName))
                    .c((conversation) -> j_2.a(conversation.getContacts())
                            .a((k_2<GroupContact>) contact ->
                                    !conversation.hasStarted() || contact.hasAccepted())
                            .b(contact -> sendConversationInfo(conversation, contact))
                            .l()
                            .b()
                    );
        })
            .b(a_2.a());
    }

    public void saveGroupName(UUID conversationUuid, String newName) {
        conversationStore.setGroupName(conversationUuid, newName);
    }
}
