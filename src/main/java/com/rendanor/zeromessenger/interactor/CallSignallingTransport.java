package com.rendanor.zeromessenger.interactor;

import app.schema.n_2;

import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;
import com.rendanor.zeromessenger.wire.request.RtcMessageCodec;

import i.a.f0.b_2;
import i.a.y.k_2;

import java.util.UUID;

import n.f_2;

import p.a.a_2;

public class CallSignallingTransport {
    private final ConnectionManager transport;
    private b_2<n_2> messages;

    public CallSignallingTransport(ConnectionManager transport) {
        this.transport = transport;
        messages = b_2.p();
        listenForMessages();
    }

    private i.a.w.b_2 listenForMessages() {
        return transport.messageObservable()
                .a((k_2<f_2>) frame -> RtcMessageHelper.hasType(frame, (byte) 51))
                .b(frame -> a_2.a("Received Rtc-related message(%d)", RtcMessageHelper.getType(frame.k())))
                .e(RtcMessageCodec::decode)
                .b(
                        bundle -> {
                            try {
                                this.messages.b(bundle);
                            } catch (Exception e) {
                                a_2.a(e, "Exception caught while processing %s", bundle);
                            }
                        })
                .g().a(
                        () -> a_2.b("CallSignallingTransport is completing?!"),
                        e -> a_2.a(e, "Error while handling message")
                );

    }

    public b_2<n_2> observeCallMessages(UUID requestUuid) {
        byte[] request = RtcMessageCodec.encode(requestUuid);
        transport.sendBytes(request);
        return messages;
    }
}
