/*
 * Accepts a group invitation and reports progress to GroupInvitationAcceptView. acceptInvitation
 * reads the group conversation once, stores the chosen nickname, sends it through
 * GroupJoinHandler, and signals start, success or error to the view when c() returns non-null. A
 * single disposable holds the running request, and both a new call and b() dispose it first.
 */
package com.rendanor.zeromessenger.presentation.groupinvite;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;

import d.c.a_2;

import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class GroupInvitationAcceptPresenter extends a_2<GroupInvitationAcceptView> {
    private final ConversationRepository conversationRepository;
    private final GroupJoinHandler groupInvitationInteractor;
    private Disposable disposable;

    public GroupInvitationAcceptPresenter(ConversationRepository conversationRepository,
                                          GroupJoinHandler groupInvitationInteractor) {
        super();
        this.conversationRepository = conversationRepository;
        this.groupInvitationInteractor = groupInvitationInteractor;
    }

    public void acceptInvitation(UUID conversationUuid, String myNickname) {
        // A repeat call cancels the earlier request, so only one acceptance runs at a time.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        // take(1) acts on the conversation as it is now; if that emission is not a
        // GroupConversation, ofType drops it and the stream completes without showAccepted or
        // showAcceptError.
        disposable = conversationRepository.observeGroupConversation(conversationUuid)
                .take(1L)
                .ofType(GroupConversation.class)
                .doOnNext(groupConversation -> {
                    conversationRepository.setMyNickname(groupConversation, myNickname);
                    groupInvitationInteractor.sendGroupName(groupConversation, myNickname);
                })
                .doOnSubscribe(subscription -> {
                    if (c() != null) c().onAcceptStarted();
                })
                .subscribe(groupConversation -> {
                    if (c() != null) c().showAccepted(groupConversation);
                }, e -> {
                    // Failures in setMyNickname or sendGroupName inside doOnNext also land here.
                    p.a.a_2.a(e, "Failed to send GroupInvitationAccept");
                    if (c() != null) c().showAcceptError();
                });

    }

    @Override
    public void b() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.b();
    }
}
