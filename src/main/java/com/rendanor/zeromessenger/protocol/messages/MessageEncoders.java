package com.rendanor.zeromessenger.protocol.messages;

import android.text.TextUtils;

import app.records.ByteTable;
import app.records.NodeRecord;
import app.records.SettingRecord;
import app.records.StringByteTable;
import app.records.StringIntTable;
import app.records.TimestampStruct;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

import java.util.UUID;

public class MessageEncoders {

    public static byte [] encodeTextMessage(UUID selfUuid, UUID peerUuid, String message) {
        a_2 fbb = new a_2(0);
        int messageOffset = fbb.a(message);
        NodeRecord.startTable(fbb);
        NodeRecord.addRight(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        NodeRecord.addName(fbb, messageOffset);
        NodeRecord.addLeft(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        int requestOffset = NodeRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 25, fbb.f());
    }

    public static byte [] encodeMessageWithType(UUID selfUuid, UUID peerUuid, byte messageType) {
        a_2 fbb = new a_2(0);
        SettingRecord.startTable(fbb);
        SettingRecord.addRight(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        SettingRecord.addFlag(fbb, messageType);
        SettingRecord.addLeft(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        int requestOffset = SettingRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 29, fbb.f());
    }

    public static byte [] encodeReplyMessage(UUID selfUuid, UUID peerUuid, int kind, String replyUuid, String replyTime) {
        a_2 fbb = new a_2(0);
        int replyUuidOffset = fbb.a(replyUuid);
        int replyTimeOffset = 0;
        if (!TextUtils.isEmpty(replyTime)) {
            replyTimeOffset = fbb.a(replyTime);
        }
        StringIntTable.startTable(fbb);
        StringIntTable.addSlot0Int(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        StringIntTable.addSlot1Int(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        StringIntTable.addSlot3Int(fbb, kind);
        StringIntTable.addSlot2Int(fbb, replyUuidOffset);
        if (replyTimeOffset != 0) {
            StringIntTable.addSlot4Int(fbb, replyTimeOffset);
        }
        int requestOffset = StringIntTable.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 27, fbb.f());
    }

    public static byte [] encodeTextMessageAlt(UUID selfUuid, UUID peerUuid, String message) {
        a_2 fbb = new a_2(0);
        int messageOffset = fbb.a(message);
        StringByteTable.startTable(fbb);
        StringByteTable.addSlot0Int(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        StringByteTable.addSlot2Int(fbb, messageOffset);
        StringByteTable.addSlot1Int(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        int requestOffset = StringByteTable.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 23, fbb.f());
    }

    public static byte [] encodeMessageWithTypeAlt(UUID selfUuid, UUID peerUuid, byte messageType) {
        a_2 fbb = new a_2(0);
        ByteTable.startTable(fbb);
        ByteTable.addSlot0Int(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        ByteTable.addSlot2Byte(fbb, messageType);
        ByteTable.addSlot1Int(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        int requestOffset = ByteTable.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 21, fbb.f());
    }

}
