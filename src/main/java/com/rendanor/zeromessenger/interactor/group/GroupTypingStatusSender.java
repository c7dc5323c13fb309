package com.rendanor.zeromessenger.interactor.group;

import c.b.f.f.j_2;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.DataSourceHelpers;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.ConnectedStateInteractor;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.UuidFlagAckMessage;
import com.rendanor.zeromessenger.protocol.messages.UuidLimitMessage;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import i.a.w.b_2;
import i.a.y.f_2;
import i.a.y.i_2;
import i.a.y.k_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import p.a.a_2;

/**
 * Handles sending updates about contacts typing status
 */
public class GroupTypingStatusSender extends ConnectedStateInteractor {
    private final ConversationRepository conversationStore;
    private final GroupStore typingStatusStore;
    private final UserStore contactStore;
    private final MessageSender messageSender;

    private Map<UUID, b_2> sendersByConversation;

    public GroupTypingStatusSender(
            ConnectionManager connectionManager,
            ConversationRepository conversationStore,
            GroupStore typingStatusStore,
            UserStore contactStore,
            MessageSender messageSender) {
        super(connectionManager);
        this.conversationStore = conversationStore;
        this.typingStatusStore = typingStatusStore;
        this.contactStore = contactStore;
        this.messageSender = messageSender;
        this.sendersByConversation = new HashMap<>();
    }

    public void sendTypingStatus(UUID conversationUuid, boolean typing) {
        try {
            GroupConversation conversation = conversationStore.getGroupConversation(conversationUuid);
            if (conversation.getMyGroupContactId() == 0) {
                typingStatusStore.setTyping(conversationUuid, 0, typing);
            } else {
                UUID messageUuid = UUID.randomUUID();
                messageSender.queueMessageWithoutExpiry(conversation.getHostContactUuid(), messageUuid, (byte) 97, UuidFlagAckMessage.encode(conversationUuid, typing));
            }
        } catch (DataSourceHelpers.DoesntExistException e) {
            a_2.a(e, "Sending group typing status for non-existant group conversation");
        }
    }

    private void sendTypingStatusToContacts(GroupConversation conversation, Integer typingCount) {
        byte[] encodedMessage = UuidLimitMessage.encode(conversation.getConversationUuid(), typingCount);

        for (GroupContact contact : conversation.getContacts()) {
            if (contact.hasAccepted()) {
                UUID messageUuid = UUID.randomUUID();
                UUID contactUuid = contact.getContactUuid();
                messageSender.queueMessageWithoutExpiry(contactUuid, messageUuid, (byte) 98, encodedMessage);
            }
        }
    }

    @Override
    protected b_2 runWhenConnected() {
        return i.a.j_2.f(1, TimeUnit.SECONDS)
            .b(l ->
                i.a.j_2.a(
                        conversationStore.observeConversations(),
                        contactStore.observeUuid(),
                        j_2::a
                ).h(pair -> {
                Collection<Conversation> conversations = pair.a;
                final UUID hostUuid = pair.b;

                Map<UUID, b_2> previous = sendersByConversation;
                sendersByConversation = new HashMap<>();

                return i.a.j_2.d(conversations)
                        .b((i_2<Collection<Conversation>, i.a.j_2<Conversation>>) i.a.j_2::a)
                        .a((k_2<Conversation>) conversation -> conversation instanceof GroupConversation)
                        .a(GroupConversation.class)
                        .a((k_2<GroupConversation>) conversation -> conversation
                                    .getHostContactUuid()
                                    .equals(hostUuid))
                        .b(conversation -> {
                            UUID conversationUuid = conversation.getConversationUuid();
                            if (previous.containsKey(conversationUuid)) {
                                sendersByConversation.put(
                                        conversationUuid, previous.remove(conversationUuid));
                            } else {
                                b_2 freshD =
                                        typingStatusStore
                                                .observeTypingCount(conversationUuid)
                                                .e()
                                                .a((f_2<Integer>) (integer) ->
                                                                sendTypingStatusToContacts(
                                                                        conversation,
                                                                        integer),
                                                        (f_2<Throwable>) e -> a_2.a(e, "Failed to get group typing status"));
                                sendersByConversation.put(conversationUuid, freshD);
                            }
                        })
                        .l()
                        .d()
                        .b(list -> {
                    for (b_2 dToClean : previous.values()) {
                        dToClean.dispose();
                    }
                });
            }))
            .a((f_2<List>) list -> a_2.a("Success setting up group typing status sending!"),
                    (f_2<Throwable>) e -> a_2.a(e, "Failed to setup group typing status sending..."));
    }
}
