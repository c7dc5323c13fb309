package com.rendanor.zeromessenger.wire;

import app.records.TimestampStruct;
import app.schema.Uuid;

import java.nio.ByteBuffer;
import java.util.UUID;

import okio.ByteString;

/**
 * Every frame on the socket, and every payload inside an encrypted message, is one type byte
 * followed by a flatbuffer. This helper adds and reads that byte and turns the 16-byte uuid
 * structs back into {@link UUID}s.
 */
public class RtcMessageHelper {

    /**
     * Prefixes a finished flatbuffer with its message type.
     */
    public static byte [] wrapMessage(byte type, byte [] message) {
        // The frame is one byte longer than the flatbuffer, e.g. 40 bytes become 41 with the type
        // at index 0.
        byte [] frame = new byte[message.length + 1];
        frame[0] = type;
        System.arraycopy(message, 0, frame, 1, message.length);
        return frame;
    }

    public static byte [] wrap(byte type, byte [] message) {
        return wrapMessage(type, message);
    }

    /**
     * True if the frame carries the given message type.
     */
    public static boolean hasType(ByteString frame, byte type) {
        // An empty frame matches no type instead of throwing from getByte(0).
        return frame.size() > 0 && frame.getByte(0) == type;
    }

    /**
     * expectType, withType and matchesCategory all run the same check as hasType.
     */
    public static boolean expectType(ByteString frame, byte type) {
        return hasType(frame, type);
    }

    public static boolean withType(ByteString frame, byte type) {
        return hasType(frame, type);
    }

    public static boolean matchesCategory(ByteString frame, byte type) {
        return hasType(frame, type);
    }

    /**
     * Reads the type byte and leaves the buffer at the flatbuffer that follows it.
     */
    public static byte readType(ByteBuffer buffer) {
        // Advances the position by one, so slice() afterwards starts at the flatbuffer. An empty
        // buffer throws BufferUnderflowException.
        return buffer.get();
    }

    public static byte getType(ByteBuffer buffer) {
        return readType(buffer);
    }

    public static byte typeOf(ByteBuffer buffer) {
        return readType(buffer);
    }

    public static byte extractType(ByteBuffer buffer) {
        return readType(buffer);
    }

    /**
     * The uuid structs are written as (least, most) significant bits, so +8 holds the most significant half.
     */
    public static UUID toUuid(Uuid uuid) {
        return new UUID(uuid.getLsb(), uuid.getMsb());
    }

    /**
     * Unlike Uuid, this struct's getHigh is passed as the most significant half.
     */
    public static UUID toUuid(TimestampStruct uuid) {
        return new UUID(uuid.getHigh(), uuid.getLow());
    }

    /**
     * The 16 bytes of a uuid struct in {@link UUID} order (most significant half first): the user's push key.
     */
    public static byte [] toBytes(Uuid uuid) {
        UUID value = toUuid(uuid);
        // ByteBuffer writes big-endian, so UUID 00112233-4455-6677-8899-aabbccddeeff becomes bytes
        // 00 11 22 … ee ff.
        return ByteBuffer.allocate(16).putLong(value.getMostSignificantBits()).putLong(value.getLeastSignificantBits()).array();
    }

    /**
     * Encodes a dotted version string ("1.5.0", "8.1") as its first {@code parts} numbers, one byte each,
     * missing parts as 0.
     */
    public static byte [] encodeString(String version, int parts) {
        // Result always has exactly parts bytes; a null version gives all zeros. A negative parts
        // value throws.
        byte [] encoded = new byte[parts];
        String [] numbers = version == null ? new String[0] : version.split("\\.");
        for (int i = 0; i < parts && i < numbers.length; i++) {
            // Keeps the leading digits only: "0-beta" gives "0", "rc1" gives "" and so 0.
            String digits = numbers[i].replaceAll("^(\\d*).*$", "$1");
            // Values above 255 wrap, so 300 is stored as 44. A digit run too long for an int
            // throws NumberFormatException.
            encoded[i] = digits.isEmpty() ? 0 : (byte) Integer.parseInt(digits);
        }
        return encoded;
    }
}
