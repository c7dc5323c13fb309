/*
 * Adapter for group conversations that can switch the whole list into a pending state. While
 * pending, the list shows exactly one PendingConversationViewHolder row with view type -2, and
 * whether its nudge button shows comes from bit 1 of pendingMask. When not pending, every call
 * falls through to the base adapter's message rows and spacer. The header is a
 * GroupTypingStatusViewHolder supplied by the caller. It is refreshed whenever the contacts, the
 * pending mask or hasMore change, while showsHeader returns false, so message holders are created
 * without header support.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.conversation.items.ChatItem;
import com.rendanor.zeromessenger.ui.conversation.viewholders.GroupTypingStatusViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.PendingConversationViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserScreenRecordedViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserTookScreenshotViewHolder;
import com.rendanor.zeromessenger.ui.view.GroupContactPendingView;

import java.util.List;

public class GroupConversationAdapter extends ConversationAdapter
{
    /**
     * Header view owned by the caller; each refresh makes it visible and pushes the current group
     * state into it.
     */
    private GroupTypingStatusViewHolder typingStatusView;
    private List<GroupContact> groupContacts;
    private List<GroupContact> pendingContacts;
    private boolean hasMore;
    private GroupConversation conversation;
    private GroupContactPendingView.NudgeListener pendingView;
    private boolean pending;
    /**
     * Bit mask read per row while pending; row n is tested against bit n + 1.
     */
    private int pendingMask;

    public GroupConversationAdapter(GroupTypingStatusViewHolder typingStatusView, MessageActionListener actionListener, GroupContactPendingView.NudgeListener pendingView, UserTookScreenshotViewHolder.ScreenshotListener screenshotListener, UserScreenRecordedViewHolder.ScreenRecordedListener screenRecordListener)
    {
        super(actionListener, screenshotListener, screenRecordListener);
        this.pendingView = pendingView;
        this.typingStatusView = typingStatusView;
    }

    /**
     * Stores the conversation and moves into or out of the pending state.
     */
    public void setPendingState(boolean isPending, GroupConversation conversation)
    {
        this.conversation = conversation;

        //if already pending, only the pending item needs rebinding
        if (this.pending && isPending)
        {
            this.notifyItemChanged(0);
            return;
        }

        this.pending = isPending;

        this.notifyDataSetChanged();
    }

    @Override
    protected void refreshHeader()
    {
        this.typingStatusView.setVisibility(View.VISIBLE);
        // Fields that have not yet been set are passed as they are: the conversation and the
        // contact lists as null, the mask as 0 and hasMore as false.
        this.typingStatusView.updateTypingStatus(this.conversation, this.groupContacts, this.pendingContacts, this.pendingMask, this.hasMore);
    }

    @Override
    public int getItemCount()
    {
        if (this.pending)
        {
            // While pending, the single pending row replaces all messages and the spacer.
            return 1;
        }

        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (this.pending)
        {
            // -2 keeps the pending row apart from the spacer's -1 and from item ordinals, which
            // are never negative.
            return -2;
        }

        return super.getItemViewType(position);
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType != -2) {

            return super.onCreateViewHolder(parent, viewType);
        }

        return new PendingConversationViewHolder(parent);
    }

    public void setPendingMask(int mask)
    {
        this.pendingMask = mask;

        this.refreshHeader();
    }

    public void setHasMore(boolean hasMore)
    {
        this.hasMore = hasMore;

        this.refreshHeader();
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position)
    {
        if (this.pending)
        {
            //position 0 maps to bit 1 of the mask
            boolean showButton = ((1 << (position + 1) & this.pendingMask) != 0);

            ((PendingConversationViewHolder) holder).bindConversation(this.conversation, this.pendingView, showButton);
        }
        else
        {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    boolean showsHeader()
    {
        return false;
    }

    @Override
    public void setItems(List<ChatItem> messages)
    {
        // Replaces the base setItems, so no delayed rebind of the last four rows happens here; the
        // second argument is false while pending.
        this.items.setItems(messages, !this.pending);
    }

    public void setContacts(List<GroupContact> groupContacts, List<GroupContact> pendingContacts)
    {
        this.groupContacts = groupContacts;
        this.pendingContacts = pendingContacts;
        this.refreshHeader();
    }
}
