/*
 * Builds the relay request frame (type 7) and matches the server's reply (type 8) to it.
 * encodeMessage stores the message uuid and the recipient uuid as structs and the encrypted bytes
 * as a vector; encode is a second name for it. encodeForConnection hands the frame to
 * MessageDecoders.decodeBytes and narrows the frames it gets back to the first reply whose
 * getSecond() echoes the message uuid.
 */
package com.rendanor.zeromessenger.wire.request;

import app.schema.MarkWriter;
import app.schema.Pair;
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
 * Asks the server to relay an encrypted message to another user, who receives it as Srv 97.
 */
public class MessageEncoder {

    public static final byte MESSAGE = 7;
    public static final byte MESSAGE_REPLY = 8;

    public static byte [] encodeMessage(UUID messageUuid, UUID toUuid, byte [] encrypted) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // Built before startMark, since no vector can be created while the table is open.
        int encryptedOffset = fbb.createByteVector(encrypted);
        MarkWriter.startMark(fbb);
        // Each uuid goes in least significant half first, the order toUuid(Uuid) reads back.
        MarkWriter.addRight(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        MarkWriter.addTop(fbb, Uuid.createUuid(fbb, toUuid.getLeastSignificantBits(), toUuid.getMostSignificantBits()));
        MarkWriter.addLeft(fbb, encryptedOffset);
        int requestOffset = MarkWriter.endMark(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(MESSAGE, fbb.sizedByteArray());
    }

    public static byte [] encode(UUID messageUuid, UUID toUuid, byte [] encrypted) {
        return encodeMessage(messageUuid, toUuid, encrypted);
    }

    /**
     * Sends a relay request and emits the server's first reply that echoes {@code messageUuid}: {@code getFirst()}
     * is the result.
     */
    public static Observable<Pair> encodeForConnection(byte [] message, ConnectionManager connection, final UUID messageUuid) {
        // Only the type byte is checked before parsing, so frames of any other type never reach
        // parseReply; take(1L) ends after the first match.
        return MessageDecoders.decodeBytes(message, connection)
                .filter(frame -> RtcMessageHelper.expectType(frame, MESSAGE_REPLY))
                .map(MessageEncoder::parseReply)
                .filter(reply -> RtcMessageHelper.toUuid(reply.getSecond()).equals(messageUuid))
                .take(1L);
    }

    private static Pair parseReply(ByteString frame) {
        ByteBuffer buffer = frame.asByteBuffer();
        buffer.get(); // skip type byte
        // slice() makes the flatbuffer start at position 0 for getRootPair.
        return Pair.getRootPair(buffer.slice());
    }
}
