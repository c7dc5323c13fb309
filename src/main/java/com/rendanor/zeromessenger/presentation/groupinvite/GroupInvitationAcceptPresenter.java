package com.rendanor.zeromessenger.presentation.groupinvite;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.interactor.group.GroupJoinHandler;

import d.c.a_2;

import i.a.w.b_2;

import java.util.UUID;

public class GroupInvitationAcceptPresenter extends a_2<GroupInvitationAcceptView> {
    private final ConversationRepository conversationRepository;
    private final GroupJoinHandler groupInvitationInteractor;
    private b_2 disposable;

    public GroupInvitationAcceptPresenter(ConversationRepository conversationRepository,
                                          GroupJoinHandler groupInvitationInteractor) {
        super();
        this.conversationRepository = conversationRepository;
        this.groupInvitationInteractor = groupInvitationInteractor;
    }

    public void acceptInvitation(UUID conversationUuid, String myNickname) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        disposable = conversationRepository.observeGroupConversation(conversationUuid)
                .c(1L)
                .a(GroupConversation.class)
                .b(groupConversation -> {
                    conversationRepository.setMyNickname(groupConversation, myNickname);
                    groupInvitationInteractor.sendGroupName(groupConversation, myNickname);
                })
                .c(subscription -> {
                    if (c() != null) c().onAcceptStarted();
                })
                .a(groupConversation -> {
                    if (c() != null) c().showAccepted(groupConversation);
                }, e -> {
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
