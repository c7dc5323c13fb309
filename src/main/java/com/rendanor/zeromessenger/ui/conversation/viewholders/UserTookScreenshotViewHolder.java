/*
 * Row for a screenshot notice. bind keeps the item and ScreenshotListener and shows a fixed
 * string, and a click reports the item's user id, duration and name to the listener.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.conversation.items.UserTookScreenshotItem;

import java.util.UUID;

public class UserTookScreenshotViewHolder extends ConversationViewHolder<UserTookScreenshotItem> {
    TextView mMessageBubble;

    private UserTookScreenshotItem item;
    private ScreenshotListener listener;

    public UserTookScreenshotViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_user_took_screenshot);
    }

    @Override
    public void onClick(View view) {
        listener.onScreenshotClick(item.userUuid, item.durationSeconds, item.userName);
    }

    @Override
    public void bind(Object listener, UserTookScreenshotItem item, String centeredText) {
        this.item = item;
        // The caller must pass a ScreenshotListener or this cast throws.
        this.listener = (ScreenshotListener) listener;
        mMessageBubble.setText(getStringRes(R.string.screen_shot_taken));
    }

    public interface ScreenshotListener {
        void onScreenshotClick(UUID userUuid, int durationSeconds, String contactName);
    }

}
