/*
 * Creates a field-less FlatBuffer table, finishes it and returns the bytes wrapped by
 * RtcMessageHelper with the constant byte 120.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import records.SyncRequestTable;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

public class SyncRequestMessage {

    public static byte[] encode() {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        SyncRequestTable.startTable(builder);

        final int table = SyncRequestTable.endTable(builder);
        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 120, builder.sizedByteArray());
    }

}
