/*
 * Coordinates calls by acting as the signalling listener and the per-call state listener. Incoming
 * offers, answers, ICE candidates and end messages are routed by call id to the matching Call in
 * callState. After each change the state is republished through a BehaviorSubject. User actions to
 * start, accept or end a call arrive through the public methods. Each new call gets a 10-second
 * connection timer kept in a map keyed by call id; connecting or ending the call cancels it, and
 * expiry aborts the call. Every call that ends, whether rejected, hung up, failed or ended
 * remotely, writes a call message with an end-reason code to the conversation repository.
 */
package com.rendanor.zeromessenger.interactor.call;

import app.schema.Catalog;

import app.records.NodeRecord;
import app.records.SettingRecord;
import app.records.StringByteTable;
import app.records.StringIntTable;
import app.records.ByteTable;

import com.rendanor.zeromessenger.data.ConversationRepository;
import com.rendanor.zeromessenger.data.ServerClock;
import com.rendanor.zeromessenger.data.UserStore;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.request.IceServerRequests;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class CallHandler implements CallSignallingTransport.SignallingListener, Call.StateChangeListener {
    private final CallSignallingTransport signaling;
    private final ConversationRepository callRepository;
    /**
     * A BehaviorSubject replays the latest state to each new subscriber. It is seeded with EMPTY
     * in the constructor.
     */
    private final BehaviorSubject<CallState> callStateSubject;

    /**
     * Pending connection timers keyed by call id. The map is touched only inside the synchronized
     * startTimeout and removeTimeout, because expiry runs on the Android main thread.
     */
    private final HashMap<UUID, Disposable> timeouts = new HashMap<>();
    private final ServerClock secretStore;
    private final UserStore accountRepository;
    /**
     * callState is replaced by the values that withCall and removeCall return. currentCall holds
     * the call last created or looked up, and setListener uses it.
     */
    private CallState callState;
    private Call currentCall;

    public CallHandler(
            CallSignallingTransport signaling,
            ConversationRepository callRepository,
            UserStore accountRepository,
            ServerClock secretStore
    ) {
        this.signaling = signaling;
        this.accountRepository = accountRepository;
        this.secretStore = secretStore;
        this.signaling.setListener(this);
        this.callRepository = callRepository;
        callState = CallState.EMPTY;
        callStateSubject = BehaviorSubject.createDefault(callState);
    }

    @Override
    public void onSdpOffer(StringByteTable rtcOffer, UUID contact) {
        UUID callId = RtcMessageHelper.toUuid(rtcOffer.getStruct());
        p.a.a_2.a("Received RtcOffer for call id: %s", callId);
        // Unlike the other handlers, this one overwrites currentCall, so an unknown id leaves it
        // null and a later setListener does nothing.
        currentCall = callState.findCall(callId);
        if (currentCall == null) {
            p.a.a_2.b("Unknown call id: %s", callId);
            return;
        }
        try {
            currentCall.onRemoteOffer(rtcOffer.getText());
            // The same state object is re-emitted after the call changes internally, so observers
            // re-read the call.
            callStateSubject.onNext(callState);
        } catch (Exception e) {
            // Any failure while handling the message aborts the call and records end reason 4.
            onCallError(currentCall, e);
        }
    }

    @Override
    public void onSdpAnswer(NodeRecord rtcAnswer, UUID contact) {
        UUID callId = RtcMessageHelper.toUuid(rtcAnswer.getLeft());
        p.a.a_2.a("Received RtcAnswer for call id: %s", callId);
        Call call = callState.findCall(callId);
        if (call == null) {
            p.a.a_2.b("Unknown call id: %s", callId);
            return;
        }
        try {
            call.onRemoteAnswer(rtcAnswer.getName());
            callStateSubject.onNext(callState);
        } catch (Exception e) {
            onCallError(call, e);
        }
    }

    @Override
    public void onIceCandidate(StringIntTable rtcIceCandidate, UUID contact)
    {
        UUID callId = RtcMessageHelper.toUuid(rtcIceCandidate.getStructAt6());
        p.a.a_2.a("Received RtcIceCandidate for call id: %s", callId);
        Call call = callState.findCall(callId);
        if (call == null) {
            p.a.a_2.b("Unknown call id: %s", callId);
            return;
        }
        try {
            call.addIceCandidate(rtcIceCandidate.getFirstText(), rtcIceCandidate.getIntValue(), rtcIceCandidate.getSecondText());
            callStateSubject.onNext(callState);
        } catch (Exception e) {
            onCallError(call, e);
        }
    }

    @Override
    public void onCallStatus(SettingRecord rtcEnd, UUID contact) {
        UUID callId = RtcMessageHelper.toUuid(rtcEnd.getLeft());
        p.a.a_2.a("Received RtcEnd for call id: %s", callId);
        Call call = callState.findCall(callId);
        if (call == null) {
            p.a.a_2.b("Unknown call id: %s", callId);
            return;
        }
        try {
            // The timer is cancelled first, so it cannot fire for a call that is already being
            // removed.
            removeTimeout(call);
            call.onRemoteEnd();
            callState = callState.removeCall(call);
            // The end flag received from the peer is translated by mapRtcEndReason before it is
            // recorded.
            notifyCallState(call, mapRtcEndReason(rtcEnd.getFlag()));
            callStateSubject.onNext(callState);
        } catch (Exception e) {
            onCallError(call, e);
        }
    }

    @Override
    public void onCallEnd(ByteTable incomingOffer, UUID contact) {
        UUID callId = RtcMessageHelper.toUuid(incomingOffer.getStruct());
        p.a.a_2.a("Received RtcStart for call id: %s, from contact %s", callId, contact);
        // Only one call is allowed. A new incoming call during an active one is answered with
        // status byte 4 and recorded as an incoming message with end reason 2, and no Call is
        // created.
        if (callState.isInCall()) {
            signaling.sendCallStatus(contact, callId, (byte) 4);
            sendCallMessage(callId, contact, true, 2);
            return;
        }
        currentCall = Call.createIncoming(callId, contact, signaling, this);
        // The timer starts before the call joins the state. If adding it throws, onCallError still
        // aborts the call.
        startTimeout(currentCall);
        p.a.a_2.a("onRtcStartReceived, new call %s", currentCall);
        try {
            callState = callState.withCall(currentCall);
            callStateSubject.onNext(callState);
        } catch (Exception e) {
            onCallError(currentCall, e);
        }
    }

    @Override
    public void onUnsupportedMessage(Catalog turnInfoReply) {
        p.a.a_2.a("onTurnInfoReplyReceived()");

        // The reply carries no call id and is applied to whichever call is current.
        Call call = callState.getCurrentCall();
        if (call == null) {
            p.a.a_2.b("No current call, discarding Turn info reply");
            return;
        }

        // Any version other than 1 fails the current call.
        if (turnInfoReply.getVersion() != 1) {
            p.a.a_2.e("Call %s: turn info result %d", call, turnInfoReply.getVersion());
            handleCallError(call);
            return;
        }

        try {
            call.setIceServers(IceServerRequests.toIceServers(turnInfoReply));
            callStateSubject.onNext(callState);
        } catch (Exception e) {
            onCallError(call, e);
        }
    }

    public Call onUserInitiatedCall(UUID userId, Call.CallStateListener callStateListener) throws ConcurrentCallNotSupported {
        p.a.a_2.a("onUserInitiatedCall(from %s)", userId);
        // A second outgoing call while one is active is refused with a checked exception.
        if (callState.isInCall()) {
            throw new ConcurrentCallNotSupported();
        }
        currentCall = Call.createOutgoing(userId, signaling, this, callStateListener);
        startTimeout(currentCall);
        try {
            p.a.a_2.a("onUserInitiatedCall, new call %s", currentCall);
            callState = callState.withCall(currentCall);
            callStateSubject.onNext(callState);
        } catch (Exception e) {
            onCallError(currentCall, e);
        }
        // The call is returned even if adding it to the state failed and it was aborted.
        return currentCall;
    }

    public void setListener(Call.CallStateListener callStateListener) {
        Call call = currentCall;
        if (call != null) {
            call.setListener(callStateListener);
        }
    }

    @Override
    public void onCallStateChanged(Call call, Call.ConnectionState state) {
        // Only CONNECTED cancels the timer; other states leave it running.
        if (state == Call.ConnectionState.CONNECTED) {
            removeTimeout(call);
        }
        // State changes from calls that have already been removed are not published.
        if (callState.findCall(call.getId()) != null) {
            callStateSubject.onNext(callState);
        }
    }

    // Fails the call if it has not connected within 10 seconds.
    private synchronized void startTimeout(Call call) {
        // Starting a timer twice for the same id keeps the first timer.
        if (timeouts.containsKey(call.getId())) {
            return;
        }
        timeouts.put(call.getId(), io.reactivex.Single.timer(10L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> {
            p.a.a_2.e("Call connection timer expired: %s", call);
            // removeTimeout returns true only if the timer was still pending. A call that
            // connected or ended just before the tick is therefore not failed.
            if (removeTimeout(call)) {
                handleCallError(call);
            }
        }));
    }

    /**
     * Aborts the call, removes it, records end reason 4 and publishes the new state.
     */
    private void handleCallError(Call call) {
        p.a.a_2.b("onCallError for call %s", call);
        call.abort();
        callState = callState.removeCall(call);
        notifyCallState(call, 4);
        callStateSubject.onNext(callState);
    }

    public void onUserEndedCall(UUID callId) {
        p.a.a_2.a("onUserEndedCall for call id: %s", callId);
        Call call = callState.findCall(callId);
        if (call == null) {
            p.a.a_2.b("Unknown call id: %s", callId);
            return;
        }
        try {
            removeTimeout(call);
            call.hangUp();
            callState = callState.removeCall(call);
            // A call that was connected records end reason 0; otherwise it records 1.
            notifyCallState(call, call.wasConnected() ? 0 : 1);
            callStateSubject.onNext(callState);
        } catch (Exception e) {
            onCallError(call, e);
        }
    }

    public void acceptCall(UUID callId) {
        p.a.a_2.a("onUserAcceptedCall for call id: %s", callId);
        Call call = callState.findCall(callId);
        if (call == null) {
            p.a.a_2.b("Unknown call id: %s", callId);
            return;
        }
        try {
            call.accept();
            callStateSubject.onNext(callState);
        } catch (Exception e) {
            onCallError(call, e);
        }
    }

    public Observable<CallState> observeCallState() {
        return callStateSubject;
    }

    public Call getCurrentCall() {
        return callState.getCurrentCall();
    }

    /**
     * Returns true only when a pending timer was found, removed and disposed. This keeps expiry
     * and cancellation from both acting on the same call.
     */
    private synchronized boolean removeTimeout(Call call) {
        Disposable timeout = timeouts.remove(call.getId());
        if (timeout != null) {
            timeout.dispose();
            return true;
        }
        return false;
    }

    private void onCallError(Call call, Exception e) {
        p.a.a_2.a(e, "onCallError for call %s", call);
        handleCallError(call);
    }

    private void notifyCallState(Call call, int endReason) {
        sendCallMessage(call.getId(), call.getContactId(), call.isIncoming(), endReason);
    }

    /**
     * Incoming calls are attributed to the contact and outgoing ones to the local user. The
     * message expires after the conversation's time limit; for example, timestamp 1,000,000 with a
     * 60,000 ms limit gives expiry 1,060,000.
     */
    private void sendCallMessage(UUID callId, UUID senderId, boolean isIncoming, int endReason) {
        UUID userId = accountRepository.getUuid();
        long timestamp = secretStore.currentTime();
        UUID conversationId = callRepository.getConversationId(senderId);
        long expireDuration = accountRepository.getTimeLimit(conversationId.toString()).getMilliseconds();
        callRepository.addCallMessage(senderId, callId, isIncoming, isIncoming ? senderId : userId, timestamp, timestamp + expireDuration, endReason);
    }

    // Maps the reason code of a received RtcEnd to the end reason stored with the call message.
    private int mapRtcEndReason(byte code) {
        // Maps 2→1, 4→2, 64→3, 66→4 and 68→5, and any other code to 0. For example, 66 skips the
        // first three branches and yields 4.
        int endReason = 0;
        if (code != 2) {
            if (code != 4) {
                if (code != 64) {
                    if (code != 66) {
                        if (code == 68) {
                            endReason = 5;
                        }
                    } else {
                        endReason = 4;
                    }
                } else {
                    endReason = 3;
                }
            } else {
                endReason = 2;
            }
        } else {
            endReason = 1;
        }
        return endReason;
    }

    /**
     * Checked exception that onUserInitiatedCall throws when a call is already in progress.
     */
    public static class ConcurrentCallNotSupported extends Exception {
    }
}
