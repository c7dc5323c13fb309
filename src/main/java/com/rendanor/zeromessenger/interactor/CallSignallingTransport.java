/*
 * Forwards call-signalling traffic from the shared connection. At construction it subscribes to
 * every incoming frame and keeps those whose type byte is 51, as RtcMessageHelper.hasType judges.
 * It decodes them with RtcMessageCodec into Bundle2 values and republishes them on one subject.
 * observeCallMessages subscribes a caller to that subject and sends an encoded request in the same
 * step.
 */
package com.rendanor.zeromessenger.interactor;

import app.schema.Bundle2;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.request.RtcMessageCodec;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.functions.Predicate;

import java.util.UUID;

import okio.ByteString;

import p.a.a_2;

public class CallSignallingTransport {
    private final ConnectionManager transport;
    /**
     * A PublishSubject hands each bundle only to observers subscribed at that moment, and nothing
     * is buffered for later subscribers.
     */
    private PublishSubject<Bundle2> messages;

    public CallSignallingTransport(ConnectionManager transport) {
        this.transport = transport;
        messages = PublishSubject.create();
        listenForMessages();
    }

    private io.reactivex.disposables.Disposable listenForMessages() {
        return transport.messageObservable()
                .filter((Predicate<ByteString>) frame -> RtcMessageHelper.hasType(frame, (byte) 51))
                .doOnNext(frame -> a_2.a("Received Rtc-related message(%d)", RtcMessageHelper.getType(frame.asByteBuffer())))
                .map(RtcMessageCodec::decode)
                .doOnNext(
                        bundle -> {
                            // An exception raised while an observer handles one bundle is caught
                            // here, so it does not end the listening chain for all later frames.
                            try {
                                this.messages.onNext(bundle);
                            } catch (Exception e) {
                                a_2.a(e, "Exception caught while processing %s", bundle);
                            }
                        })
                .ignoreElements().subscribe(
                        () -> a_2.b("CallSignallingTransport is completing?!"),
                        e -> a_2.a(e, "Error while handling message")
                );

    }

    public Observable<Bundle2> observeCallMessages(UUID requestUuid) {
        byte[] request = RtcMessageCodec.encode(requestUuid);
        // listen before asking: the reply may come at once
        return Observable.create(emitter -> {
            emitter.setDisposable(messages.subscribe(emitter::onNext));
            transport.sendBytes(request);
        });
    }
}
