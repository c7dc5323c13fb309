/*
 * Builds a FlatBuffer table with no fields, so it carries no data of its own, and returns it
 * wrapped by RtcMessageHelper with the constant byte 124.
 */
package com.rendanor.zeromessenger.protocol.messages;

import com.google.flatbuffers.FlatBufferBuilder;

import records.ListRequestTable;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

public class ListRequestMessage {

    public static byte[] encode() {

        final FlatBufferBuilder builder = new FlatBufferBuilder(0);

        ListRequestTable.startTable(builder);

        final int table = ListRequestTable.endTable(builder);
        builder.finish(table);

        return RtcMessageHelper.wrap((byte) 124, builder.sizedByteArray());
    }

}
