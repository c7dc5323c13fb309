/*
 * Sends and receives conversation data. encodeConversation builds a request carrying self and peer
 * UUIDs under type byte 23. fetchConversation watches frames decoded through a ConnectionManager,
 * keeps type 24 frames and parses them into Conversation objects. It then filters those by UUID
 * and stops after the first match.
 */
package com.rendanor.zeromessenger.wire.request;

import schema.Conversation;
import schema.ConversationWriter;
import app.schema.Uuid;

import com.rendanor.zeromessenger.interactor.MessageDecoders;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.nio.ByteBuffer;
import java.util.UUID;

import okio.ByteString;

public class ConversationRequests {

    /**
     * Filters {@link f_2} frames for {@link Conversation} responses, parses the flatbuffer payload, then only emits
     * {@link Conversation} instances whose UUID matches the supplied {@code selfUuid}.
     * <p>
     * This observable completes after the first matching conversation response has been found.
     */
    public static Observable<Conversation> fetchConversation(Observable<byte[]> responseIterator, ConnectionManager manager, final UUID selfUuid) {
    	// The type check runs before parsing, so frames of other types are never read as a
    	// Conversation. If the source ends with no UUID match, the result completes without
    	// emitting anything.
    	return MessageDecoders.decodeObservable(responseIterator, manager)
                .filter((Predicate<ByteString>) frame -> RtcMessageHelper.expectType(frame, (byte) 24))
                .map(ConversationRequests::parseConversation)
                .filter((Predicate<Conversation>) conversation -> isSameConversationUuid(conversation, selfUuid))
                .take(1L);
    }

    private static Conversation parseConversation(ByteString response) {
        // asByteBuffer views the frame's bytes, and get() moves past the leading type byte.
        // slice() then makes a buffer whose index 0 is the first flatbuffer byte, so the root
        // offset is read from the payload.
        ByteBuffer buffer = response.asByteBuffer();
        buffer.get(); // skip type byte
        return Conversation.getRootAs(buffer.slice());
    }

    public static byte [] encodeConversation(UUID selfUuid, UUID peerUuid) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        ConversationWriter.startConversation(fbb);
        ConversationWriter.addUuid(fbb, Uuid.createUuid(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        ConversationWriter.addPeerUuid(fbb, Uuid.createUuid(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        int requestOffset = ConversationWriter.endConversation(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 23, fbb.sizedByteArray());
    }

    private static boolean isSameConversationUuid(Conversation conversation, UUID selfUuid) {
        // The conversation's UUID struct is converted with RtcMessageHelper.toUuid and compared
        // with equals, so only an exact value passes.
        return RtcMessageHelper.toUuid(conversation.getUuid()).equals(selfUuid);
    }

}
