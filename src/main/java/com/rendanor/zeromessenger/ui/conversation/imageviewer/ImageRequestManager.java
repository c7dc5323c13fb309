/*
 * Glide request manager whose builder-returning methods give back ImageRequestBuilder instead of
 * Glide's own builder, and which turns any request options it receives into ImageRequestOptions.
 * The narrowed asBitmap, asDrawable, asFile and load casts depend on the base methods getting
 * their builders from as. This class overrides as so that it always constructs an
 * ImageRequestBuilder.
 */
package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class ImageRequestManager extends com.bumptech.glide.RequestManager {

    public ImageRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
                               com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every typed builder starts here, built from the inherited glide and context fields with
        // this manager as its owner.
        return new ImageRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    // Wraps foreign request options so that the app's own options type is always applied
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Checking the type first means options that are already ImageRequestOptions are passed on
        // as they are, not wrapped a second time.
        if (requestOptions instanceof ImageRequestOptions)
            super.setRequestOptions(requestOptions);
        else
            super.setRequestOptions(new ImageRequestOptions().apply(requestOptions));
    }
}
