/*
 * Runs one audio call through a WebRTC peer connection, sending and receiving its signalling
 * through CallSignallingTransport. Call keeps its own State, while ICE connection changes go to
 * the StateChangeListener as ConnectionState; only a CONNECTED change also moves State. The peer
 * connection, its factory and the audio track exist only between accept or onRemoteOffer and
 * terminate. Remote ICE candidates received before the remote description is set wait in
 * pendingCandidates until it is. Audio route changes go to the optional CallStateListener.
 */
package com.rendanor.zeromessenger.interactor.call;

import org.webrtc.AudioTrack;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import p.a.a_2;

/**
 * One audio call with a contact, carried by a WebRTC peer connection.
 * The caller starts it and waits for the offer; the callee is asked, and once the user accepts
 * it makes the offer. Answer and ICE candidates follow; the call is connected when ICE is.
 */
public class Call {

    /**
     * WAITING_FOR_USER is set only by createIncoming and WAITING_FOR_OFFER only by createOutgoing;
     * each moves to CONNECTING, ICE success moves it to CONNECTED, and terminate sets TERMINATED
     * from any state.
     */
    public enum State {
        WAITING_FOR_USER,
        WAITING_FOR_OFFER,
        CONNECTING,
        CONNECTED,
        TERMINATED
    }

    /**
     * DISCONNECTED and FAILED are only reported to the listener and do not end the call; the
     * listener has to call hangUp or abort.
     */
    public enum ConnectionState {
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        FAILED
    }

    public interface StateChangeListener {
        void onCallStateChanged(Call call, ConnectionState state);
    }

    public interface CallStateListener {
        void onAudioDeviceChanged(AudioRoute.AudioDevice activeDevice, Set<AudioRoute.AudioDevice> availableDevices);
    }

    // Call end reasons sent to the other contact
    private static final byte END_HANG_UP = 0;
    private static final byte END_NOT_CONNECTED = 2;
    private static final byte END_ERROR = 66;

    /**
     * Incoming calls take it from the caller of createIncoming, outgoing ones draw it at random;
     * it tags every signalling message and names the local stream and track.
     */
    private final UUID callUuid;
    private final UUID peerUuid;
    private final boolean incoming;
    private final CallSignallingTransport signaling;
    private final StateChangeListener stateChangeListener;
    private final AudioRoute audioRoute = new AudioRoute();
    /**
     * Emptied only by addPendingCandidates, after a remote description is applied.
     */
    private final List<IceCandidate> pendingCandidates = new ArrayList<>();
    /**
     * May stay null; notifyAudioDevice skips it then.
     */
    private CallStateListener callStateListener;
    /**
     * Read only when createPeerConnection runs, so servers set after accept or onRemoteOffer are
     * not used by this call.
     */
    private List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    /**
     * The factory, connection and track are null before createPeerConnection and again after
     * terminate, apart from audioTrack, which terminate leaves set.
     */
    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private AudioTrack audioTrack;
    private State state;
    /**
     * Latches true on the first ICE CONNECTED or COMPLETED and is never reset, so wasConnected
     * still holds after the call ends.
     */
    private boolean connected;
    /**
     * Kept even while no track exists; createPeerConnection applies it to the new track.
     */
    private boolean muted;

    private Call(UUID callUuid, UUID peerUuid, boolean incoming, State state,
                 CallSignallingTransport signaling, StateChangeListener stateChangeListener) {
        this.callUuid = callUuid;
        this.peerUuid = peerUuid;
        this.incoming = incoming;
        this.state = state;
        this.signaling = signaling;
        this.stateChangeListener = stateChangeListener;
    }

    public static Call createIncoming(UUID callUuid, UUID peerUuid, CallSignallingTransport signaling,
                                      StateChangeListener stateChangeListener) {
        // An incoming call has no CallStateListener until setListener is called.
        Call call = new Call(callUuid, peerUuid, true, State.WAITING_FOR_USER, signaling, stateChangeListener);
        // ask the server for the TURN servers
        signaling.sendHangup(call);
        return call;
    }

    public static Call createOutgoing(UUID peerUuid, CallSignallingTransport signaling,
                                      StateChangeListener stateChangeListener, CallStateListener callStateListener) {
        Call call = new Call(UUID.randomUUID(), peerUuid, false, State.WAITING_FOR_OFFER, signaling, stateChangeListener);
        call.callStateListener = callStateListener;
        // tell the contact about the call, then ask the server for the TURN servers
        signaling.sendCallEnd(call);
        signaling.sendHangup(call);
        return call;
    }

    /**
     * getId, getCallId and getCallUuid all return callUuid; the three contact getters below all
     * return peerUuid.
     */
    public UUID getId() {
        return callUuid;
    }

    public UUID getCallId() {
        return callUuid;
    }

