package com.rendanor.zeromessenger.protocol.messages;

import e.c.b.a_2;

import records.StatusRequestTable;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

public class StatusRequestMessage {

    public static byte[] encode() {

        final a_2 builder = new a_2(0);

        StatusRequestTable.startTable(builder);

        final int table = StatusRequestTable.endTable(builder);
        builder.d(table);

        return RtcMessageHelper.wrap((byte) 121, builder.f());
    }

}
