/*
 * Serializes an attachment for one message: the raw bytes go into a byte vector, the message UUID
 * goes into a LinkRecord table, and the finished buffer goes to RtcMessageHelper.wrapMessage with
 * type byte 17.
 */
package com.rendanor.zeromessenger.protocol.messages;

import app.records.LinkRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class AttachmentEncoder {

    public static byte [] encodeAttachment(UUID messageUuid, byte [] attachment) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // The byte vector is built before startTable because FlatBuffers cannot create a vector
        // while a table is open.
        int attachmentOffset = fbb.createByteVector(attachment);
        LinkRecord.startTable(fbb);
        LinkRecord.addChild(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        LinkRecord.addItems(fbb, attachmentOffset);
        int requestOffset = LinkRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 17, fbb.sizedByteArray());
    }
}
