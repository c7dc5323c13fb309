package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own request options type; ImageRequestManager applies every foreign options object onto one of these.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public ImageRequestOptions apply(RequestOptions other) {
        // Glide returns this object or a clone of it, both ImageRequestOptions, so the cast holds.
        return (ImageRequestOptions) super.apply(other);
    }

    @Override
    public ImageRequestOptions clone() {
        // Object.clone keeps the runtime class, so the copy is an ImageRequestOptions too.
        return (ImageRequestOptions) super.clone();
    }
}
