/*
 * Screen contract for the conversation list: it receives the sorted list and requests to open
 * joined or pending group conversations.
 */
package com.rendanor.zeromessenger.presentation.conversationlist;

import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.GroupConversation;

import d.c.c_2;

import java.util.List;

public interface ConversationListView extends c_2 {
    void showConversations(List<Conversation> item);

    void openConversation(GroupConversation item);

    void openPendingConversation(GroupConversation item);
}
