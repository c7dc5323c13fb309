/*
 * Combines a pending conversation state with the current user's UUID. It sets isHost when that
 * UUID equals the conversation's host contact UUID, and returns the same mutated state object.
 */
package com.rendanor.zeromessenger.presentation.groupinvite;

import com.rendanor.zeromessenger.presentation.groupinvite.PendingConversationPresenter.PendingConversationState;

import io.reactivex.functions.BiFunction;

import java.util.UUID;

enum HostCheckFunction implements BiFunction<PendingConversationState, UUID, PendingConversationState> {
    INSTANCE;

    @Override
    public PendingConversationState apply(PendingConversationState left, UUID right) throws Exception {
        left.isHost = left.conversation.getHostContactUuid().equals(right);
        return left;
    }
}
