/*
 * Implements every PeerConnection.Observer callback by handing a format string and the event's
 * argument to a_2, and does nothing else to the connection. Because the class is public and not
 * final, a subclass can override only the callbacks it acts on and inherit these for the rest.
 */
package com.rendanor.zeromessenger.interactor.call;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

import p.a.a_2;

public class LoggingPeerConnectionObserver implements PeerConnection.Observer {

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        a_2.a("onSignalingChange(%s)", signalingState);
    }

    @Override
    public void onAddStream(MediaStream stream) {
        a_2.a("onAddStream(%s)", stream);
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        // Only the receiver is formatted; the streams array is not passed on.
        a_2.a("onAddTrack(%s, ..)", rtpReceiver);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        a_2.a("onDataChannel(%s)", dataChannel);
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        a_2.a("onIceCandidate(%s)", iceCandidate);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        // No argument is passed, so the removed candidates themselves are not included.
        a_2.a("onIceCandidatesRemoved(..)");
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        a_2.a("onIceConnectionChange(%s)", iceConnectionState);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
        // The boolean is turned into a String to fill the %s placeholder.
        a_2.a("onIceConnectionReceivingChange(%s)", Boolean.toString(b));
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        a_2.a("onIceGatheringChange(%s)", iceGatheringState);
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
        a_2.a("onRemoveStream(%s)", stream);
    }

    @Override
    public void onRenegotiationNeeded() {
        // The only callback that calls a_2.e instead of a_2.a.
        a_2.e("onRenegotiationNeeded()");
    }
}
