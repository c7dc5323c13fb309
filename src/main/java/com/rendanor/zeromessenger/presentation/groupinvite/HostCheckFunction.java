package com.rendanor.zeromessenger.presentation.groupinvite;

import com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter.PendingConversationState;

import i.a.y.b_2;

import java.util.UUID;

enum HostCheckFunction implements b_2<PendingConversationState, UUID, PendingConversationState> {
    INSTANCE;

    @Override
    public PendingConversationState a(PendingConversationState left, UUID right) throws Exception {
        left.isHost = left.conversation.getHostContactUuid().equals(right);
        return left;
    }
}
