/*
 * Five encoders each put a self UUID and a peer UUID, as TimestampStruct values, into a table with
 * one extra payload: message text, a type byte, or reply details. Each builds its own
 * FlatBufferBuilder, so the methods share no state and can be called in any order. Strings are
 * created before the table opens, and structs and scalars are added inside it. The finished buffer
 * goes to RtcMessageHelper.wrapMessage with a per-method type byte: 25, 29, 27, 23 and 21.
 */
package com.rendanor.zeromessenger.protocol.messages;

import android.text.TextUtils;

import app.records.ByteTable;
import app.records.NodeRecord;
import app.records.SettingRecord;
import app.records.StringByteTable;
import app.records.StringIntTable;
import app.records.TimestampStruct;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.UUID;

public class MessageEncoders {

    public static byte [] encodeTextMessage(UUID selfUuid, UUID peerUuid, String message) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        int messageOffset = fbb.createString(message);
        NodeRecord.startTable(fbb);
        // Self goes into Right and peer into Left; the string offset was taken before startTable.
        NodeRecord.addRight(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        NodeRecord.addName(fbb, messageOffset);
        NodeRecord.addLeft(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        int requestOffset = NodeRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 25, fbb.sizedByteArray());
    }

    public static byte [] encodeMessageWithType(UUID selfUuid, UUID peerUuid, byte messageType) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        SettingRecord.startTable(fbb);
        SettingRecord.addRight(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        // messageType is stored unchanged as the single Flag field.
        SettingRecord.addFlag(fbb, messageType);
        SettingRecord.addLeft(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        int requestOffset = SettingRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 29, fbb.sizedByteArray());
    }

    public static byte [] encodeReplyMessage(UUID selfUuid, UUID peerUuid, int kind, String replyUuid, String replyTime) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // replyUuid is encoded on every call; only replyTime is optional.
        int replyUuidOffset = fbb.createString(replyUuid);
        int replyTimeOffset = 0;
        // TextUtils.isEmpty is true for null or "", so a missing reply time leaves replyTimeOffset
        // at 0 and no string is built.
        if (!TextUtils.isEmpty(replyTime)) {
            replyTimeOffset = fbb.createString(replyTime);
        }
        StringIntTable.startTable(fbb);
        StringIntTable.addSlot0Int(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        StringIntTable.addSlot1Int(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        // Slot 3 is added before slot 2. FlatBuffers locates fields by slot number, so call order
        // does not change what readers see.
        StringIntTable.addSlot3Int(fbb, kind);
        StringIntTable.addSlot2Int(fbb, replyUuidOffset);
        // A string built by createString never has offset 0, so 0 marks that slot 4 should be left
        // out; readers then see the field as absent.
        if (replyTimeOffset != 0) {
            StringIntTable.addSlot4Int(fbb, replyTimeOffset);
        }
        int requestOffset = StringIntTable.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 27, fbb.sizedByteArray());
    }

    public static byte [] encodeTextMessageAlt(UUID selfUuid, UUID peerUuid, String message) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        int messageOffset = fbb.createString(message);
        StringByteTable.startTable(fbb);
        StringByteTable.addSlot0Int(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        // The text in slot 2 is added between slots 0 and 1, which gives the same result as adding
        // them in slot order.
        StringByteTable.addSlot2Int(fbb, messageOffset);
        StringByteTable.addSlot1Int(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        int requestOffset = StringByteTable.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 23, fbb.sizedByteArray());
    }

    public static byte [] encodeMessageWithTypeAlt(UUID selfUuid, UUID peerUuid, byte messageType) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        ByteTable.startTable(fbb);
        ByteTable.addSlot0Int(fbb, TimestampStruct.createTimestamp(fbb, selfUuid.getLeastSignificantBits(), selfUuid.getMostSignificantBits()));
        // Here the type is a one-byte scalar in slot 2 of a ByteTable under type byte 21, while
        // encodeMessageWithType uses SettingRecord's Flag field under type byte 29.
        ByteTable.addSlot2Byte(fbb, messageType);
        ByteTable.addSlot1Int(fbb, TimestampStruct.createTimestamp(fbb, peerUuid.getLeastSignificantBits(), peerUuid.getMostSignificantBits()));
        int requestOffset = ByteTable.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 21, fbb.sizedByteArray());
    }

}
