/*
 * Media entry tagged SENT_MEDIA, inheriting its message field and its UUID-based id.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.MediaMessage;

public class SentMediaItem extends MediaMessageItem {
    public SentMediaItem(MediaMessage message) {
        super(message);
    }

    @Override
    public ViewType getType() {
        return ViewType.SENT_MEDIA;
    }
}
