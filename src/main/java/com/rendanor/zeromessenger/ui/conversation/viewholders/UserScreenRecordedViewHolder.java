/*
 * Row for a screen-recording notice that reuses the screenshot row layout. bind stores the item
 * and listener and shows a fixed string. A click passes the item's user id, duration, name and
 * self flag to the ScreenRecordedListener.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.UserScreenRecordedItem;

import java.util.UUID;

public class UserScreenRecordedViewHolder extends ConversationViewHolder<UserScreenRecordedItem> {
    TextView mMessageBubble;

    private UserScreenRecordedItem item;
    private ScreenRecordedListener listener;

    public UserScreenRecordedViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_user_took_screenshot);
    }

    /**
     * item and listener come from bind, so bind must have run first.
     */
    @Override
    public void onClick(View view) {
        listener.onScreenRecordedClick(item.userUuid, item.durationSeconds, item.userName, item.isSelf);
    }

    @Override
    public void bind(Object listener, UserScreenRecordedItem item, String centeredText) {
        this.item = item;
        // The caller must pass a ScreenRecordedListener or this cast throws.
        this.listener = (ScreenRecordedListener) listener;
        mMessageBubble.setText(getStringRes(R.string.screen_recorded));
    }

    public interface ScreenRecordedListener {
        void onScreenRecordedClick(UUID userUuid, int durationSeconds, String contactName, boolean isSelf);
    }

}
