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
import com.rendanor.zeromessenger.protocol.messages.UuidFlagMessage;
import com.rendanor.zeromessenger.protocol.messages.UuidIntMessage;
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
 * Handles sending updates about contacts live in chat status
 */
public class GroupLiveInChatSender extends ConnectedStateInteractor {
    private final ConversationRepository conversationStore;
    private final GroupStore liveStatusStore;
    private final UserStore contactStore;
    private final MessageSender messageSender;
    private Map<UUID, b_2> sendersByConversation;

    public GroupLiveInChatSender(
            ConnectionManager connectionManager,
            ConversationRepository conversationStore,
            GroupStore liveStatusStore,
            UserStore contactStore,
            MessageSender messageSender) {
        super(connectionManager);
        this.conversationStore = conversationStore;
        this.liveStatusStore = liveStatusStore;
        this.contactStore = contactStore;
        this.messageSender = messageSender;
        this.sendersByConversation = new HashMap<>();
    }

    public void sendLiveInChatStatus(UUID conversationUuid, boolean liveInChat) {
        try {
            GroupConversation conversation = conversationStore.getGroupConversation(conversationUuid);
            if (conversation.getMyGroupContactId() == 0) {
                liveStatusStore.setLiveInChat(conversationUuid, 0, liveInChat);
            } else {
                UUID messageUuid = UUID.randomUUID();
                messageSender.queueMessageWithoutExpiry(conversation.getHostContactUuid(), messageUuid, (byte) 109, UuidFlagMessage.encode(conversationUuid, liveInChat));
            }
        } catch (DataSourceHelpers.DoesntExistException e) {
            a_2.a(e, "Sending group live in chat status for non-existant group conversation");
        }
    }

    private void sendLiveStatusToContacts(GroupConversation conversation, Integer inChatCount) {
        byte[] encodedMessage = UuidIntMessage.encode(conversation.getConversationUuid(), inChatCount);

        for (GroupContact contact : conversation.getContacts()) {
            if (contact.hasAccepted()) {
                UUID messageUuid = UUID.randomUUID();
                UUID contactUuid = contact.getContactUuid();
                messageSender.queueMessageWithoutExpiry(contactUuid, messageUuid, (byte) 111, encodedMessage);
            }
        }
    }

    @Override
    protected b_2 runWhenConnected() {
        return i.a.j_2.f(1, TimeUnit.SECONDS)
                .b(l -> i.a.j_2.a(
                        conversationStore.observeConversations(),
                        contactStore.observeUuid(),
                        j_2::a
                ).h(pair -> {
                    Collection<Conversation> conversations = pair.a;
                    UUID hostUuid = pair.b;

                    Map<UUID, b_2> previousSenders = sendersByConversation;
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
                                if (previousSenders.containsKey(conversationUuid)) {
                                    sendersByConversation.put(
                                            conversationUuid,
                                            previousSenders.remove(conversationUuid));
                                } else {
                                    b_2 freshD = liveStatusStore.observeLiveInChatCount(conversationUuid)
                                            .e()
                                            .a(
                                                    (f_2<Integer>) (integer) -> sendLiveStatusToContacts(conversation, integer),
                                                    (f_2<Throwable>) e -> a_2.a(e, "Failed to get group live in chat status")
                                            );
                                    sendersByConversation.put(conversationUuid, freshD);
                                }
                            })
                            .l()
                            .d()
                            .b(list -> {
                                for (b_2 dToClean : previousSenders.values()) {
                                    dToClean.dispose();
                                }
                            });
                }))
                .a((f_2<List>) list -> a_2.a("Success setting up group live in chat status sending!"),
                        (f_2<Throwable>) e -> a_2.a(e, "Failed to setup group live in chat status sending..."));
    }
}
