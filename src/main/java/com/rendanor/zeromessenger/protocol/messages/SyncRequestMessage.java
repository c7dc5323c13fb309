package com.rendanor.zeromessenger.protocol.messages;

import e.c.b.a_2;

import records.SyncRequestTable;

import com.rendanor.zeromessenger.protocol.RtcMessageHelper;

public class SyncRequestMessage {

    public static byte[] encode() {

        final a_2 builder = new a_2(0);

        SyncRequestTable.startTable(builder);

        final int table = SyncRequestTable.endTable(builder);
        builder.d(table);

        return RtcMessageHelper.wrap((byte) 120, builder.f());
    }

}
