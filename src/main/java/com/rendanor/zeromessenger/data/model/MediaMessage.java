/*
 * Message pointing to media by URL with key bytes, both replaceable, and a media type from a
 * two-value enum with integer codes.
 */
package com.rendanor.zeromessenger.data.model;

import android.net.Uri;
import android.util.SparseArray;

public interface MediaMessage extends Message {
    Uri getUrl();
    void setUrl(String value);

    byte[] getKey();
    void setKey(byte[] key);

    MediaType getMediaType();

    enum MediaType {
        IMAGE(0),
        AUDIO(1);

        /**
         * Filled once in the static block, so from maps a code to its constant by lookup: from(1)
         * is AUDIO, and a code with no constant, such as 2, gives null.
         */
        private static final SparseArray<MediaType> _map = new SparseArray<MediaType>();
        static {
            for (MediaType type : MediaType.values()) {
                _map.put(type.getValue(), type);
            }
        }

        private final int value;
        MediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MediaType from(int value) {
            return _map.get(value);
        }
    }
}
