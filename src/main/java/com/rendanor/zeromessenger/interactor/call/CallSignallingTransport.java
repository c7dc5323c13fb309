/*
 * Carries call signalling between peers. The five senders from sendSdpOffer to sendCallEnd each
 * encode a message under a fresh UUID and queue it through MessageSender. Payloads handed to
 * handleIncomingMessage are parsed by their type byte and delivered to one replaceable
 * SignallingListener. The type bytes used when sending (23, 25, 27, 29, 21) are the ones
 * handleIncomingMessage switches on, so both sides must change together. A second inbound path,
 * subscribed in the constructor, passes ConnectionManager frames of category 49 through
 * IceServerRequests.parseIceServers to onUnsupportedMessage.
 */
package com.rendanor.zeromessenger.interactor.call;

import app.records.ByteTable;
import app.records.NodeRecord;
import app.records.SettingRecord;
import app.records.StringByteTable;
import app.records.StringIntTable;
import app.records.TimestampStruct;

import app.schema.Catalog;

import com.rendanor.zeromessenger.interactor.MessageSender;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.protocol.messages.MessageEncoders;
import com.rendanor.zeromessenger.wire.request.IceServerRequests;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;

import okio.ByteString;

import p.a.a_2;

public class CallSignallingTransport {

    /**
     * Receives each parsed inbound message; the UUID argument is the one the caller passed to
     * handleIncomingMessage, not a value read from the payload.
     */
    public interface SignallingListener {
        void onUnsupportedMessage(Catalog message);
        void onSdpAnswer(NodeRecord message, UUID messageId);
        void onCallStatus(SettingRecord message, UUID messageId);
        void onIceCandidate(StringIntTable message, UUID messageId);
        void onSdpOffer(StringByteTable message, UUID messageId);
        void onCallEnd(ByteTable message, UUID messageId);
    }

    /**
     * Default listener whose methods do nothing, so both inbound paths can call listener without a
     * null check; messages arriving before setListener, or after it was given null, are parsed and
     * then dropped.
     */
    private static final SignallingListener NO_OP_LISTENER = new SignallingListener() {
        @Override
        public void onUnsupportedMessage(Catalog message) { }

        @Override
        public void onSdpAnswer(NodeRecord message, UUID messageId) { }

        @Override
        public void onCallStatus(SettingRecord message, UUID messageId) { }

        @Override
        public void onIceCandidate(StringIntTable message, UUID messageId) { }

        @Override
        public void onSdpOffer(StringByteTable message, UUID messageId) { }

        @Override
        public void onCallEnd(ByteTable message, UUID messageId) { }
    };

    private final MessageSender transport;
    private final ConnectionManager rtcChannel;
    /**
     * Shared by handleIncomingMessage and the subscription started in the constructor.
     */
    private SignallingListener listener = NO_OP_LISTENER;

    public CallSignallingTransport(MessageSender transport,
                                   ConnectionManager rtcChannel) {
        this.transport = transport;
        this.rtcChannel = rtcChannel;

        // The inbound subscription starts here, before any listener can be set, so frames arriving
        // this early reach NO_OP_LISTENER.
        subscribeToMessages();
    }

    public Observable<TimestampStruct> handleIncomingMessage(
            final byte messageType,
            final ByteBuffer payload,
            final UUID dataMessageUuid) {
        // defer postpones parsing and the listener call until subscription, so nothing happens
        // unless the result is subscribed, and each extra subscription parses the buffer and calls
        // the listener again; an exception thrown while parsing arrives as onError instead of
        // being thrown to the caller.
        return Observable.defer(new Callable<io.reactivex.ObservableSource<TimestampStruct>>() {
            @Override
            public io.reactivex.ObservableSource<TimestampStruct> call() throws Exception {
                a_2.a("Received Rtc-related message(%d)", messageType);
                TimestampStruct tstamp;
                // Each case parses its table from payload, notifies the listener first and only
                // then reads the timestamp, so a listener exception ends the Observable with an
                // error and no timestamp. For example type 27 is read as a StringIntTable, handed
                // to onIceCandidate, and its getStructAt4 value is emitted.
                switch (messageType) {
                    case 23:
                        StringByteTable sdpOffer = StringByteTable.fromBuffer(payload);
                        listener.onSdpOffer(sdpOffer, dataMessageUuid);
                        tstamp = sdpOffer.getStructAt4();
                        break;
                    case 25:
                        NodeRecord sdpAnswer = NodeRecord.getRootAs(payload);
                        listener.onSdpAnswer(sdpAnswer, dataMessageUuid);
                        tstamp = sdpAnswer.getRight();
                        break;
                    case 27:
                        StringIntTable iceCandidate = StringIntTable.fromBuffer(payload);
                        listener.onIceCandidate(iceCandidate, dataMessageUuid);
                        tstamp = iceCandidate.getStructAt4();
                        break;
                    case 29:
                        SettingRecord callStatus = SettingRecord.getRootAs(payload);
                        listener.onCallStatus(callStatus, dataMessageUuid);
                        tstamp = callStatus.getRight();
                        break;
                    case 21:
                        ByteTable end = ByteTable.fromBuffer(payload);
                        listener.onCallEnd(end, dataMessageUuid);
                        tstamp = end.getStructAt4();
                        break;
                    // An unknown type is signalled as an error, not thrown, so callers see it in
                    // onError just like a parse failure.
                    default:
                        return Observable.error(new IllegalArgumentException(
                                "CallSignallingTransport doesn't handle message type: " + messageType));
                }
                // Emits exactly one timestamp and then completes.
                return Observable.just(tstamp);
            }
        });
    }

