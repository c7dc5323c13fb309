/*
 * Callbacks for the accept flow: start, success with the conversation, and failure.
 */
package com.rendanor.zeromessenger.presentation.groupinvite;

import com.rendanor.zeromessenger.data.model.GroupConversation;

import d.c.c_2;

public interface GroupInvitationAcceptView extends c_2 {
    void onAcceptStarted();

    void showAccepted(GroupConversation groupConversation);

    void showAcceptError();
}
