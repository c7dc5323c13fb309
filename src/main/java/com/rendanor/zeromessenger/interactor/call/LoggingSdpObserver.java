/*
 * Implements all four SdpObserver callbacks by passing the session description, or the failure
 * text, to a_2.a; nothing is stored, so code that needs the created description must override
 * onCreateSuccess.
 */
package com.rendanor.zeromessenger.interactor.call;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import p.a.a_2;

public class LoggingSdpObserver implements SdpObserver {
    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        a_2.a("onCreateSuccess(%s)", sessionDescription);
    }

    @Override
    public void onSetSuccess() {
        a_2.a("onSetSuccess()");
    }

    @Override
    public void onCreateFailure(String s) {
        a_2.a("onCreateFailure(%s)", s);
    }

    @Override
    public void onSetFailure(String s) {
        a_2.a("onSetFailure(%s)", s);
    }
}
