// Stand-in of WebRTC's org.webrtc.PeerConnection (WebRTC is not served): the offer/answer and ICE
// state machine of one call, without a media engine or network. It writes real-shaped SDP, checks
// the order of offer and answer, gathers one host candidate of its own once its local description
// is set, and reports the ICE connection as connected once both descriptions are set and a remote
// candidate has been added, so the app's call signalling runs for real over its server. Observers
// are called at once on the caller's thread.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Runs one call's offer/answer states and ICE states. Unlike WebRTC, this stub calls every
 * observer at once on the caller's thread rather than later on WebRTC's own signalling thread, and
 * it carries no media.
 */
public class PeerConnection {

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        @Override
        public String toString() {
            return uri + " [" + username + ":" + password + "]";
        }
    }

    private static final String MID = "audio";

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final String iceUfrag = randomToken(4);
    private final String icePwd = randomToken(22);
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signalingState == SignalingState.CLOSED) {
            sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
            return;
        }
        // The constraints are ignored here, while WebRTC reads them when it builds the offer.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp("actpass")));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer called without a remote offer (state " + signalingState + ").");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp("active")));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        SignalingState next = nextState(description.type, true);
        if (next == null) {
            sdpObserver.onSetFailure("Failed to set local " + description.type.canonicalForm() + " sdp in state " + signalingState + ".");
            return;
        }
        localDescription = description;
        changeSignalingState(next);
        sdpObserver.onSetSuccess();
        if (iceGatheringState == IceGatheringState.NEW) {
            iceGatheringState = IceGatheringState.GATHERING;
            observer.onIceGatheringChange(iceGatheringState);
            // Here a single made-up host candidate is reported at once, while WebRTC gathers real
            // candidates from network interfaces and ICE servers.
            observer.onIceCandidate(new IceCandidate(MID, 0,
                    "candidate:1 1 udp 2122260223 " + UUID.randomUUID() + ".local 9 typ host generation 0"));
            iceGatheringState = IceGatheringState.COMPLETE;
            observer.onIceGatheringChange(iceGatheringState);
        }
        connectIfReady();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        SignalingState next = nextState(description.type, false);
        if (next == null) {
            sdpObserver.onSetFailure("Failed to set remote " + description.type.canonicalForm() + " sdp in state " + signalingState + ".");
            return;
        }
        remoteDescription = description;
        changeSignalingState(next);
        sdpObserver.onSetSuccess();
        // This stub never raises onAddStream or onAddTrack, while WebRTC reports the tracks that a
        // remote description brings.
        connectIfReady();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null || signalingState == SignalingState.CLOSED) {
            return false;
        }
        remoteCandidates.add(candidate);
        connectIfReady();
        return true;
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public void removeStream(MediaStream stream) {
        localStreams.remove(stream);
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public IceGatheringState iceGatheringState() {
        return iceGatheringState;
    }

    public void close() {
        if (signalingState == SignalingState.CLOSED) {
            return;
        }
        changeIceConnectionState(IceConnectionState.CLOSED);
        changeSignalingState(SignalingState.CLOSED);
    }

    public void dispose() {
        close();
        localStreams.clear();
    }

    /** The signalling state after setting a local or remote description, null when out of order. */
    private SignalingState nextState(SessionDescription.Type type, boolean local) {
        if (type == SessionDescription.Type.OFFER && signalingState == SignalingState.STABLE) {
            return local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
        }
        // A PRANSWER is refused here, while WebRTC accepts provisional answers.
        if (type == SessionDescription.Type.ANSWER
                && signalingState == (local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER)) {
            return SignalingState.STABLE;
        }
        return null;
    }

    private void connectIfReady() {
        if (iceConnectionState == IceConnectionState.NEW && signalingState == SignalingState.STABLE
                && localDescription != null && remoteDescription != null && !remoteCandidates.isEmpty()) {
            // Here CONNECTED follows without any connectivity check, while WebRTC reaches it only
            // after a candidate pair succeeds.
            changeIceConnectionState(IceConnectionState.CHECKING);
            changeIceConnectionState(IceConnectionState.CONNECTED);
        }
    }

    private void changeSignalingState(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
    }

    private void changeIceConnectionState(IceConnectionState state) {
        iceConnectionState = state;
        observer.onIceConnectionChange(state);
    }

    private String sdp(String setup) {
        return "v=0\r\n"
                + "o=- " + Math.abs(new SecureRandom().nextLong()) + " 2 IN IP4 0.0.0.0\r\n"
                + "s=-\r\n"
                + "t=0 0\r\n"
                + "a=group:BUNDLE " + MID + "\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n"
                + "c=IN IP4 0.0.0.0\r\n"
                + "a=ice-ufrag:" + iceUfrag + "\r\n"
                + "a=ice-pwd:" + icePwd + "\r\n"
                + "a=setup:" + setup + "\r\n"
                + "a=mid:" + MID + "\r\n"
                + "a=sendrecv\r\n"
                + "a=rtpmap:111 opus/48000/2\r\n";
    }

    private static String randomToken(int length) {
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        SecureRandom random = new SecureRandom();
        StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            token.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return token.toString();
    }
}