    public UUID getCallUuid() {
        return callUuid;
    }

    public UUID getContactId() {
        return peerUuid;
    }

    public UUID getContactUuid() {
        return peerUuid;
    }

    public UUID getPeerUuid() {
        return peerUuid;
    }

    public State getState() {
        return state;
    }

    /**
     * True in every state but TERMINATED, including before anything is connected.
     */
    public boolean isActive() {
        return state != State.TERMINATED;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public boolean wasConnected() {
        return connected;
    }

    public void setIceServers(List<PeerConnection.IceServer> iceServers) {
        this.iceServers = iceServers;
    }

    // The user accepts an incoming call: make the offer
    public void accept() {
        // A second accept, or accept on an outgoing call, throws here, so createPeerConnection
        // runs at most once per call.
        if (state != State.WAITING_FOR_USER) {
            throw new IllegalStateException("Call " + callUuid + " is not waiting for the user: " + state);
        }
        state = State.CONNECTING;
        createPeerConnection();
        // Creating the offer is asynchronous; on success setLocalDescription sends it, and on
        // failure only FAILED is reported while State stays CONNECTING.
        peerConnection.createOffer(new LoggingSdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription offer) {
                super.onCreateSuccess(offer);
                setLocalDescription(offer);
            }

            @Override
            public void onCreateFailure(String error) {
                super.onCreateFailure(error);
                onConnectionStateChanged(ConnectionState.FAILED);
            }
        }, audioConstraints());
    }

    public void onRemoteOffer(String sdp) {
        // Guards the outgoing side the same way: a repeated offer throws instead of building a
        // second peer connection.
        if (state != State.WAITING_FOR_OFFER) {
            throw new IllegalStateException("Call " + callUuid + " is not waiting for an offer: " + state);
        }
        state = State.CONNECTING;
        createPeerConnection();
        peerConnection.setRemoteDescription(new LoggingSdpObserver() {
            @Override
            public void onSetSuccess() {
                super.onSetSuccess();
                // Buffered candidates are added only now, because the connection applies
                // candidates only once a remote description is set.
                addPendingCandidates();
                peerConnection.createAnswer(new LoggingSdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription answer) {
                        super.onCreateSuccess(answer);
                        setLocalDescription(answer);
                    }

                    @Override
                    public void onCreateFailure(String error) {
                        super.onCreateFailure(error);
                        onConnectionStateChanged(ConnectionState.FAILED);
                    }
                }, audioConstraints());
            }

            @Override
            public void onSetFailure(String error) {
                super.onSetFailure(error);
                onConnectionStateChanged(ConnectionState.FAILED);
            }
        }, new SessionDescription(SessionDescription.Type.OFFER, sdp));
    }

    public void onRemoteAnswer(String sdp) {
        // Only the incoming side, which made the offer, takes an answer; an outgoing call throws
        // here even while CONNECTING.
        if (state != State.CONNECTING || !incoming) {
            throw new IllegalStateException("Call " + callUuid + " is not waiting for an answer: " + state);
        }
        peerConnection.setRemoteDescription(new LoggingSdpObserver() {
            @Override
            public void onSetSuccess() {
                super.onSetSuccess();
                addPendingCandidates();
            }

            @Override
            public void onSetFailure(String error) {
                super.onSetFailure(error);
                onConnectionStateChanged(ConnectionState.FAILED);
            }
        }, new SessionDescription(SessionDescription.Type.ANSWER, sdp));
    }

    // Candidates that come before the remote description wait for it
    public void addIceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        IceCandidate candidate = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
        // Two cases wait: no connection yet (before accept or the offer), or a connection still
        // without a remote description, as on the incoming side between sending its offer and
        // applying the answer.
        if (peerConnection == null || peerConnection.getRemoteDescription() == null) {
            pendingCandidates.add(candidate);
        } else {
            peerConnection.addIceCandidate(candidate);
        }
    }

    /**
     * Ends the call without sending anything back; repeating it only sets TERMINATED again,
     * because terminate skips objects already null.
     */
    public void onRemoteEnd() {
        terminate();
    }

    public void hangUp() {
        // The isActive check makes a second hangUp or abort send no second end message.
        if (isActive()) {
            // A call hung up before ICE ever connected, such as one still ringing, sends
            // END_NOT_CONNECTED instead of END_HANG_UP.
            signaling.sendCallStatusOf(this, connected ? END_HANG_UP : END_NOT_CONNECTED);
            terminate();
        }
    }

    public void abort() {
        if (isActive()) {
            signaling.sendCallStatusOf(this, END_ERROR);
            terminate();
        }
    }

    public void setListener(CallStateListener callStateListener) {
        this.callStateListener = callStateListener;
        // Pushes the current route at once, so a newly attached listener does not wait for the
        // next toggle.
        notifyAudioDevice();
    }

    // Returns whether the microphone is now on (CallFragment marks its mute button activated when it is not)
    public boolean toggleMute() {
        // Example: starting unmuted, the first call sets muted, disables the track and returns
        // false; the second returns true.
        muted = !muted;
        if (audioTrack != null) {
            audioTrack.setEnabled(!muted);
        }
        return !muted;
    }

    public void toggleAudioDevice(boolean bluetooth) {
        // BLUETOOTH is never in AudioRoute's available set, so toggle(true) from the earpiece
        // leaves the route unchanged, yet the listener is still notified.
        audioRoute.toggle(bluetooth);
        notifyAudioDevice();
    }

    private void notifyAudioDevice() {
        if (callStateListener != null) {
            callStateListener.onAudioDeviceChanged(audioRoute.getActiveDevice(), audioRoute.getAvailableDevices());
        }
    }

    private void createPeerConnection() {
        // A new factory is built for each call; the state checks in accept and onRemoteOffer keep
        // it to one per call.
        factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        peerConnection = factory.createPeerConnection(iceServers, new MediaConstraints(), new LoggingPeerConnectionObserver() {
            @Override
            public void onIceCandidate(IceCandidate candidate) {
                super.onIceCandidate(candidate);
                // Each local candidate is sent at once; sendIceCandidate takes the line index
                // before the mid, the reverse of the IceCandidate constructor's order.
                signaling.sendIceCandidate(peerUuid, callUuid, candidate.sdpMLineIndex, candidate.sdpMid, candidate.sdp);
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                super.onIceConnectionChange(iceConnectionState);
                // NEW, CLOSED and any other ICE states are ignored.
                switch (iceConnectionState) {
                    case CHECKING:
                        onConnectionStateChanged(ConnectionState.CONNECTING);
                        break;
                    case CONNECTED:
                    case COMPLETED:
                        // A call already TERMINATED is neither moved back to CONNECTED nor
                        // reported as connected.
                        if (isActive()) {
                            connected = true;
                            state = State.CONNECTED;
                            onConnectionStateChanged(ConnectionState.CONNECTED);
                        }
                        break;
                    case DISCONNECTED:
                        onConnectionStateChanged(ConnectionState.DISCONNECTED);
                        break;
                    case FAILED:
                        onConnectionStateChanged(ConnectionState.FAILED);
                        break;
                    default:
                        break;
                }
            }
        });
        MediaStream stream = factory.createLocalMediaStream("zero-" + callUuid);
        audioTrack = factory.createAudioTrack("zero-audio-" + callUuid, factory.createAudioSource(new MediaConstraints()));
        // Applies a mute chosen before the connection existed.
        audioTrack.setEnabled(!muted);
        stream.addTrack(audioTrack);
        peerConnection.addStream(stream);
    }

    /**
     * The signalling message goes out only after the local description is set, and its kind
     * follows the description type: OFFER on the incoming side, ANSWER on the outgoing one.
     */
    private void setLocalDescription(SessionDescription description) {
        peerConnection.setLocalDescription(new LoggingSdpObserver() {
            @Override
            public void onSetSuccess() {
                super.onSetSuccess();
                if (description.type == SessionDescription.Type.OFFER) {
                    signaling.sendSdpOffer(peerUuid, callUuid, description.description);
                } else {
                    signaling.sendSdpAnswer(peerUuid, callUuid, description.description);
                }
            }

            @Override
            public void onSetFailure(String error) {
                super.onSetFailure(error);
                onConnectionStateChanged(ConnectionState.FAILED);
            }
        }, description);
    }

    private void addPendingCandidates() {
        for (IceCandidate candidate : pendingCandidates) {
            peerConnection.addIceCandidate(candidate);
        }
        // Cleared so the candidates are not added again if a remote description is set once more.
        pendingCandidates.clear();
    }

    private void onConnectionStateChanged(ConnectionState connectionState) {
        a_2.a("Call %s: %s", callUuid, connectionState);
        stateChangeListener.onCallStateChanged(this, connectionState);
    }

    /**
     * State is set first so isActive turns false even if disposal fails; the connection is
     * disposed before the factory that made it, and nulling both makes a second terminate skip
     * them.
     */
    private void terminate() {
        state = State.TERMINATED;
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        if (factory != null) {
            factory.dispose();
            factory = null;
        }
    }

    private static MediaConstraints audioConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        // The same mandatory constraint is used for the offer and the answer, so each side asks to
        // receive audio.
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        return constraints;
    }

    @Override
    public String toString() {
        return "Call{" + callUuid + ", " + state + (incoming ? ", incoming" : ", outgoing") + ", peer=" + peerUuid + "}";
    }
}
