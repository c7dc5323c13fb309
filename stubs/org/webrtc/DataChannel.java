// Stand-in of WebRTC's org.webrtc.DataChannel (WebRTC is not served): named by
// PeerConnection.Observer.onDataChannel only. The app opens no data channel and this stand-in
// never makes one, so the type has no members.
package org.webrtc;

public class DataChannel {

    private DataChannel() {
    }
}
