/*
 * Direct-conversation adapter whose header is a caller-supplied TypingStatusViewHolder. The header
 * is made visible and updated on every change. Each refresh passes the highlighted, pinned and
 * edit-mode flags plus the typing name to the header. Call-back clicks from call-record rows are
 * forwarded to the action listener.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.view.View;

import com.rendanor.zeromessenger.ui.conversation.viewholders.CallRecordViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.TypingStatusViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserScreenRecordedViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserTookScreenshotViewHolder;

import java.util.UUID;

public class TypingConversationAdapter extends ConversationAdapter implements CallRecordViewHolder.CallRecordListener
{
    private TypingStatusViewHolder typingStatusView;
    private String typingName;

    public TypingConversationAdapter(TypingStatusViewHolder typingStatusView, MessageActionListener actionListener, UserTookScreenshotViewHolder.ScreenshotListener screenshotListener, UserScreenRecordedViewHolder.ScreenRecordedListener screenRecordListener)
    {
        super(actionListener, screenshotListener, screenRecordListener);
        this.typingStatusView = typingStatusView;

        // Refreshing in the constructor shows the header at once, with all flags false and a null
        // name.
        this.refreshHeader();
    }

    public void updateTyping(boolean highlighted, String name)
    {
        this.typingName = name;
        // This sets pinned, not highlighted, from the argument, while setTypingState below sets
        // highlighted.
        this.pinned = highlighted;

        this.refreshHeader();
    }

    @Override
    boolean showsHeader()
    {
        return true;
    }

    @Override
    protected void refreshHeader()
    {
        this.typingStatusView.setVisibility(View.VISIBLE);
        this.typingStatusView.updateTypingStatus(this.highlighted, this.pinned, this.editMode, this.typingName);
    }

    @Override
    public void onCallBack(UUID messageId)
    {
        // Call-back taps from CallRecordViewHolder rows go to the shared MessageActionListener.
        this.actionListener.onCallBack(messageId);
    }

    public void setTypingState(boolean isTyping, String name)
    {
        this.typingName = name;
        this.highlighted = isTyping;

        // Starting to type also pins the header. Stopping leaves pinned as it was; only
        // updateTyping or setEditMode(false) clears it.
        if (isTyping)
        {
            pinned = true;
        }

        this.refreshHeader();
    }
}
