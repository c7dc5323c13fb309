// Stand-in of WebRTC's org.webrtc.MediaStream (WebRTC is not served): a labelled group of tracks
// added to a PeerConnection.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * This holds audio tracks only, while WebRTC's stream also holds video tracks.
 */
public class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    private final String id;

    MediaStream(String id) {
        this.id = id;
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean removeTrack(AudioTrack track) {
        return audioTracks.remove(track);
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "[" + id + ":A=" + audioTracks.size() + "]";
    }
}
