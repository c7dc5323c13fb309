/*
 * Holds at most one Call; withCall and removeCall return new instances instead of changing the
 * receiver, so a CallState held elsewhere is never altered by them.
 */
package com.rendanor.zeromessenger.interactor.call;

import java.util.UUID;

public class CallState {

    public static final CallState EMPTY = new CallState();

    private Call currentCall = null;

    /**
     * Ignores this state's call and returns a new state holding only call.
     */
    public CallState withCall(Call call) {
        CallState result = new CallState();
        result.currentCall = call;
        return result;
    }

    public boolean isInCall() {
        return currentCall != null && currentCall.isActive();
    }

    @Override
    public String toString() {
        return "CallState{" +
                "mCurrentCall=" + currentCall +
                '}';
    }

    /**
     * Matches by call UUID; a match gives a new empty state, anything else returns this same
     * instance, so == tells whether anything was removed.
     */
    public CallState removeCall(Call call) {
        if (currentCall != null && currentCall.getCallUuid().equals(call.getCallUuid())) {
            return new CallState();
        } else {
            return this;
        }
    }

    public Call findCall(UUID mCallUuid) {
        if (currentCall != null && currentCall.getCallUuid().equals(mCallUuid)) {
            return currentCall;
        } else {
            return null;
        }
    }

    public Call getCurrentCall() {
        return this.currentCall;
    }
}
