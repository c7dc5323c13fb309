package com.rendanor.zeromessenger.wire.request;

import schema.Conversation;
import schema.ConversationWriter;
import app.schema.Uuid;

import com.rendanor.zeromessenger.interactor.MessageDecoders;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import i.a.j_2;
import i.a.y.k_2;

import java.nio.ByteBuffer;
import java.util.UUID;

import n.f_2;

public class ConversationRequests {

    /**
     * Filters {@link f_2} frames for {@link Conversation} responses, parses the flatbuffer payload, then only emits
     * {@link Conversation} instances whose UUID matches the supplied {@code selfUuid}.
     * <p>
     * This observable completes after the first matching conversation response has been found.
     */
    public static j_2<Conversation> fetchConversation(j_2<byte[]> responseIterator, ConnectionManager manager, final UUID selfUuid) {
    	return MessageDecoders.decodeObservable(responseIterator, manager)
                .a((k_2<f_2>) frame -> RtcMessageHelper.expectType(frame, (byte) 24))
                .e(ConversationRequests::parseConversation)
                .a((k_2<Conversation>) conversation -> isSameConversationUuid(conversation, selfUuid))
                .c(1L);
    }

    private static Conversation parseConversation(f_2 response) {
        ByteBuffer buffer = response.k();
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
        return RtcMessageHelper.toUuid(conversation.getUuid()).equals(selfUuid);
    }

}
