/*
 * Callback interface the last-message presenter uses to show a message with its conversation and
 * to hide progress.
 */
package com.rendanor.zeromessenger.presentation.lastmessage;

import com.rendanor.zeromessenger.data.model.Conversation;
import com.rendanor.zeromessenger.data.model.Message;

import d.c.c_2;

public interface LastMessageView extends c_2 {
    void showLastMessage(Message lastMessage, Conversation conversation);
    void hideProgress();
}
