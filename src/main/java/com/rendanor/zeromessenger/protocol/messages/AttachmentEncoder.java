package com.rendanor.zeromessenger.protocol.messages;

import app.records.LinkRecord;
import app.schema.Uuid;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

import java.util.UUID;

public class AttachmentEncoder {

    public static byte [] encodeAttachment(UUID messageUuid, byte [] attachment) {
        a_2 fbb = new a_2(0);
        int attachmentOffset = fbb.a(attachment);
        LinkRecord.startTable(fbb);
        LinkRecord.addChild(fbb, Uuid.createUuid(fbb, messageUuid.getLeastSignificantBits(), messageUuid.getMostSignificantBits()));
        LinkRecord.addItems(fbb, attachmentOffset);
        int requestOffset = LinkRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 17, fbb.f());
    }
}
