// Stand-in of WebRTC's org.webrtc.PeerConnectionFactory (WebRTC is not served): makes the
// PeerConnection stand-in and the call's local audio stream and track. There is no native library
// or media engine to load, so it needs no initialisation.
package org.webrtc;

import java.util.List;

public class PeerConnectionFactory {
    private boolean disposed;

    private PeerConnectionFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public PeerConnectionFactory createPeerConnectionFactory() {
            return new PeerConnectionFactory();
        }
    }

    /** The ICE servers are not used: this stand-in reaches no network. */
    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers,
                                               MediaConstraints constraints,
                                               PeerConnection.Observer observer) {
        if (disposed) {
            throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        }
        return new PeerConnection(observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    /**
     * The constraints are ignored here, while WebRTC applies them to the native audio source.
     */
    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public void dispose() {
        disposed = true;
    }
}
