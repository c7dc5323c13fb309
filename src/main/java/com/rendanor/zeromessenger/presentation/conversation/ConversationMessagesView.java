/*
 * Callback interface through which the messages presenter delivers the built chat item list for
 * display.
 */
package com.rendanor.zeromessenger.presentation.conversation;

import com.rendanor.zeromessenger.ui.conversation.items.ChatItem;

import d.c.c_2;

import java.util.List;

public interface ConversationMessagesView extends c_2 {
    void showMessages(List<ChatItem> messages);
}
