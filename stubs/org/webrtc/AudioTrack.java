// Stand-in of WebRTC's org.webrtc.AudioTrack (WebRTC is not served): the microphone track of a
// call, made by PeerConnectionFactory.createAudioTrack.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {

    AudioTrack(String id) {
        super(id);
    }
}
