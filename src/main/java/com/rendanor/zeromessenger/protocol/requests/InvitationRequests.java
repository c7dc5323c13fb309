/*
 * Builds an invitation-creation frame and matches the server's reply. encodeInvitation serializes
 * the key bundle into its own FlatBuffer, embeds those bytes as a vector in a StatsWriter table
 * with the invitation uuid and expiry, and wraps it with the INVITATION type byte. sendInvitation
 * sends the bytes and keeps the first INVITATION_REPLY whose uuid equals the invitation uuid, so
 * no separate request uuid is used.
 */
package com.rendanor.zeromessenger.protocol.requests;

import app.records.FrameRecord;
import app.schema.Shape;
import app.schema.StatsWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.cryptoandroidservice.InvitationKeys;
import com.rendanor.zeromessenger.interactor.MessageDecoders;
import com.rendanor.zeromessenger.scheduling.ConnectionManager;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.UUID;

import okio.ByteString;

/**
 * Creates an invitation at the server: its uuid, expiry and the one-time key bundle (a {@link FrameRecord}) an
 * invitee starts the session with. The reply ({@link Shape}) carries the result, the share address and the PIN.
 */
public class InvitationRequests {

    /**
     * Request and reply type bytes; sendInvitation filters on the reply byte.
     */
    public static final byte INVITATION = 17;
    public static final byte INVITATION_REPLY = 18;

    public static byte [] encodeInvitation(UUID invitationUuid, InvitationKeys keys, Date expiry) {
        // A separate builder, because the bundle is finished as a complete buffer of its own
        // before it is copied into the outer request.
        FlatBufferBuilder bundle = new FlatBufferBuilder(0);
        // The three key vectors are created before createFrame, since a table's vectors must exist
        // before the table is started.
        int preKey = bundle.createByteVector(keys.getPreKey());
        int signedPreKey = bundle.createByteVector(keys.getSignedPreKey());
        int signature = bundle.createByteVector(keys.getSignature());
        bundle.finish(FrameRecord.createFrame(bundle, keys.getRegistrationId(), keys.getPreKeyId(), preKey,
                keys.getSignedPreKeyId(), signedPreKey, signature));

        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The finished bundle bytes become a byte vector of the outer request, created before
        // startStats for the same FlatBuffers ordering reason.
        int bundleOffset = StatsWriter.createSamplesVector(fbb, bundle.sizedByteArray());
        StatsWriter.startStats(fbb);
        StatsWriter.addMin(fbb, Uuid.createUuid(fbb, invitationUuid.getLeastSignificantBits(), invitationUuid.getMostSignificantBits()));
        // Expiry goes as epoch milliseconds, so a Date one second after the epoch is written as
        // 1000.
        StatsWriter.addTotal(fbb, expiry.getTime());
        StatsWriter.addCount(fbb, bundleOffset);
        int requestOffset = StatsWriter.endStats(fbb);
        fbb.finish(requestOffset);
        // The outer bytes go out behind the INVITATION type byte, which parseReply strips from the
        // reply.
        return RtcMessageHelper.wrapMessage(INVITATION, fbb.sizedByteArray());
    }

    /**
     * Sends the request and emits the first reply for {@code invitationUuid}.
     */
    public static Observable<Shape> sendInvitation(byte [] request, ConnectionManager connection, final UUID invitationUuid) {
        // Replies are matched on the invitation uuid itself; take(1) completes the stream after
        // the first matching INVITATION_REPLY.
        return MessageDecoders.decodeBytes(request, connection)
                .filter(frame -> RtcMessageHelper.expectType(frame, INVITATION_REPLY))
                .map(InvitationRequests::parseReply)
                .filter(reply -> RtcMessageHelper.toUuid(reply.getUuid()).equals(invitationUuid))
                .take(1L);
    }

    private static Shape parseReply(ByteString frame) {
        ByteBuffer buffer = frame.asByteBuffer();
        // Slicing after the type byte lets the root Shape be read from the byte that follows it.
        buffer.get(); // skip type byte
        return Shape.getRootShape(buffer.slice());
    }
}
