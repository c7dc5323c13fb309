/*
 * Produces an empty FlatBuffer table with no fields and returns it wrapped by RtcMessageHelper
 * together with the constant byte 121.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import records.StatusRequestTable;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

public class StatusRequestMessage {

    public static byte[] encode() {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        StatusRequestTable.startTable(builder);

        final int table = StatusRequestTable.endTable(builder);
        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 121, builder.sizedByteArray());
    }

}
