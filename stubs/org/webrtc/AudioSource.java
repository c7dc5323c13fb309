// Stand-in of WebRTC's org.webrtc.AudioSource (WebRTC is not served): where an AudioTrack's sound
// would come from. There is no media engine here, so it captures nothing and has no members.
package org.webrtc;

public class AudioSource {

    AudioSource() {
    }
}
