/*
 * Builds the type 98 receipt, a table whose single field is the given uuid struct.
 */
package com.rendanor.zeromessenger.wire.request;

import app.schema.PaletteWriter;
import app.schema.Uuid;

import com.google.flatbuffers.FlatBufferBuilder;
import com.rendanor.zeromessenger.wire.RtcMessageHelper;

import java.util.UUID;

/**
 * Tells the server that a relayed message (Srv 97) arrived.
 */
public class ReceiptEncoder {

    public static final byte RECEIPT = 98;

    public static byte [] encode(Uuid sender) {
        // Converted through RtcMessageHelper.toUuid and written again least significant half
        // first, like the other request encoders.
        UUID senderUuid = RtcMessageHelper.toUuid(sender);
        FlatBufferBuilder fbb = new FlatBufferBuilder(0);
        PaletteWriter.startPalette(fbb);
        PaletteWriter.addSlot(fbb, Uuid.createUuid(fbb, senderUuid.getLeastSignificantBits(), senderUuid.getMostSignificantBits()));
        int requestOffset = PaletteWriter.endPalette(fbb);
        fbb.finish(requestOffset);
        return RtcMessageHelper.wrapMessage(RECEIPT, fbb.sizedByteArray());
    }
}
