/*
 * Receives a pending group conversation, the host flag, the user's own acceptance and the number
 * of accepted contacts.
 */
package com.rendanor.zeromessenger.presentation.groupinvite;

import com.rendanor.zeromessenger.data.model.GroupConversation;

import d.c.c_2;

public interface PendingConversationView2 extends c_2 {
    void showPendingConversation(GroupConversation item, boolean isHost, boolean myAcceptance, int acceptedCount);
}
