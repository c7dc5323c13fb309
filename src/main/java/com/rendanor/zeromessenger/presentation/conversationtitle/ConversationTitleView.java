/*
 * Declares the view callback that shows a conversation title with an unread flag.
 */
package com.rendanor.zeromessenger.presentation.conversationtitle;

import d.c.c_2;

public interface ConversationTitleView extends c_2 {
    void showTitle(String title, boolean unread);
}
