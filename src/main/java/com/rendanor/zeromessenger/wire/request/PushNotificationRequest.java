/*
 * Builds the push request (type 25) and picks out its reply (type 26). create writes the request
 * uuid, the contact uuid and the token bytes into one table. send passes an Observable of request
 * bytes to MessageDecoders.decodeObservable and keeps the first type 26 reply whose getMargin()
 * echoes the request uuid.
 */
package com.rendanor.zeromessenger.wire.request;

import app.schema.Box;
import app.schema.MetricWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.interactor.MessageDecoders;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.util.UUID;

import okio.ByteString;

/**
 * Asks the server to push a notification to a contact, whose push token the contact sent encrypted with its push key.
 */
public class PushNotificationRequest {

    public static final byte PUSH = 25;
    public static final byte PUSH_REPLY = 26;

    public static byte [] create(UUID requestUuid, UUID contactUuid, byte [] token) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The token is written as given, and its vector is built before startMetric because a
        // vector cannot be created inside an open table.
        int tokenOffset = fbb.createByteVector(token);
        MetricWriter.startMetric(fbb);
        MetricWriter.addScale(fbb, Uuid.createUuid(fbb, requestUuid.getLeastSignificantBits(), requestUuid.getMostSignificantBits()));
        MetricWriter.addUnit(fbb, Uuid.createUuid(fbb, contactUuid.getLeastSignificantBits(), contactUuid.getMostSignificantBits()));
        MetricWriter.addValue(fbb, tokenOffset);
        int requestOffset = MetricWriter.endMetric(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(PUSH, fbb.sizedByteArray());
    }

    /**
     * Sends the request and emits the first reply that echoes {@code requestUuid}.
     */
    public static Observable<Box> send(Observable<byte[]> request, ConnectionManager connection, final UUID requestUuid) {
        // Frames of other types and replies to other push requests are filtered out; take(1L) ends
        // the stream after the first match.
        return MessageDecoders.decodeObservable(request, connection)
                .filter(frame -> RtcMessageHelper.expectType(frame, PUSH_REPLY))
                .map(PushNotificationRequest::parseReply)
                .filter(reply -> RtcMessageHelper.toUuid(reply.getMargin()).equals(requestUuid))
                .take(1L);
    }

    private static Box parseReply(ByteString frame) {
        ByteBuffer buffer = frame.asByteBuffer();
        // The remaining bytes, sliced to start at 0, are the reply's flatbuffer.
        buffer.get(); // skip type byte
        return Box.getRootBox(buffer.slice());
    }
}
