package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class ImageRequestManager extends com.bumptech.glide.l_2 {

    public ImageRequestManager(com.bumptech.glide.e_2 glide, com.bumptech.glide.p.h_2 lifecycle,
                               com.bumptech.glide.p.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> e() {
        return (ImageRequestBuilder<Bitmap>) super.e();
    }

    @Override
    public ImageRequestBuilder<Drawable> f() {
        return (ImageRequestBuilder<Drawable>) super.f();
    }

    @Override
    public ImageRequestBuilder<File> g() {
        return (ImageRequestBuilder<File>) super.g();
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<ResourceType>(b, this, resourceClass, c);
    }

    @Override
    public ImageRequestBuilder<Drawable> a(Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.a(uri);
    }

    // Wraps foreign request options so that the app's own options type is always applied
    @Override
    protected void a(com.bumptech.glide.s.e_2 requestOptions) {
        if (requestOptions instanceof ImageRequestOptions)
            super.a(requestOptions);
        else
            super.a(new ImageRequestOptions().a(requestOptions));
    }
}
