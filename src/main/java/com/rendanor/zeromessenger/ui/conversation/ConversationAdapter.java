/*
 * Abstract RecyclerView adapter for a conversation's chat items, with one extra empty spacer row
 * after the last item. Each item's type ordinal is used as its view type, and the spacer row uses
 * -1. View holders report clicks back to this adapter, which implements their listener interfaces
 * and forwards each event to the MessageActionListener or to the screenshot or screen-record
 * listener given to the constructor. Subclasses supply showsHeader, which is passed to every
 * message holder created here, and refreshHeader. setEditMode and the subclasses call
 * refreshHeader after changing the edit, highlighted or pinned flags.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rendanor.zeromessenger.ui.AdapterList;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;
import com.rendanor.zeromessenger.ui.conversation.imageviewer.ImageUrlKey;
import com.rendanor.zeromessenger.ui.conversation.items.ChatItem;
import com.rendanor.zeromessenger.ui.conversation.viewholders.ConversationViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.EmptySpacerViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.ImageMessageViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.ReceivedMessageViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.SentMessageViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserScreenRecordedViewHolder;
import com.rendanor.zeromessenger.ui.conversation.viewholders.UserTookScreenshotViewHolder;

import java.util.List;
import java.util.UUID;

public abstract class ConversationAdapter extends RecyclerView.Adapter<ClickableViewHolder>
        implements SentMessageViewHolder.SentLongClickListener, ReceivedMessageViewHolder.ReceivedLongClickListener, UserTookScreenshotViewHolder.ScreenshotListener, UserScreenRecordedViewHolder.ScreenRecordedListener, ImageMessageViewHolder.ImageClickListener
{
    /**
     * Holds the chat items behind every position below items.size(); the position checks in this
     * class treat an item's list index as its adapter position.
     */
    protected AdapterList<ChatItem> items;
    protected MessageActionListener actionListener;
    private UserTookScreenshotViewHolder.ScreenshotListener screenshotListener;
    private UserScreenRecordedViewHolder.ScreenRecordedListener screenRecordListener;
    private String contactName;
    /**
     * highlighted, editMode and pinned are shared with the subclasses, which pass them to their
     * header views; leaving edit mode clears the other two.
     */
    protected boolean highlighted;
    protected boolean editMode;
    protected boolean pinned;

    public ConversationAdapter(MessageActionListener actionListener, UserTookScreenshotViewHolder.ScreenshotListener screenshotListener, UserScreenRecordedViewHolder.ScreenRecordedListener screenRecordListener)
    {
        this.actionListener = actionListener;
        this.screenshotListener = screenshotListener;
        this.screenRecordListener = screenRecordListener;

        // The anonymous subclass reports zero header rows, matching the position arithmetic in
        // this class, which counts no header.
        items = new AdapterList<ChatItem>(this) {
            @Override
            public int getHeaderCount() {
                return 0;
            }
        };
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
    }

    @Override
    public int getItemCount()
    {
        // Adds one row for the trailing spacer: 10 messages give 11 rows, with position 10 as the
        // spacer, and an empty list still gives 1 row.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Positions at or past the end map to -1, which onCreateViewHolder turns into an
        // EmptySpacerViewHolder; ordinals are never negative, so -1 cannot clash with a real item
        // type.
        if (position < this.items.size())
        {
            return this.items.get(position).getType().ordinal();
        }

        return -1;
    }

    public void setItems(List<ChatItem> messages)
    {
        this.items.setItems(messages, true);

        //after a short delay, rebind the last 4 items

        if (this.items != null && !this.items.isEmpty()) {
            // The Handler is created on the calling thread, so the rebind runs there 2000 ms
            // later, after the new list has been laid out.
            new Handler().postDelayed(() -> {

                // i walks back from the last index while j counts the rows rebound, stopping at 4
                // or when i drops below 0. With 6 items, rows 5, 4, 3 and 2 are rebound; with 2
                // items, rows 1 and 0. The size is read when the task runs, not when it is posted.
                for (int i = this.items.size() - 1, j = 0; i >= 0 && j < 4; ++j, --i)
                {
                    notifyItemChanged(i);
                }
            }, 2000);
        }
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType != -1) {
            // Any non-negative type is an item ordinal; ConversationViewHolder.create picks the
            // holder from it and from whether the subclass shows a header.
            return ConversationViewHolder.create(parent, viewType, this.showsHeader());
        }

        return new EmptySpacerViewHolder(parent);
    }

    public void onMessageClick(UUID uuid)
    {
        this.actionListener.onMessageTap(uuid);
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position)
    {
        // The spacer row at position items.size() needs no binding, and only real item positions
        // are cast to ConversationViewHolder.
        if (position < this.items.size())
        {
            ((ConversationViewHolder) holder).bind(this, this.items.get(position), this.contactName);
        }
    }

    @Override
    public void onMessageLongClick(UUID uuid)
    {
        this.actionListener.onMessageLongClick(uuid);
    }

    @Override
    public void onReceivedMessageLongClick(UUID uuid)
    {
        this.actionListener.onReceivedMessageLongClick(uuid);
    }

    @Override
    public void onScreenshotClick(UUID uuid, int type, String digest) {
        this.screenshotListener.onScreenshotClick(uuid, type, digest);
    }

    @Override
    public void onScreenRecordedClick(UUID uuid, int type, String digest, boolean shouldDelete) {
        this.screenRecordListener.onScreenRecordedClick(uuid, type, digest, shouldDelete);
    }

    /**
     * Reports whether edit mode is on; holders bound with this adapter can ask it before acting.
     */
    public boolean isActionEnabled()
    {
        return this.editMode;
    }

    @Override
    public void onImageClick(View v, ImageUrlKey key)
    {
        this.actionListener.onImageClick(v, key);
    }

    abstract boolean showsHeader();

    protected abstract void refreshHeader();

    /**
     * Switches edit mode and refreshes the subclass header; turning it off also clears highlighted
     * and pinned first, so the header never shows them outside edit mode.
     */
    public void setEditMode(boolean editMode)
    {
        this.editMode = editMode;

        if (!editMode)
        {
            this.highlighted = false;
            this.pinned = false;
        }

        this.refreshHeader();
    }


    /**
     * Receives the message events that this adapter and its subclasses forward from their view
     * holders.
     */
    public interface MessageActionListener
    {
        void onImageClick(View v, ImageUrlKey imageUrlKey);

        void onMessageLongClick(UUID messageUuid);

        void onReceivedMessageLongClick(UUID messageUuid);

        void onCallBack(UUID messageUuid);

        void onMessageTap(UUID uuid);
    }
}
