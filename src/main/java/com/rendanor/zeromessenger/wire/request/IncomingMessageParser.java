package com.rendanor.zeromessenger.wire.request;

import app.schema.Message2;

import java.nio.ByteBuffer;

import okio.ByteString;

/**
 * Reads a message relayed by the server (Srv 97).
 */
public class IncomingMessageParser {

    public static final byte MESSAGE = 97;

    /**
     * The type byte is skipped without being checked; an empty frame throws
     * BufferUnderflowException.
     */
    public static Message2 parse(ByteString frame) {
        ByteBuffer buffer = frame.asByteBuffer();
        buffer.get(); // skip type byte
        return Message2.getRootMessage(buffer.slice());
    }
}
