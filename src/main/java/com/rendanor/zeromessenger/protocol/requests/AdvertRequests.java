/*
 * Builds an advert request frame and matches the server's reply to it. encodeAdvert writes a
 * StyleWriter table and wraps it with the ADVERT type byte. sendAdvert sends those bytes over the
 * connection and narrows the incoming frames to the first ADVERT_REPLY whose echoed uuid equals
 * the request uuid, so the uuid passed to both calls must be the same.
 */
package com.rendanor.zeromessenger.protocol.requests;

import app.schema.Location;
import app.schema.StyleWriter;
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
 * Asks the server to send an invitation by e-mail (kind 0) or SMS (kind 1) to an address. The reply
 * ({@link Location}) carries the result.
 */
public class AdvertRequests {

    /**
     * Request and reply type bytes; sendAdvert filters incoming frames on the reply byte.
     */
    public static final byte ADVERT = 19;
    public static final byte ADVERT_REPLY = 20;

    public static byte [] encodeAdvert(UUID requestUuid, UUID invitationUuid, String address, byte kind, String text) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // Strings are created before startStyle because a FlatBuffers builder cannot create other
        // objects while a table is open; address has no null check, unlike text.
        int addressOffset = fbb.createString(address);
        int textOffset = 0;
        if (text != null) {
            textOffset = fbb.createString(text);
        }
        StyleWriter.startStyle(fbb);
        // The uuid structs are built inline right before they are added, as FlatBuffers requires
        // for structs inside a table.
        StyleWriter.addColor(fbb, Uuid.createUuid(fbb, requestUuid.getLeastSignificantBits(), requestUuid.getMostSignificantBits()));
        StyleWriter.addSize(fbb, Uuid.createUuid(fbb, invitationUuid.getLeastSignificantBits(), invitationUuid.getMostSignificantBits()));
        StyleWriter.addWeight(fbb, kind);
        StyleWriter.addAlign(fbb, addressOffset);
        if (textOffset != 0) {
            StyleWriter.addPadding(fbb, textOffset);
        }
        int requestOffset = StyleWriter.endStyle(fbb);
        fbb.finish(requestOffset);
        // The finished bytes go out behind the ADVERT type byte, which parseReply skips on the way
        // back.
        return RtcMessageHelper.wrapMessage(ADVERT, fbb.sizedByteArray());
    }

    /**
     * Sends the request and emits the first reply that echoes {@code requestUuid}.
     */
    public static Observable<Location> sendAdvert(byte [] request, ConnectionManager connection, final UUID requestUuid) {
        // Each frame is kept only if it is an ADVERT_REPLY and its span uuid equals requestUuid;
        // take(1) ends the stream after that first match, so replies to other requests on the same
        // connection are ignored.
        return MessageDecoders.decodeBytes(request, connection)
                .filter(frame -> RtcMessageHelper.expectType(frame, ADVERT_REPLY))
                .map(AdvertRequests::parseReply)
                .filter(reply -> RtcMessageHelper.toUuid(reply.getSpan()).equals(requestUuid))
                .take(1L);
    }

    private static Location parseReply(ByteString frame) {
        ByteBuffer buffer = frame.asByteBuffer();
        // For example, the frame [20, b1, b2, ...] is read from b1 on, because slice starts the
        // root lookup after the type byte.
        buffer.get(); // skip type byte
        return Location.getRootLocation(buffer.slice());
    }
}
