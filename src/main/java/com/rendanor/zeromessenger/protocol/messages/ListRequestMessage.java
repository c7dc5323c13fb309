package com.rendanor.zeromessenger.protocol.messages;

import e.c.b.a_2;

import records.ListRequestTable;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

public class ListRequestMessage {

    public static byte[] encode() {

        final a_2 builder = new a_2(0);

        ListRequestTable.startTable(builder);

        final int table = ListRequestTable.endTable(builder);
        builder.d(table);

        return RtcMessageHelper.wrap((byte) 124, builder.f());
    }

}