    /**
     * Replaces the listener used by both inbound paths for all later messages; passing null falls
     * back to the no-op listener.
     */
    public void setListener(SignallingListener listener) {
        this.listener = listener;
        if (this.listener == null) {
            this.listener = NO_OP_LISTENER;
        }
    }

    public void onCallClosed(final UUID callId, final UUID peerUuid) {
    }

    /**
     * Each queued sender creates a new random UUID, embeds it in the encoded bytes and reuses it
     * as the queue key, then queues for peerUuid without expiry; type 23 is the one the receiver
     * parses as StringByteTable and hands to onSdpOffer.
     */
    public void sendSdpOffer(UUID peerUuid, UUID callUuid, String offer) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = MessageEncoders.encodeTextMessageAlt(messageUuid, callUuid, offer);
        transport.queueMessageWithoutExpiry(peerUuid,
                messageUuid, (byte) 23, messageBytes);
    }

    /**
     * Same pattern using encodeTextMessage and type 25, which the receiver hands to onSdpAnswer.
     */
    public void sendSdpAnswer(UUID peerUuid, UUID callUuid, String answer) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = MessageEncoders.encodeTextMessage(messageUuid, callUuid, answer);
        transport.queueMessageWithoutExpiry(peerUuid,
                messageUuid, (byte) 25, messageBytes);
    }

    /**
     * Type 27; the m-line index, mid and candidate string travel in one payload that the receiver
     * reads as a StringIntTable.
     */
    public void sendIceCandidate(UUID peerUuid, UUID callUuid,
                                 int sdpMLineIndex, String sdpMid, String candidate) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = MessageEncoders.encodeReplyMessage(messageUuid, callUuid,
                sdpMLineIndex, sdpMid, candidate);
        transport.queueMessageWithoutExpiry(peerUuid,
                messageUuid, (byte) 27, messageBytes);
    }

    /**
     * Type 29; status is encoded exactly as given, with no range check here.
     */
    public void sendCallStatus(UUID peerUuid, UUID callUuid, byte status) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = MessageEncoders.encodeMessageWithType(messageUuid, callUuid, status);
        transport.queueMessageWithoutExpiry(peerUuid,
                messageUuid, (byte) 29, messageBytes);
    }

    /**
     * Takes the peer and call UUIDs from call, so call must be non-null.
     */
    public void sendCallStatusOf(Call call, byte status) {
        sendCallStatus(call.getPeerUuid(), call.getCallUuid(), status);
    }

    /**
     * Type 21 with a fixed 0 byte as the encoded value; the receiver hands it to onCallEnd.
     */
    public void sendCallEnd(final Call call) {
        final UUID messageUuid = UUID.randomUUID();
        byte[] callEndBytes = MessageEncoders.encodeMessageWithTypeAlt(
                messageUuid,
                call.getCallUuid(),
                (byte) 0);
        transport.queueMessageWithoutExpiry(call.getPeerUuid(),
                messageUuid, (byte) 21, callEndBytes);
    }

    /**
     * Unlike the other senders this encodes only a fresh UUID and writes it straight to the
     * ConnectionManager instead of the MessageSender queue.
     */
    public void sendHangup(Call mCall) {
        UUID messageUuid = UUID.randomUUID();
        byte[] messageBytes = IceServerRequests.encodeIceServerRequest(messageUuid);
        rtcChannel.sendBytes(messageBytes);
    }

    /**
     * Builds the inbound pipeline on the ConnectionManager's message stream; the returned
     * Disposable is the only handle for stopping it.
     */
    public Disposable subscribeToMessages() {
        return rtcChannel.messageObservable()
                .filter(new Predicate<ByteString>() {
                    @Override
                    public boolean test(ByteString message) {
                        // Frames whose category byte is not 49 are ignored by this pipeline.
                        return RtcMessageHelper.matchesCategory(message, (byte) 49);
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<ByteString>() {
                    @Override
                    public void accept(ByteString message) {
                        // asByteBuffer gives a separate buffer view, so reading the type leaves
                        // the ByteString itself untouched.
                        a_2.a("Received Rtc-related message(%d)",
                                RtcMessageHelper.extractType(message.asByteBuffer()));
                    }
                })
                .concatMap(new io.reactivex.functions.Function<ByteString, io.reactivex.ObservableSource<Catalog>>() {
                    @Override
                    public io.reactivex.ObservableSource<Catalog> apply(ByteString t) {
                        // A frame that fails to parse becomes an empty source, so a bad frame is
                        // skipped instead of ending the subscription; concatMap keeps frames in
                        // arrival order.
                        try {
                            return Observable.just(IceServerRequests.parseIceServers(t));
                        } catch (Exception e) {
                            a_2.a(e, "Exception caught while parsing %s", t);
                            return Observable.empty();
                        }
                    }
                })
                .doOnNext(new io.reactivex.functions.Consumer<Catalog>() {
                    @Override
                    public void accept(Catalog message) {
                        // Listener exceptions are caught for the same reason: a throwing listener
                        // must not end the stream for later frames.
                        try {
                            listener.onUnsupportedMessage(message);
                        } catch (Exception e) {
                            a_2.a(e,
                                    "Exception caught while processing %s", message);
                        }
                    }
                })
                .ignoreElements()
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        // Reached only if the ConnectionManager stream completes, because
                        // ignoreElements leaves just completion and error.
                        a_2.b("CallSignallingTransport is completing?!");
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Reached only if the upstream stream errors; parse and listener failures
                        // are handled earlier and never get here.
                        a_2.a(throwable,
                                "Error while handling message");
                    }
                });
    }

}
