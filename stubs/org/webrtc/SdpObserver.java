// Stand-in of WebRTC's org.webrtc.SdpObserver (WebRTC is not served): told how a PeerConnection's
// createOffer/createAnswer and setLocalDescription/setRemoteDescription ended.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sessionDescription);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
