package com.rendanor.zeromessenger.wire.request;

import app.schema.Portal;

import java.nio.ByteBuffer;

import okio.ByteString;

/**
 * Reads a stored control message the server delivers (Srv 99): its resource id, its sender and the
 * payload (one type byte and a table).
 */
public class MessageFrameEncoder {

    public static final byte CONTROL_NOTIFICATION = 99;

    /**
     * The type byte is skipped unchecked; an empty frame throws BufferUnderflowException.
     */
    public static Portal encode(ByteString frame) {
        ByteBuffer buffer = frame.asByteBuffer();
        buffer.get(); // skip type byte
        return Portal.getRootPortal(buffer.slice());
    }
}
