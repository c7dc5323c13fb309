package com.rendanor.zeromessenger.protocol.requests;

import app.records.FrameRecord;
import app.schema.Shape;
import app.schema.StatsWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.cryptoandroidservice.InvitationKeys;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.util.Date;
import java.util.UUID;

/**
 * Creates an invitation at the server: its uuid, expiry and the one-time key bundle (a {@link FrameRecord}) an
 * invitee starts the session with. The reply ({@link Shape}) carries the result, the share address and the PIN.
 */
public class InvitationRequests {

    public static final byte INVITATION = 17;
    public static final byte INVITATION_REPLY = 18;

    public static byte [] encodeInvitation(UUID invitationUuid, InvitationKeys keys, Date expiry) {
        FlatBufferBuilder bundle = new FlatBufferBuilder(0);
        int preKey = bundle.createByteVector(keys.getPreKey());
        int signedPreKey = bundle.createByteVector(keys.getSignedPreKey());
        int signature = bundle.createByteVector(keys.getSignature());
        bundle.finish(FrameRecord.createFrame(bundle, keys.getRegistrationId(), keys.getPreKeyId(), preKey,
                keys.getSignedPreKeyId(), signedPreKey, signature));

        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        int bundleOffset = StatsWriter.createSamplesVector(fbb, bundle.sizedByteArray());
        StatsWriter.startStats(fbb);
        StatsWriter.addMin(fbb, Uuid.createUuid(fbb, invitationUuid.getLeastSignificantBits(), invitationUuid.getMostSignificantBits()));
        StatsWriter.addTotal(fbb, expiry.getTime());
        StatsWriter.addCount(fbb, bundleOffset);
        int requestOffset = StatsWriter.endStats(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(INVITATION, fbb.sizedByteArray());
    }
}
