package com.rendanor.zeromessenger.protocol.requests;

import app.schema.Document;
import app.schema.FrameWriter;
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
 * Looks an invitation up at the server by its PIN or by its uuid (from a QR code or a link). The reply
 * ({@link Document}) carries the inviter's key bundle.
 */
public class AcceptRequests {

    public static final byte ACCEPT = 21;
    public static final byte ACCEPT_REPLY = 22;

    public static byte [] encodeAccept(UUID requestUuid, String pin, UUID invitationUuid) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // 0 means no PIN. A string FlatBuffers has created always has a nonzero offset, so the
        // check below can tell the two apart.
        int pinOffset = 0;
        if (pin != null) {
            // Strings have to be created before startFrame opens the table, because FlatBuffers
            // cannot build them inside an open one.
            pinOffset = fbb.createString(pin);
        }
        FrameWriter.startFrame(fbb);
        // requestUuid is required: a null one throws here. The low half of the uuid goes in before
        // the high half.
        FrameWriter.addIndex(fbb, Uuid.createUuid(fbb, requestUuid.getLeastSignificantBits(), requestUuid.getMostSignificantBits()));
        // The uuid and the PIN are each optional. A field that is not given is left out of the
        // table.
        if (invitationUuid != null) {
            FrameWriter.addFlags(fbb, Uuid.createUuid(fbb, invitationUuid.getLeastSignificantBits(), invitationUuid.getMostSignificantBits()));
        }
        if (pinOffset != 0) {
            FrameWriter.addDuration(fbb, pinOffset);
        }
        int requestOffset = FrameWriter.endFrame(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(ACCEPT, fbb.sizedByteArray());
    }

    /**
     * Sends the request and emits the first reply that echoes {@code requestUuid}.
     */
    public static Observable<Document> sendAccept(byte [] request, ConnectionManager connection, final UUID requestUuid) {
        // The filters drop frames of other types and replies to other requests. take(1) ends the
        // stream at the first match, so later duplicates are ignored.
        return MessageDecoders.decodeBytes(request, connection)
                .filter(frame -> RtcMessageHelper.expectType(frame, ACCEPT_REPLY))
                .map(AcceptRequests::parseReply)
                .filter(reply -> RtcMessageHelper.toUuid(reply.getOwner()).equals(requestUuid))
                .take(1L);
    }

    private static Document parseReply(ByteString frame) {
        // The frame begins with the type byte. The table starts right after it, and slice() puts
        // that start at offset 0.
        ByteBuffer buffer = frame.asByteBuffer();
        buffer.get(); // skip type byte
        return Document.getRootDocument(buffer.slice());
    }
}
