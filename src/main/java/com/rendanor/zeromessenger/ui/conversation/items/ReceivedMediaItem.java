/*
 * Media entry tagged RECEIVED_MEDIA; since it differs from SentMediaItem only in ViewType, the two
 * never compare equal.
 */
package com.rendanor.zeromessenger.ui.conversation.items;

import com.rendanor.zeromessenger.data.model.MediaMessage;

public class ReceivedMediaItem extends MediaMessageItem {
    public ReceivedMediaItem(MediaMessage message) {
        super(message);
    }

    @Override
    public ViewType getType() {
        return ViewType.RECEIVED_MEDIA;
    }
}
