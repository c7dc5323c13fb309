// Stand-in of WebRTC's org.webrtc.RtpReceiver (WebRTC is not served): named by
// PeerConnection.Observer.onAddTrack only. Without a media engine no remote track is received,
// so this stand-in never makes one and the type has no members.
package org.webrtc;

public class RtpReceiver {

    private RtpReceiver() {
    }
}
