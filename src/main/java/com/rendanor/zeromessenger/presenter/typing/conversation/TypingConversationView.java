/*
 * Adds two typing callbacks for direct conversations to TypingView, each taking a flag and the
 * other contact's name.
 */
package com.rendanor.zeromessenger.presenter.typing.conversation;

import com.rendanor.zeromessenger.data.model.DirectConversation;
import com.rendanor.zeromessenger.presenter.typing.TypingView;

public interface TypingConversationView extends TypingView<DirectConversation> {
    void showTypingStopped(boolean coolDownNotExpired, String name);
    void showTyping(boolean coolDownNotExpired, String name);
}
