/*
 * Declares what the group conversation presenter drives on screen: the conversation with its
 * host's name, and lists of typing and live members together with flags that say whether to show
 * them. By default, closing the conversation delegates to hideState.
 */
package com.rendanor.zeromessenger.presentation.groupconversation;

import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.presentation.conversation.BaseTypingView;

import java.util.List;

public interface GroupConversationView extends BaseTypingView<GroupConversation> {

    void showLiveUsers(boolean showLiveUsers, List<GroupContact> usersLiveInChat);

    void showTypingUsers(boolean showTypingUsers, List<GroupContact> usersTyping);

    /**
     * hostContactDisplayName is empty when the presenter skipped the host lookup.
     */
    void showConversation(GroupConversation conversation, String hostContactDisplayName);

    // The conversation ended or is gone: the screen closes as its typing view's hideState
    default void closeConversation() {
        hideState();
    }
}
