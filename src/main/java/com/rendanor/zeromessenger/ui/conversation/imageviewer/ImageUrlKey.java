package com.rendanor.zeromessenger.ui.conversation.imageviewer;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Where an encrypted image lives and the key that opens it; the model Glide loads an image message by,
 * and the extra the image viewer is opened with.
 */
public class ImageUrlKey implements Serializable {

    private final String url;
    private final byte[] key;

    public ImageUrlKey(String url, byte[] key) {
        this.url = url;
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageUrlKey)) return false;
        ImageUrlKey other = (ImageUrlKey) o;
        // Object.equals compares arrays by identity, so the key is compared by content instead. A
        // null url throws here.
        return url.equals(other.url) && Arrays.equals(key, other.key);
    }

    @Override
    public int hashCode() {
        // Must agree with equals: the key's content, not its identity, goes into the hash.
        return 31 * url.hashCode() + Arrays.hashCode(key);
    }

    @Override
    public String toString() {
        // Only the url, so log lines that print this object (as ImageViewerPresenter's do) leave
        // the key bytes out.
        return url;
    }
}
