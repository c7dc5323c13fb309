// Stand-in of WebRTC's org.webrtc.MediaStreamTrack (WebRTC is not served): a track that can be
// switched on and off (muting). There is no media engine here, so it carries no media.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private boolean enabled = true;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    /**
     * This always returns true, while WebRTC returns the native track's result.
     */
    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
