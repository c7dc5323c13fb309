package com.rendanor.zeromessenger.service;

import android.graphics.Bitmap;
import android.util.LruCache;

// The decrypted images being shown, by their url, so a viewer opened on one need not fetch and decrypt it again
public class ServiceHolder {
    /**
     * The limit is in bytes because sizeOf counts bytes. A 1000×1000 ARGB_8888 bitmap takes
     * 4,000,000 of the 16,777,216.
     */
    private static final int MAX_BYTES = 16 * 1024 * 1024;

    private final LruCache<String, Bitmap> images = new LruCache<String, Bitmap>(MAX_BYTES) {
        @Override
        protected int sizeOf(String url, Bitmap image) {
            return image.getByteCount();
        }
    };

    public Bitmap get(String url) {
        return this.images.get(url);
    }

    public void put(String url, Bitmap image) {
        this.images.put(url, image);
    }

    public void clear() {
        this.images.evictAll();
    }
}
