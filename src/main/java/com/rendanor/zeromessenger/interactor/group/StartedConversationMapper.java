/*
 * Applied to a contact list, it passes that list and its stored conversation to a GroupStarter
 * helper and returns the same conversation.
 */
package com.rendanor.zeromessenger.interactor.group;

import com.rendanor.zeromessenger.data.model.GroupConversation;

import i.a.y.i_2;

import java.util.List;

public final class StartedConversationMapper implements i_2 {
    private final GroupConversation conversation;

    public StartedConversationMapper(
            GroupConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public final Object apply(
            Object contacts)
            throws Exception {
        GroupStarter.access$4900(conversation, (List) contacts);
        return conversation;
    }
}
