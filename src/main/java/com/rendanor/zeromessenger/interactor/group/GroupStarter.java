package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.ContactStore;
import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.model.Contact;
import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupStartedMessageImpl;
import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.interactor.ConversationManager;
import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.wire.encode.account.AccountKeyEncoder;
import com.rendanor.zeromessenger.protocol.messages.GroupConversationEncoder;

import i.a.j_2;
import i.a.w.b_2;
import i.a.y.f_2;
import i.a.y.i_2;
import i.a.y.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import p.a.a_2;

public class GroupStarter {
    private final ConversationRepository conversations;
    private final ConversationManager messenger;
    private b_2 autoStartSubscription;
    private final MessageSender transport;
    private final ContactStore contacts;
    private final ServerClock clock;

    public GroupStarter(ConversationRepository conversations,
                        ConversationManager messenger,
                        ContactStore contacts,
                        MessageSender sender,
                        ServerClock clock) {
        this.conversations = conversations;
        this.messenger = messenger;
        this.contacts = contacts;
        this.transport = sender;
        this.clock = clock;
    }

    public b_2 autoStart() {
        if (autoStartSubscription == null || autoStartSubscription.a()) {
            autoStartSubscription = conversations.observeConversations()
                    .b(new f_2<Collection<Conversation>>() {
                        @Override
                        public void accept(Collection<Conversation> conversations) {
                            a_2.a("Got new conversations");
                        }
                    })
                    .h(new i_2<Collection<Conversation>, j_2<GroupConversation>>() {
                        @Override
                        public j_2<GroupConversation> apply(Collection<Conversation> conversations) {
                            return j_2.a(conversations)
                                    .a(new k_2<Conversation>() {
                                        @Override
                                        public boolean a(Conversation conversation) {
                                            return conversation instanceof GroupConversation;
                                        }
                                    })
                                    .a(GroupConversation.class)
                                    .a(new k_2<GroupConversation>() {
                                        @Override
                                        public boolean a(GroupConversation groupConversation) {
                                            return !groupConversation.hasStarted();
                                        }
                                    })
                                    .a(new k_2<GroupConversation>() {
                                        @Override
                                        public boolean a(GroupConversation groupConversation) {
                                            return groupConversation.getMyGroupContactId() == 0;
                                        }
                                    })
                                    .a(new k_2<GroupConversation>() {
                                        @Override
                                        public boolean a(GroupConversation groupConversation) {
                                            return allParticipantsAccepted(groupConversation);
                                        }
                                    })
                                    .b(1L, TimeUnit.SECONDS)
                                    .b(new i_2<GroupConversation, j_2<GroupConversation>>() {
                                        @Override
                                        public j_2<GroupConversation> apply(GroupConversation groupConversation) {
                                            return prepareGroupStart(groupConversation.getConversationUuid());
                                        }
                                    })
                                    .f(new i_2<Throwable, j_2<GroupConversation>>() {
                                        @Override
                                        public j_2<GroupConversation> apply(Throwable throwable) {
                                            a_2.a(throwable, "Failed to auto start group conversation");
                                            return j_2.n();
                                        }
                                    });
                        }
                    })
                    .a(new f_2<GroupConversation>() {
                        @Override
                        public void accept(GroupConversation groupConversation) {
                            a_2.a("GroupStart.autoStart() started: %s",
                                    groupConversation.getGroupName());
                        }
                    }, new f_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            a_2.a(throwable, "GroupStart.autoStart() error");
                        }
                    }, new i.a.y.a_2() {
                        @Override
                        public void a() {
                            a_2.e("GroupStart.autoStart() completed");
                        }
                    });
        }
        return autoStartSubscription;
    }

    private boolean allParticipantsAccepted(GroupConversation groupConversation) {
        for (GroupContact contact : groupConversation.getContacts()) {
            if (!contact.hasAccepted()) {
                return false;
            }
        }
        return true;
    }

    public i.a.b_2 startGroup(final UUID conversationId) {
        return prepareGroupStart(conversationId).g();
    }

    private j_2<GroupConversation> prepareGroupStart(final UUID conversationId) {
        return j_2.d(conversations.getGroupConversation(conversationId))
                .b(new f_2<GroupConversation>() {
                    @Override
                    public void accept(GroupConversation groupConversation) {
                        // Validate that we have enough participants in the conversation
                        int acceptedContacts = 0;
                        for (GroupContact p : groupConversation.getContacts()) {
                            if (p.hasAccepted()) {
                                acceptedContacts++;
                            }
                        }
                        if (acceptedContacts < 2) {
                            throw new TooFewParticipantsException(acceptedContacts, 2);
                        }
                    }
                })
                .b(new i_2<GroupConversation, j_2<GroupConversation>>() {
                    @Override
                    public j_2<GroupConversation> apply(final GroupConversation conversation) {
                        return j_2.a(conversation.getContacts())
                                .b(new f_2<GroupContact>() {
                                    @Override
                                    public void accept(GroupContact groupContact) {
                                        if (groupContact.hasAccepted()) {
                                            sendGroupInvitation(conversation, groupContact);
                                        } else {
                                            byte[] payload =
                                                    AccountKeyEncoder.encodeAccountKey(conversationId);
                                            messenger.sendEncryptedPayload(groupContact.getContactUuid(), payload);
                                        }
                                    }
                                })
                                .l()
                                .c(new i_2<List<GroupContact>, GroupConversation>() {
                                    @Override
                                    public GroupConversation apply(List<GroupContact> groupContacts) {
                                        return conversation;
                                    }
                                })
                                .d();
                    }
                })
                .e(new i_2<GroupConversation, GroupConversation>() {
                    @Override
                    public GroupConversation apply(GroupConversation conversation) {
                        return conversations.markGroupStarted(conversation.getConversationUuid());
                    }
                })
                .b(new f_2<GroupConversation>() {
                    @Override
                    public void accept(GroupConversation groupConversation) {
                        addGroupStartedMessage(groupConversation.getConversationUuid(), null);
                    }
                });
    }

    public void stopAutoStart() {
        if (autoStartSubscription != null) {
            autoStartSubscription.dispose();
            autoStartSubscription = null;
        }
    }

    private void addGroupStartedMessage(UUID conversationUuid, String hostNickname) {
        GroupConversation conversation = conversations.getGroupConversation(conversationUuid);
        ArrayList participants = new ArrayList<>();
        if (hostNickname != null) {
            participants.add(c.b.f.f.j_2.a(hostNickname, 0));
        }
        for (GroupContact participant : conversation.getContacts()) {
            if (participant.hasAccepted() &&
                    participant.getGroupContactId() != conversation.getMyGroupContactId()) {
                participants.add(c.b.f.f.j_2.a(participant.getNickname(), participant.getGroupContactId()));
            }
        }
        GroupStartedMessageImpl message =
                new GroupStartedMessageImpl(UUID.randomUUID(),
                        conversation.getConversationUuid(),
                        conversation.getMyGroupContactId(),
                        clock.currentTime(),
                        Message.State.Received,
                        false,
                        1,
                        participants);
        conversations.addMessage(conversationUuid, message);
    }

    private void sendGroupInvitation(GroupConversation conversation,
                                     GroupContact groupContact) {
        UUID messageId = UUID.randomUUID();
        transport.queueMessage(groupContact.getContactUuid(), messageId,
                (byte) 68,
                GroupConversationEncoder.encodeGroupConversation(messageId, conversation), Long.MAX_VALUE);
    }

    public void handleGroupStarted(UUID conversationUuid) {
        conversations.markGroupStarted(conversationUuid);
        GroupConversation conversation = conversations.getGroupConversation(conversationUuid);
        if (conversation.getMyGroupContactId() != 0) {
            contacts.observeContact(conversation.getHostContactUuid())
                    .c(1L)
                    .e(new i_2<Contact, String>() {
                        @Override
                        public String apply(Contact contact) {
                            return contact.getName();
                        }
                    })
                    .a(new f_2<String>() {
                        @Override
                        public void accept(String nickname) {
                            addGroupStartedMessage(conversationUuid, nickname);
                        }
                    }, new f_2<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            a_2.a(throwable, "Failed to addGroupStartedMessage");
                        }
                    });
        } else {
            addGroupStartedMessage(conversationUuid, null);
        }
    }

    public class TooFewParticipantsException extends RuntimeException {
        TooFewParticipantsException(int found, int required) {}
    }

}
