package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.GroupStore;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.ConnectedStateInteractor;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.protocol.messages.UuidCountMessage;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;

import i.a.j_2;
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
 * Handles sending updates about contacts online status
 */
public class GroupOnlineStatusSender extends ConnectedStateInteractor {
    private final ConversationRepository conversationStore;
    private final GroupStore onlineStatusStore;
    private final MessageSender messageSender;
    private Map<UUID, b_2> sendersByConversation;

    public GroupOnlineStatusSender(
            ConnectionManager connectionManager,
            ConversationRepository conversationStore,
            GroupStore onlineStatusStore,
            MessageSender messageSender) {
        super(connectionManager);
        this.conversationStore = conversationStore;
        this.onlineStatusStore = onlineStatusStore;
        this.messageSender = messageSender;
        this.sendersByConversation = new HashMap<>();
    }

    @Override
    protected b_2 runWhenConnected() {
        return j_2.f(1, TimeUnit.SECONDS)
                .b(l -> conversationStore.observeConversations()
                        .b((Collection<Conversation> conversations)
                                -> {
                            Map<UUID, b_2> previous = sendersByConversation;
                            sendersByConversation = new HashMap<>();

                            return j_2.d(conversations)
                                    .b((i_2<Collection<Conversation>,
                                            j_2<Conversation>>) j_2::a)
                                    .b(GroupConversation.class)
                                    .a((k_2<GroupConversation>) conversation -> conversation
                                                .getMyGroupContactId() == 0 &&
                                                        conversation.hasStarted())
                                    .b(conversation -> {
                                        UUID conversationUuid = conversation
                                                .getConversationUuid();
                                        if (previous.containsKey(conversationUuid)) {
                                            sendersByConversation.put(
                                                    conversationUuid,
                                                    previous.remove(conversationUuid));
                                        } else {
                                            b_2 freshD =
                                                    onlineStatusStore
                                                            .observeOnlineCount(conversationUuid)
                                                            .e()
                                                            .a((f_2<Integer>) (integer) ->
                                                                            sendOnlineStatusToContacts(
                                                                                    conversation, integer),
                                                                (f_2<Throwable>) e -> a_2.a(e, "Failed to get group online status"));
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
                .a((f_2<List>) list -> a_2.a("Success setting up group online status sending!"),
                        (f_2<Throwable>) e -> a_2.a(e, "Failed to setup group online status sending..."));
    }

    private void sendOnlineStatusToContacts(GroupConversation conversation, Integer onlineCount) {
        byte[] encodedMessage = UuidCountMessage.encode(conversation.getConversationUuid(), onlineCount);

        for (GroupContact contact : conversation.getContacts()) {
            if (contact.hasAccepted()) {
                UUID contactUuid;
                UUID messageUuid = UUID.randomUUID();
                contactUuid = contact.getContactUuid();
                messageSender.queueMessageWithoutExpiry(contactUuid, messageUuid, (byte) 105, encodedMessage);
            }
        }
    }
}
