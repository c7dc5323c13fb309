package com.rendanor.zeromessenger.protocol.messages;

import app.records.ToggleRecord;

import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import e.c.b.a_2;

public class NotificationToggleEncoder {

    public static byte[] encodeNotificationToggle(boolean enable) {
        a_2 fbb = new a_2(0);
        ToggleRecord.startTable(fbb);
        ToggleRecord.addEnabled(fbb, enable);
        int requestOffset = ToggleRecord.endTable(fbb);
        fbb.d(requestOffset);
        return RtcMessageHelper.wrapMessage((byte) 1, fbb.f());
    }
}
