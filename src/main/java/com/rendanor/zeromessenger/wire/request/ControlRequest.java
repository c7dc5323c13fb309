package com.rendanor.zeromessenger.wire.request;

import app.schema.Counter;
import app.schema.Option;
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
 * Leaves a control payload with the server for a contact, kept until {@code expiry} or until the contact
 * acknowledges its delivery (Srv 99, {@link MessageFrameEncoder}).
 */
public class ControlRequest {

    public static final byte CONTROL = 9;
    public static final byte CONTROL_REPLY = 10;

    /**
     * The uuids go in as (least, most) significant bits, the order toUuid reads back.
     */
    public static byte [] encode(UUID requestUuid, UUID toUuid, long expiry, byte [] payload) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The payload vector must be built before startCounter, because a flatbuffer vector cannot
        // be created while a table is open.
        int payloadOffset = fbb.createByteVector(payload);
        Counter.startCounter(fbb);
        Counter.addLimit(fbb, Uuid.createUuid(fbb, requestUuid.getLeastSignificantBits(), requestUuid.getMostSignificantBits()));
        Counter.addBase(fbb, Uuid.createUuid(fbb, toUuid.getLeastSignificantBits(), toUuid.getMostSignificantBits()));
        Counter.addTotal(fbb, expiry);
        Counter.addStep(fbb, payloadOffset);
        int requestOffset = Counter.endCounter(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(CONTROL, fbb.sizedByteArray());
    }

    /**
     * Sends the request and emits the first reply that echoes {@code requestUuid}; its {@code b()} is the result.
     */
    public static Observable<Option> send(byte [] request, ConnectionManager connection, final UUID requestUuid) {
        // Replies to other requests on the same connection are dropped by the type and uuid
        // filters. take(1) completes after the first match; without one, nothing is emitted.
        return MessageDecoders.decodeBytes(request, connection)
                .filter(frame -> RtcMessageHelper.expectType(frame, CONTROL_REPLY))
                .map(ControlRequest::parseReply)
                .filter(reply -> RtcMessageHelper.toUuid(reply.getRange()).equals(requestUuid))
                .take(1L);
    }

    private static Option parseReply(ByteString frame) {
        ByteBuffer buffer = frame.asByteBuffer();
        // slice() makes the flatbuffer start at index 0, so its offsets count from there.
        buffer.get(); // skip type byte
        return Option.getRootOption(buffer.slice());
    }
}
