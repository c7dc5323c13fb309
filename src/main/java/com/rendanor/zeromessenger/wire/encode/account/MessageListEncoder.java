/*
 * Encodes a list of messages as a ListRecord whose items vector holds one MessageRecord per
 * message, each with the message UUID and expiry time, wrapped with type byte 17. The tables are
 * built bottom-up: every MessageRecord first, then the vector of their offsets, then the outer
 * ListRecord.
 */
package com.rendanor.zeromessenger.wire.encode.account;

import app.schema.Uuid;

import app.records.ListRecord;
import records.MessageRecord;

import com.rendanor.zeromessenger.data.model.Message;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.List;

public class MessageListEncoder {

    public static byte [] encodeMessageList(List<Message> messages) {
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        // Offsets follow list positions, so item i in the vector is messages.get(i); an empty list
        // yields an empty vector.
        int offsetArray[] = new int[messages.size()];
        for (int i = 0; i < messages.size(); i++) {
            offsetArray[i] = writeMessage(fbb, messages.get(i));
        }
        int messageEntriesOffset = ListRecord.createItemsVector(fbb, offsetArray);
        ListRecord.startTable(fbb);
        ListRecord.addItems(fbb, messageEntriesOffset);
        int requestOffset = ListRecord.endTable(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 17, fbb.sizedByteArray());
    }

    private static int writeMessage(FlatBufferBuilder fbb, Message msg) {
        // Each MessageRecord is opened and closed before the next one starts, because FlatBuffers
        // allows only one open table at a time.
        MessageRecord.startTable(fbb);
        MessageRecord.addUuid(fbb, Uuid.createUuid(fbb, msg.getMessageUuid().getLeastSignificantBits(), msg.getMessageUuid().getMostSignificantBits()));
        MessageRecord.addExpiry(fbb, msg.getExpiryTime());
        return MessageRecord.endTable(fbb);
    }
}
