/*
 * Shows a pending group conversation with its acceptance status. loadPendingConversation watches
 * the conversation, counts accepted contacts and notes whether the user has accepted. It then
 * joins in the latest user UUID through HostCheckFunction to set isHost, and passes the result to
 * the view on the main thread. Each load clears earlier subscriptions, and b() does the same.
 */
package com.rendanor.zeromessenger.presentation.groupinvite;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;

import d.c.a_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;

public class PendingConversationPresenter extends a_2<PendingConversationView2> {
    private final ConversationRepository conversationRepository;
    private final UserStore userRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PendingConversationPresenter(ConversationRepository conversationRepository,
                                        UserStore userRepository) {
        super();
        this.conversationRepository = conversationRepository;
        this.userRepository = userRepository;
    }

    public void loadPendingConversation(final UUID conversationUuid) {
        // Only one conversation is watched at a time; loading another cancels the previous stream.
        disposables.clear();

        disposables.add(conversationRepository.observeGroupConversation(conversationUuid)
                .ofType(GroupConversation.class)
                .map(conversation -> {
                    PendingConversationState conversationState = new PendingConversationState();
                    conversationState.conversation = conversation;
                    // Every accepted contact adds to acceptedCount, the user's own included; for
                    // contacts 1, 2 and 3 with 1 and 3 accepted and own id 3, the count is 2 and
                    // isAccepted is true.
                    for (GroupContact groupContact : conversation.getContacts()) {
                        if (groupContact.hasAccepted()) {
                            if (groupContact.getGroupContactId() == conversation.getMyGroupContactId())
                                conversationState.isAccepted = true;
                            conversationState.acceptedCount++;
                        }
                    }
                    return conversationState;
                })
                .withLatestFrom(userRepository.observeUuid(), HostCheckFunction.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pendingConversationState -> {
                    if (c() != null) c().showPendingConversation(
                            pendingConversationState.conversation,
                            pendingConversationState.isHost,
                            pendingConversationState.isAccepted,
                            pendingConversationState.acceptedCount);
                }, throwable -> p.a.a_2.b("Failed to get Pending Conversation %s", conversationUuid)));
    }

    @Override
    public void b() {
        disposables.clear();
        super.b();
    }

    /**
     * A mutable holder filled in by map and completed by HostCheckFunction; its package-private
     * fields let that enum set isHost.
     */
    public static class PendingConversationState {
        GroupConversation conversation;
        boolean isHost;
        boolean isAccepted;
        int acceptedCount;

        private PendingConversationState() {}
    }
}
