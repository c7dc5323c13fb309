/*
 * Builds the challenge response frame and waits for its matching reply. encodeResponse writes the
 * request uuid as a struct and the signature as a byte vector, then prefixes type 5. sendResponse
 * narrows the connection's frames to type 6, parses each and keeps only the first whose echoed
 * uuid equals the request uuid.
 */
package com.rendanor.zeromessenger.wire.request;

import app.schema.Sample;
import app.schema.ScoreWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.interactor.MessageDecoders;
import com.rendanor.zeromessenger.scheduling.WebSocketConnection;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.util.UUID;

import okio.ByteString;

/**
 * Login step 2: answers the server's challenge ({@link SessionRequests}) with its signature. The reply carries the
 * result and the server's time.
 */
public class AuthenticationRequests {

    public static final byte RESPONSE = 5;
    public static final byte RESPONSE_REPLY = 6;

    public static byte [] encodeResponse(UUID requestUuid, byte [] signature) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The vector is created before startScore, because flatbuffers allow no vector to be built
        // while a table is open.
        int signatureOffset = ScoreWriter.createTagsVector(fbb, signature);
        ScoreWriter.startScore(fbb);
        // The least significant half is passed first, the order RtcMessageHelper.toUuid(Uuid)
        // reads back.
        ScoreWriter.addScore(fbb, Uuid.createUuid(fbb, requestUuid.getLeastSignificantBits(), requestUuid.getMostSignificantBits()));
        ScoreWriter.addLevel(fbb, signatureOffset);
        int requestOffset = ScoreWriter.endScore(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(RESPONSE, fbb.sizedByteArray());
    }

    /**
     * Sends the response and emits the first reply that echoes {@code requestUuid}.
     */
    public static Observable<Sample> sendResponse(Observable<byte[]> response, WebSocketConnection connection, final UUID requestUuid) {
        // Replies to other requests fail the uuid filter; take(1L) completes after the first
        // match.
        return MessageDecoders.decodeObservableAlt(response, connection)
                .filter(frame -> RtcMessageHelper.expectType(frame, RESPONSE_REPLY))
                .map(AuthenticationRequests::parseReply)
                .filter(reply -> RtcMessageHelper.toUuid(reply.getPosition()).equals(requestUuid))
                .take(1L);
    }

    private static Sample parseReply(ByteString frame) {
        ByteBuffer buffer = frame.asByteBuffer();
        buffer.get(); // skip type byte
        // slice() puts the flatbuffer at position 0, so the root offset is read there.
        return Sample.getRootSample(buffer.slice());
    }
}
