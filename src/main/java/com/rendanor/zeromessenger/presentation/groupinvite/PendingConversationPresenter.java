package com.rendanor.zeromessenger.presentation.groupinvite;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;

import d.c.a_2;

import java.util.UUID;

public class PendingConversationPresenter extends a_2<PendingConversationView2> {
    private final ConversationRepository conversationRepository;
    private final UserStore userRepository;
    private final i.a.w.a_2 disposables = new i.a.w.a_2();

    public PendingConversationPresenter(ConversationRepository conversationRepository,
                                        UserStore userRepository) {
        super();
        this.conversationRepository = conversationRepository;
        this.userRepository = userRepository;
    }

    public void loadPendingConversation(final UUID conversationUuid) {
        disposables.b();

        disposables.c(conversationRepository.observeGroupConversation(conversationUuid)
                .a(GroupConversation.class)
                .e(conversation -> {
                    PendingConversationState conversationState = new PendingConversationState();
                    conversationState.conversation = conversation;
                    for (GroupContact groupContact : conversation.getContacts()) {
                        if (groupContact.hasAccepted()) {
                            if (groupContact.getGroupContactId() == conversation.getMyGroupContactId())
                                conversationState.isAccepted = true;
                            conversationState.acceptedCount++;
                        }
                    }
                    return conversationState;
                })
                .a(userRepository.observeUuid(), HostCheckFunction.INSTANCE)
                .a(i.a.v.b.a_2.a())
                .a(pendingConversationState -> {
                    if (c() != null) c().showPendingConversation(
                            pendingConversationState.conversation,
                            pendingConversationState.isHost,
                            pendingConversationState.isAccepted,
                            pendingConversationState.acceptedCount);
                }, throwable -> p.a.a_2.b("Failed to get Pending Conversation %s", conversationUuid)));
    }

    @Override
    public void b() {
        disposables.b();
        super.b();
    }

    static class PendingConversationState {
        GroupConversation conversation;
        boolean isHost;
        boolean isAccepted;
        int acceptedCount;

        private PendingConversationState() {}
    }
}
