/*
 * Backs the see-who's-read RecyclerView. setData stores the message and the contacts to list, then
 * refreshes everything. getItemCount, getItemViewType and onBindViewHolder each work from the
 * position alone, and onCreateViewHolder maps view types to holder classes.
 */
package com.rendanor.zeromessenger.ui.seewhosread;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.data.model.GroupMessage;
import com.rendanor.zeromessenger.data.model.TextMessage;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.conversation.items.SentMessageItem;
import com.rendanor.zeromessenger.ui.conversation.viewholders.BottomSheetSentMessageViewHolder;

import java.util.ArrayList;
import java.util.List;

// Rows: the message, the "read by" header, the host, then the accepted contacts
public class SeeWhosReadAdapter extends RecyclerView.Adapter<ClickableViewHolder>
{
    /**
     * Null until setData runs. While it is null, getItemCount returns 0, so no row reaches the
     * casts and getReadBy calls below.
     */
    private GroupMessage message;
    /**
     * Only accepted contacts other than the current user, in the order the conversation returns
     * them.
     */
    private List<GroupContact> contacts;

    public SeeWhosReadAdapter()
    {
        contacts = new ArrayList<>();
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The only valid view types are 0, 1 and 2, the values getItemViewType returns; any other
        // value throws.
        switch (viewType)
        {
            case 0:
                return new BottomSheetSentMessageViewHolder(parent);

            case 1:
                return new ReadByHeaderViewHolder(parent);

            case 2:
                return new SeeWhosReadContactViewHolder(parent);

            default:
                throw new RuntimeException("Invalid viewType for SeeWhosReadAdapter");
        }
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position)
    {
        switch (position)
        {
            // The message is cast to TextMessage here, so setData must receive a message of that
            // type.
            case 0:
                ((BottomSheetSentMessageViewHolder) holder).bind(this, new SentMessageItem((TextMessage) message), "");
                break;

            case 1:
                // The header sets its own text in its constructor, so nothing is bound here.
                break;

            // The host row uses read flag 0 instead of a contact's id.
            case 2:
                ((SeeWhosReadContactViewHolder) holder).bind("Host", message.getReadBy(0));
                break;

            default:
                // Contact rows come after three fixed rows, so position 5 binds contacts.get(2).
                GroupContact contact = contacts.get(position - 3);
                ((SeeWhosReadContactViewHolder) holder).bind(contact.getNickname(), message.getReadBy(contact.getGroupContactId()));
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        switch (position)
        {
            case 0:
                return 0;

            case 1:
                return 1;

            default:
                // Every position from 2 upward, host and contacts alike, uses the contact row
                // layout.
                return 2;
        }
    }

    @Override
    public int getItemCount()
    {
        if (message == null)
            return 0;

        // Three fixed rows plus one per listed contact; four listed contacts give 7 rows.
        return contacts.size() + 2 + 1;
    }

    public void setData(GroupMessage message, GroupConversation conversation)
    {
        this.message = message;
        // Cleared before refilling, so repeated calls replace the list rather than append to it.
        this.contacts.clear();

        for (GroupContact contact : conversation.getContacts())
        {
            // Keeps only contacts who have accepted and whose id differs from getMyGroupContactId.
            if (contact.hasAccepted() && (contact.getGroupContactId() != conversation.getMyGroupContactId()))
                contacts.add(contact);
        }

        // Full refresh, because the row count and every row may change.
        notifyDataSetChanged();
    }
}
